/*
 * Drives the bought-album list screen. onStart wires the click and load-more listeners, and
 * loadPage requests the current page with a callback that appends into items. Load-more derives
 * the next page number from how many items have arrived. The view, the items and the page size are
 * package-visible so that the callback can update them.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.contract.ExamListContract;
import com.welvirex.bigoedx.entity.CollectionItem;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of bought albums; pages accumulate in items, which click positions index into.
 */
public class BoughtAlbumListPresenter implements ExamListContract.Presenter {
    /**
     * One-based page number sent with the next request.
     */
    private int page = 1;
    /**
     * A page shorter than this tells the callback there is nothing more to load.
     */
    int pageSize = 20;
    List<CollectionItem> items = new ArrayList<>();
    List<CollectionItem> lastPage;
    ExamListContract.View2 view;

    public BoughtAlbumListPresenter(ExamListContract.View2 view) {
        this.view = view;
        // The view learns its presenter here, before onStart sets any listeners on it.
        this.view.attachPresenter(this);
    }

    /**
     * Shows the empty or content state and returns whether items should be rendered.
     */
    final boolean applyList(List<CollectionItem> list) {
        if (list == null || list.size() <= 0) {
            view.showEmpty();
            return false;
        }
        view.showContent();
        return true;
    }

    @Override
    public void onStart() {
        view.setItemClickListener(new ItemClickListener());
        view.setLoadMoreListener(new LoadMoreListener());
        // Only shows loading; the first page is fetched when loadPage is called.
        view.showLoading();
    }

    @Override
    public void loadPage() {
        // Page and size go out as strings, and the TypeToken gives the answer's shape as an
        // ApiResponse holding a list of CollectionItem.
        AlbumApi.getInstance().getMyAlbumBuy(
                page + "", pageSize + "", new BoughtAlbumListTypeToken(this).getType(), new BoughtAlbumListCallback(this));
    }

    class LoadMoreListener implements ListViewImpl {
        @Override
        public void onLoadMore() {
            // The next page follows from the items loaded so far, so a failed load is retried.
            page = items.size() / pageSize + 1;
            loadPage();
        }
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes items directly, so the rows of the list must stay in the same
            // order as items.
            BoughtAlbumListPresenter.this.view.openItem(items.get(position).getAlbumId());
        }
    }
}
