/*
 * Gson type token for a Result whose data is a list of CollectionBean, used to parse a collection
 * page; the presenter is only stored.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.CollectionBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CollectionType extends TypeToken<Result<List<CollectionBean>>> {
    final CollectionPresenter presenter;

    CollectionType(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }
}
