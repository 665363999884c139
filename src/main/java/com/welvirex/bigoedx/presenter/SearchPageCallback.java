/*
 * Merges one search page into SearchListPresenter. It stores the page, appends its items to
 * allItems and sets the load-more, empty or list state. It then shows the whole list and hides
 * loading.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseCatalogBean;

class SearchPageCallback implements ResultCallback {

    final SearchListPresenter outer;

    SearchPageCallback(SearchListPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int code, String msg) {
        outer.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse result) {
        outer.catalog = (CourseCatalogBean) result.data;
        if (outer.catalog!=null) {
            outer.items = outer.catalog.getList();
        }
        // A short page ends paging: with pageSize 20, a page of 13 items disables load more, while
        // a full page of 20 keeps it on.
        if (outer.items!=null&&outer.items.size()<outer.pageSize) {
            outer.view.disableLoadMore();
        } else {
            outer.view.enableLoadMore();
        }
        if (outer.items!=null) {
            outer.allItems.addAll(outer.items);
        }
        if (outer.allItems.size()==0) {
            outer.view.showEmpty();
            outer.view.hideList();
        } else {
            outer.view.showList();
            outer.view.hideEmpty();
            // The total is set only when the list is non-empty and a page object arrived.
            if (outer.catalog!=null) {
                outer.view.setTotal(outer.catalog.getTotal());
            }
        }
        outer.view.showItems(outer.allItems);
        outer.view.hideLoading();
    }
}
