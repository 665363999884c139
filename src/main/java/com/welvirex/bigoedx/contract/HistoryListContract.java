/*
 * The presenter loads history for an id, and the view shows TreeNodeBean entries, offers a
 * separate appendItems entry for further entries, and takes an item click listener.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.TreeNodeBean;

import java.util.List;

public interface HistoryListContract {
    interface Presenter {
        void loadHistory(String id);
    }

    interface View2 extends BaseView<Presenter> {
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void showItems(List<TreeNodeBean> list);

        void appendItems(List<TreeNodeBean> history);
    }
}
