/*
 * The presenter loads and saves reading history for a paper id and exposes a position and an item
 * list through getPosition and getItems. The view can ask to reload history, shows the saved
 * PaperClassfyDetailBean entries, and opens a paper by id.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.ArrayList;
import java.util.List;

public interface PaperHistoryContract {
    interface Presenter {
        void loadHistory(String id);

        /**
         * Takes a concrete ArrayList, so callers must convert other List types before saving.
         */
        void saveHistory(String id, int position, ArrayList<PaperClassfyDetailBean> items);

        int getPosition();

        ArrayList<PaperClassfyDetailBean> getItems();
    }

    interface View2 extends BaseView<Presenter> {
        void loadHistory();

        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setListView(ListViewImpl listView);

        void showItems(List<PaperClassfyDetailBean> list);

        void showEmpty();

        void hideEmpty();

        void showPaper(String id);
    }
}
