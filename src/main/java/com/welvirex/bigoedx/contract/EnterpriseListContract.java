/*
 * The presenter loads enterprises, and the view renders EnterPriseInfo items, takes an item click
 * listener and can show an empty state.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.EnterPriseInfo;

import java.util.List;

public interface EnterpriseListContract {
    interface Presenter {
        void loadEnterprises();
    }

    interface View2 extends BaseView<Presenter> {
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void showItems(List<EnterPriseInfo> list);

        void showEmpty();
    }
}
