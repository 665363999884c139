/*
 * Pages through error analyses with previous and next buttons, keeping the position in the view.
 * onPageChanged first writes the new position into the view, then sets both buttons from it.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.contract.ErrorAnalysisContract;

public class ErrorAnalysisPresenterImpl implements ErrorAnalysisContract.Presenter {

    private ErrorAnalysisContract.View2 view;
    private int currentIndex = 0;

    public ErrorAnalysisPresenterImpl(ErrorAnalysisContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(ErrorAnalysisPresenterImpl.this);
    }

    @Override
    public void previous() {
        currentIndex = view.getCurrentIndex();
        if (currentIndex>0) {
            view.setCurrentIndex(currentIndex-1); // 设置到上一个
        }
    }

    @Override
    public void onPageChanged(int pos) {
        // Writing pos first keeps getCurrentIndex in step with the page shown, so a later next or
        // previous starts from it.
        view.setCurrentIndex(pos);
        if (view.getTotalCount()>0) {
            // With 3 pages, pos 0 disables previous, pos 1 enables both, and pos 3 or more
            // disables next.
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
        } else {
            view.disablePrevious();
            view.disableNext();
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
