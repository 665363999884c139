/*
 * Declares school search with two result areas: a list for search results and a grid for recent
 * schools, each with its own click listener and show or hide calls. The presenter reads the query
 * through getKeyword, watches typing and the editor action, and switches between search loading,
 * no-result and network error states.
 */
package com.welvirex.bigoedu.contract.enterprise;

import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedu.contract.EnterpriseSelectContract;
import com.welvirex.bigoedu.entity.EnterPriseInfo;

import java.util.List;

public interface EnterpriseSelectView {
    void setPresenter(EnterpriseSelectContract.EnterpriseSelectActions presenter);

    void showLoading();

    void hideLoading();

    void addSearchWatcher(TextWatcher watcher);

    void setEditorActionListener(TextView.OnEditorActionListener listener);

    /**
     * Search results.
     */
    void setListItemClickListener(AdapterView.OnItemClickListener listener);

    void showListResult(List<EnterPriseInfo> resultList);

    void hideListView();

    /**
     * Recent schools.
     */
    void setGridItemClickListener(AdapterView.OnItemClickListener listener);

    void showGridResult(List<EnterPriseInfo> recommendList);

    void showGridView();

    void hideGridView();

    void showSearchLoading();

    void hideSearchLoading();

    String getKeyword();

    void showNetError();

    void showNoResult();

    void hideNoResult();

    void navigateToMain();

    void hideKeyboard();
}
