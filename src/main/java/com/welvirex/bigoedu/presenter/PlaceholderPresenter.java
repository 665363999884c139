/*
 * Attaches itself to the given view through setPresenter and keeps the view reference; it has no
 * other behaviour.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.contract.placeholder.PlaceholderContract;
import com.welvirex.bigoedu.contract.placeholder.PlaceholderView;

public class PlaceholderPresenter implements PlaceholderContract {

    private PlaceholderView view;

    public PlaceholderPresenter(PlaceholderView placeholderView) {
        this.view = placeholderView;
        this.view.setPresenter(this);

    }
}
