/*
 * Drives the my-collections screen. start wires the load-more, click and long-click listeners to
 * the view; loadCollections fetches the page at pageIndex; CollectionCallback appends it to
 * collections. A long click records the row in selectedPosition and selectedCollection.
 * confirmDelete then sends the unCollect request, and DeleteCollectionCallback removes that
 * position from the list. The callbacks read and write these package-private fields directly, so
 * all of them share this state.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.collection.CollectionContract;
import com.welvirex.bigoedu.contract.collection.MyCollectionView;
import com.welvirex.bigoedu.entity.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionPresenter implements CollectionContract {

    /**
     * One-based page number sent to the server; the load-more listener increments it before each
     * fetch.
     */
    int pageIndex = 1;
    /**
     * Sent as the page size, and compared with each reply's length to decide whether more pages
     * exist.
     */
    int pageSize = 20;
    /**
     * Row chosen by the latest long click, or -1 until one happens. DeleteCollectionCallback
     * removes this index after a delete succeeds.
     */
    int selectedPosition = -1;
    private CollectionBean selectedCollection;
    List<CollectionBean> collections = new ArrayList<>();
    MyCollectionView view;
    List<CollectionBean> pagedCollections;

    public CollectionPresenter(MyCollectionView myCollectionView) {
        this.view = myCollectionView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setListViewImpl(new CollectionLoadMoreListener());
        view.setOnItemClickListener(new CollectionItemClickListener());
        view.setOnItemLongClickListener(new CollectionItemLongClickListener());
    }

    class CollectionLoadMoreListener implements DismissCallback {

        @Override
        public void onDismiss() {
            // Incremented before the load, so the request asks for the next page, for example page
            // 2 after the first.
            CollectionPresenter.this.pageIndex++;
            CollectionPresenter.this.loadCollections();
        }
    }

    class CollectionItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the accumulated collections list, which is the list handed to
            // showData.
            CollectionPresenter.this.view.gotoCourseDetail(CollectionPresenter.this.collections.get(position).getId());
        }
    }

    class CollectionItemLongClickListener implements AdapterView.OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            CollectionPresenter.this.selectedPosition = position;
            CollectionPresenter.this.selectedCollection = CollectionPresenter.this.collections.get(position);
            CollectionPresenter.this.view.showDeleteLayout();
            // Returning true consumes the long click, so no ordinary item click follows it.
            return true;
        }
    }

    @Override
    public void loadCollections() {
        view.showLoading();
        AlbumApi.getInstance().getMyAlbumCollect(pageIndex + "", pageSize + "", new CollectionType(this).getType(), new CollectionCallback(this));
    }

    private void deleteCollection(String string) {
        view.showLoading();
        AlbumApi.getInstance().unCollectAlbum(string, new DeleteCollectionType(this).getType(), new DeleteCollectionCallback(this));
    }

    @Override
    public void confirmDelete() {
        // With no earlier long click nothing is deleted, but the delete layout is still hidden.
        if (this.selectedCollection != null) {
            deleteCollection(this.selectedCollection.getId());
        }
        view.hideDeleteLayout();
    }

    @Override
    public void cancelDelete() {
        view.hideDeleteLayout();
    }


}
