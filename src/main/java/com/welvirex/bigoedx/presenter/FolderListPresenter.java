/*
 * Presents the paged list of collected albums and lets the user remove one through a confirmation
 * dialog. loadPage requests the current page, and FolderListCallback appends it. A long click
 * records the row, confirmDelete sends the removal, and FolderDeleteCallback drops that row from
 * items. The fields page, pageSize, items and selectedPosition are shared with both callbacks.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.contract.PaperListContract;
import com.welvirex.bigoedx.entity.CourseItem;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.ArrayList;
import java.util.List;

public class FolderListPresenter implements PaperListContract.Presenter {
    private CourseItem selected;
    /**
     * Every page loaded so far, in order; positions from the list view index into it.
     */
    List<CourseItem> items = new ArrayList<>();
    List<CourseItem> lastPage;
    /**
     * Stays -1 until a long click picks a row.
     */
    int selectedPosition = -1;
    int page = 1;
    int pageSize = 20;
    PaperListContract.View2 view;

    public FolderListPresenter(PaperListContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    private void deleteItem(String folderId) {
        view.showLoading();
        AlbumApi.getInstance().unCollectAlbum(folderId, new FolderDeleteTypeToken(this).getType(), new FolderDeleteCallback(this));
    }

    @Override
    public void onStart() {
        // The listeners are set only here, so onStart has to run before scrolling or taps are
        // handled.
        view.setLoadMoreListener(new LoadMoreListener());
        view.setItemClickListener(new ItemClickListener());
        view.setLongClickListener(new LongClickListener());
    }

    @Override
    public void loadPage() {
        view.showLoading();
        AlbumApi.getInstance().getMyAlbumCollect(page + "", pageSize + "", new FolderListTypeToken(this).getType(), new FolderListCallback(this));
    }

    @Override
    public void confirmDelete() {
        // Without a long-pressed item the dialog is still closed, but nothing is sent.
        if (selected != null) {
            deleteItem(selected.getAlbumId());
        }
        view.hideDeleteDialog();
    }

    @Override
    public void cancelDelete() {
        view.hideDeleteDialog();
    }

    class LoadMoreListener implements ListViewImpl {
        @Override
        public void onLoadMore() {
            // The page is advanced before the request; a failed load steps it back.
            page++;
            loadPage();
        }
    }

    class LongClickListener implements AdapterView.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            selectedPosition = position;
            selected = items.get(position);
            FolderListPresenter.this.view.showDeleteDialog();
            // Returning true consumes the long press, so the ordinary item click does not also
            // fire.
            return true;
        }
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the album by the id of the tapped row.
            FolderListPresenter.this.view.openDetail(items.get(position).getAlbumId());
        }
    }
}
