/*
 * The presenter loads statistics or refreshes them by id, and the view shows or hides them.
 */
package com.welvirex.bigoedx.contract;

public interface StatisticsContract {
    interface Presenter {
        void loadStatistics();

        void refresh(String id);
    }

    interface View2 extends BaseView<Presenter> {
        void showStatistics();

        void hideStatistics();
    }
}
