/*
 * The presenter loads pages and reacts to page selection or refresh, and the view moves to and
 * reports the current item, gives the page count, and toggles both the page and the pager.
 */
package com.welvirex.bigoedx.contract;

public interface PagerContract {
    interface Presenter {
        void loadPage();

        void onPageSelected(int position);

        void refresh();
    }

    interface View2 extends BaseView<Presenter> {
        void setCurrentItem(int position);

        int getPageCount();

        int getCurrentItem();

        void showPage();

        void hidePage();

        void showPager();

        void hidePager();
    }
}
