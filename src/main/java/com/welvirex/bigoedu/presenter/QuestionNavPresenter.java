/*
 * Page navigation over a list of questions, which also saves a question through
 * ErrorCollectionHelper when its analysis is shown. prev and next read the current page from the
 * view and step by one within 0 and getLastIndex. onPageChanged only updates the two buttons.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.contract.questionnav.QuestionNavPresenterApi;
import com.welvirex.bigoedu.contract.questionnav.QuestionNavView;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;

public class QuestionNavPresenter implements QuestionNavPresenterApi {
    private QuestionNavView view;

    private int currentIndex = 0;

    public QuestionNavPresenter(QuestionNavView view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void prev() {
        // prev stops at 0, so calling it on the first question does nothing.
        currentIndex = view.getCurrentPage();

        if(currentIndex > 0){
            view.setCurrentPage(currentIndex-1);
        }
    }

    /**
     * Button states: a single page disables both buttons, pos 0 disables prev, and pos at or past
     * the last index disables next. With 5 items, pos 4 disables next.
     */
    @Override
    public void onPageChanged(int pos) {
        if(view.getLastIndex() == 0){
            view.disablePrePage();
            view.disableNextPage();
        }
        else if(pos <= 0){
            view.disablePrePage();
            view.enableNextPage();
        }
        else if(pos >= view.getLastIndex()){
            view.enablePrePage();
            view.disableNextPage();
        }
        else{
            view.enableNextPage();
            view.enablePrePage();
        }
    }

    @Override
    public void showAnalysis(QuestionBean question) {
        // Showing the analysis is enough to store the question; no answer check is made here.
        ErrorCollectionHelper.saveErrorQuestion(true,question);
    }

    /**
     * next compares with != rather than <, so it relies on the view never reporting a current page
     * past the last index.
     */
    @Override
    public void next() {
        //获取当前页码
        currentIndex = view.getCurrentPage();

        //如果没有达到最后一页
        if(currentIndex != view.getLastIndex()){
            //则下一页
            view.setCurrentPage(currentIndex+1);
        }
    }
}
