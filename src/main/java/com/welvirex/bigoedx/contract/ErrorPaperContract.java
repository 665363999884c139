/*
 * The presenter loads or refreshes error-paper statistics, and the view shows them as
 * PaperStatBean items under a title, with an item click listener.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.PaperStatBean;

import java.util.List;

public interface ErrorPaperContract {
    interface Presenter {
        void loadErrorPapers();

        void refresh();
    }

    interface View2 extends BaseView<Presenter> {
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setTitle(String title);

        void showItems(List<PaperStatBean> list);
    }
}
