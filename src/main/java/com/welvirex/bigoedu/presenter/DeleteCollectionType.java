/*
 * Gson type token for the plain Result reply to an unCollect request; the presenter reference is
 * only stored.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class DeleteCollectionType extends TypeToken<Result> {
    final CollectionPresenter presenter;

    DeleteCollectionType(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }
}
