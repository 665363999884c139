/*
 * Two separate contracts. On the home tab, the presenter controls loading and the network-error
 * state, and the view shows three blocks and opens categories by id. On the paper screen, the
 * presenter drives a ViewPager through the view: it reads and sets the page, turns the previous
 * and next buttons on and off, shows the elapsed time and opens the report or the answer card.
 */
package com.welvirex.bigoedu.contract;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.welvirex.bigoedu.entity.HotPaperBean;
import com.welvirex.bigoedu.entity.PaperHomePageBean;
import com.welvirex.bigoedu.entity.TopClassfyBean;

import java.util.List;

/**
 * HomeView/HomePresenter: the papers tab (PaperFragment, HomeController). PaperView/PaperPresenter:
 * answering a paper (PaperTestActivity, PaperController).
 */
public interface PaperContract {
    interface HomePresenter {
        void start();

        void onResume();

        void loadHomePages();
    }

    interface HomeView {
        void setPresenter(HomePresenter presenter);

        /**
         * Both listeners come from the presenter; the view only attaches them to its list and its
         * expandable list.
         */
        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setOnGroupClickListener(ExpandableListView.OnGroupClickListener listener);

        void showLoading();

        void hideLoading();

        void showNetworkError();

        void hideNetworkError();

        void onReload();

        void showHotPapers(List<HotPaperBean> list);

        void showTopClassfy(List<TopClassfyBean> list);

        void showPaperHome(List<PaperHomePageBean> list);

        void openClassfy(String id);

        void openAllClassfy();
    }

    interface PaperPresenter {
        /**
         * Starts at the given page; in "paper_mode" the timer starts too.
         */
        void startPaper(int position);

        /**
         * -2 opens the result, -1 goes to the next page, any other value is a page index.
         */
        void onNavigate(Integer action);

        void showPrevious();

        void showNext();

        void markQuestion();

        void restoreMode();

        void onBackPressed(Context context);

        void exitPaper(Context context);
    }

    interface PaperView {
        void setPresenter(PaperPresenter presenter);

        void showLoading();

        void hideLoading();

        /**
         * The page indices are the ones startPaper and onNavigate use; onNavigate's -1 and -2 are
         * commands, never page indices.
         */
        int getCurrentPage();

        void setCurrentPage(int page);

        /**
         * The presenter supplies the ViewPager listener, so page changes reach it without the view
         * passing them on.
         */
        void setPageChangeListener(ViewPager.OnPageChangeListener listener);

        /**
         * Each direction has its own enable and disable pair, so after a page change the presenter
         * sets both buttons on its own.
         */
        void enablePrePage();

        void disablePrePage();

        void enableNextPage();

        void disableNextPage();

        /**
         * Shows the elapsed time.
         */
        void setRightText(String title);

        void openReport();

        /**
         * Opens the answer card; 0 in "test_mode", 2 in "paper_mode".
         */
        void openRecord(int mode);

        void closeScreen();
    }
}
