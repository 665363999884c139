/*
 * Binds itself to the given list view by calling attachPresenter when constructed, and has no
 * other behaviour.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.contract.BaseListContract;

public class BaseListPresenter implements BaseListContract.Presenter {
    private BaseListContract.View2 view;

    public BaseListPresenter(BaseListContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }
}
