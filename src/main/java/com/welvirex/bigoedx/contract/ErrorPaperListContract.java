/*
 * Same shape as the paper statistics contract, but it lists ErrorPaperBean entries: load or
 * refresh, then show the items under a title with a click listener.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.ErrorPaperBean;

import java.util.List;

public interface ErrorPaperListContract {
    interface Presenter {
        void loadErrorPapers();

        void refresh();
    }

    interface View2 extends BaseView<Presenter> {
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setTitle(String title);

        void showItems(List<ErrorPaperBean> list);
    }
}
