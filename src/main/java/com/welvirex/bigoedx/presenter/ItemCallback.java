package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperStatBean;

import java.util.List;

/**
 * Stores the top category list on SubjectPresenter, adds a "more" entry when exactly seven come
 * back, and shows the list; a failure leaves items and the view as they were.
 */
class ItemCallback implements ResultCallback {
    final SubjectPresenter presenter;

    ItemCallback(SubjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.items = (List)response.data;
        // With seven items, a "more" entry is inserted at position 5
        if(presenter.items != null && presenter.items.size() == 7) {
            PaperStatBean more = new PaperStatBean();
            more.setId("-1");
            more.setName("更多");
            // Example: items a to g become a, b, c, d, e, more, f, g, eight in all;
            // SubjectPresenter's item click treats position 5 as this entry.
            presenter.items.add(5, more);
        }
        presenter.view.showItems(presenter.items);
    }

    @Override
    public void onFailure(int statusCode, String msg) {

    }
}
