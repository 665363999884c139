/*
 * Course search screen: the view gives the presenter its text-watcher, editor-action and item
 * click hooks and the current keyword. The view can set the hint and keyword, show CourseItem2
 * results or an empty state, show or hide the clear button and the keyboard, and focus the search
 * bar. The presenter exposes a single search call with no arguments.
 */
package com.welvirex.bigoedx.contract;

import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedx.entity.CourseItem2;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.List;

public interface SearchListContract {
    interface Presenter {
        void search();
    }

    interface View2 extends BaseView<Presenter> {
        void showClear();

        void setTextWatcher(TextWatcher watcher);

        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void setOnEditorActionListener(TextView.OnEditorActionListener listener);

        void setListView(ListViewImpl listView);

        void showItems(List<CourseItem2> list);

        void setHint(String hint);

        void setKeyword(String keyword);

        void hideClear();

        void showEmpty();

        void hideEmpty();

        void showList();

        String getKeyword();

        void focusSearchBar();

        void hideKeyboard();

        void showKeyboard();
    }
}
