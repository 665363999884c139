/*
 * The presenter searches with or without a query string, and the view shows dialogs with a
 * DialogCallback, the result list or an empty state.
 */
package com.welvirex.bigoedx.contract;

import com.welvirex.bigoedx.listener.DialogCallback;

public interface SearchContract {
    interface Presenter {
        void search();

        void search(String qu);
    }

    interface View2 extends BaseView<Presenter> {
        void showDialog(String title, String message, DialogCallback callback);

        void showEmpty();

        void hideEmpty();

        void showList();
    }
}
