/*
 * The presenter loads error-paper albums or refreshes them by id, and the view tracks the page
 * index, takes an item click listener and shows the albums.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.ErrorPaperAlbumBean;

import java.util.List;

public interface ErrorAlbumContract {
    interface Presenter {
        void loadAlbums();

        void refresh(String id);
    }

    interface View2 extends BaseView<Presenter> {
        void setPageIndex(int index);

        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void showItems(List<ErrorPaperAlbumBean> list);
    }
}
