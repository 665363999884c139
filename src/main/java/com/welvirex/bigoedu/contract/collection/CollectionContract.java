/*
 * Renames MyCollectionContract.CollectionContract in the collection package, adding nothing.
 */
package com.welvirex.bigoedu.contract.collection;

import com.welvirex.bigoedu.contract.MyCollectionContract;

public interface CollectionContract extends MyCollectionContract.CollectionContract {
}
