/*
 * Drives one-step paging for an analysis screen and keeps its previous and next buttons in step
 * with the page shown. The view holds the real position and page count. currentIndex is only a
 * copy, read again at the start of each move. It also passes a question on to QuestionUtils to be
 * collected.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.contract.AnalysisContract;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.util.QuestionUtils;

public class AllAnalysisPresenterImpl implements AnalysisContract.AnalysisPresenter {

    private AnalysisContract.AnalysisView view;
    private int currentIndex = 0;

    public AllAnalysisPresenterImpl(AnalysisContract.AnalysisView view) {
        this.view = view;
        // Registers with the view at once, so the view can call back as soon as the presenter
        // exists.
        this.view.attachPresenter(AllAnalysisPresenterImpl.this);
    }

    @Override
    public void previous() {
        currentIndex = view.getCurrentIndex();
        if (currentIndex>0) {
            view.setCurrentIndex(currentIndex-1);
        }
    }

    @Override
    public void onPageChanged(int pos) {
        if (view.getTotalCount()==0) {
            view.disablePrevious();
            view.disableNext();
        } else {
            // Example with 5 pages: pos 0 disables previous, pos 2 enables both, and only pos 5 or
            // more disables next.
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
    public void collect(QuestionBean question) {
        QuestionUtils.collectQuestion(true, question);
    }

    @Override
    public void next() {
        currentIndex = view.getCurrentIndex();
        // Advances unless the index already equals the total count, e.g. index 3 of 5 becomes 4.
        if (currentIndex != view.getTotalCount()) {
            view.setCurrentIndex(currentIndex + 1); // 设置到下一个
        }
    }
}
