/*
 * Enterprise search screen: the presenter runs a search for a keyword, and the view hands it the
 * search bar's text-watcher, editor-action and click hooks. The view also reports the current
 * keyword and switches between history, results, an empty state, the clear button and the
 * keyboard.
 */
package com.welvirex.bigoedx.contract;

import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedx.entity.EnterPriseInfo;

import java.util.List;

public interface EnterpriseSearchContract {
    interface Presenter {
        void search(String keyword);
    }

    interface View2 extends BaseView<Presenter> {
        void showClear();

        void hideClear();

        void setTextWatcher(TextWatcher watcher);

        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setOnEditorActionListener(TextView.OnEditorActionListener listener);

        void showItems(List<EnterPriseInfo> searchResult);

        /**
         * A listener separate from setOnItemClickListener, so history rows and result rows can
         * react differently.
         */
        void setOnHistoryItemClickListener(AdapterView.OnItemClickListener listener);

        void appendItems(List<EnterPriseInfo> search);

        void showHistory();

        void hideHistory();

        void showEmpty();

        String getKeyword();

        void hideEmpty();

        void focusSearchBar();

        void hideKeyboard();

        void showKeyboard();

        void resetSearch();
    }
}
