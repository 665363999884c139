/*
 * Moves a pager one page back or forward and sets the previous and next buttons on each page
 * change. The view holds the real position and the page count.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.contract.PagerContract;

public class PagerPresenter implements PagerContract.Presenter {

    private PagerContract.View2 view;
    private int currentIndex = 0;

    public PagerPresenter(PagerContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(PagerPresenter.this);
    }

    @Override
    public void previous() {
        currentIndex = view.getCurrentIndex();
        // At index 0 previous does nothing, so the index never goes below zero.
        if (currentIndex>0) {
            view.setCurrentIndex(currentIndex-1); // 设置到上一个
        }
    }

    @Override
    public void onPageChanged(int pos) {
        // With no pages, both buttons are disabled whatever pos is.
        if (view.getTotalCount()==0) {
            view.disablePrevious();
            view.disableNext();
        } else {
            if (pos <= 0) {
                view.disablePrevious();
                view.enableNext();
            } else if (pos >= view.getTotalCount()) {
                view.enablePrevious();
                view.disableNext();
            } else {
                view.enableNext();
                view.enablePrevious();
            }
        }
    }

    @Override
    public void next() {
        currentIndex = view.getCurrentIndex();
        if (currentIndex != view.getTotalCount()) {
            view.setCurrentIndex(currentIndex + 1); // 设置到下一个
        }
    }
}
