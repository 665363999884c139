/*
 * Loads a list of PaperStatBean items and opens the detail of a tapped row. onRefresh requests the
 * list with an empty url through ItemListCallback, which stores it in items. onViewReady installs
 * the click listener that maps a row position into that list.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.contract.ErrorPaperContract;
import com.welvirex.bigoedx.entity.PaperStatBean;

import java.util.List;

public class ItemListPresenter implements ErrorPaperContract.Presenter {

    ErrorPaperContract.View2 view;

    List<PaperStatBean> items;

    public ItemListPresenter(ErrorPaperContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void onViewReady() {
        view.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    public void onRefresh() {
        view.showLoading();

        String url = "";
        ExamApi.getInstance().getExamTopCatList(url, new ItemListTypeToken(this).getType(), new ItemListCallback(this));

    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The row position indexes items directly, so the adapter rows must match the stored
            // list in order.
            ItemListPresenter.this.view.showDetail(items.get(i).getId());
        }
    }
}
