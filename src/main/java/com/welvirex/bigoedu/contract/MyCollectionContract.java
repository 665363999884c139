/*
 * After start and loadCollections, confirmDelete and cancelDelete settle the choice opened by a
 * long press. MyCollectionView adds no methods to collection.MyCollectionView.
 */
package com.welvirex.bigoedu.contract;

/**
 * Collection list. The screen is driven by CollectionPresenter through collection.MyCollectionView.
 */
public interface MyCollectionContract {
    interface MyCollectionView extends com.welvirex.bigoedu.contract.collection.MyCollectionView {
    }

    interface CollectionContract {
        void start();

        void loadCollections();

        /**
         * Deletes the item picked by the last long press.
         */
        void confirmDelete();

        void cancelDelete();
    }
}
