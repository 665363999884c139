/*
 * Navigates paged exam content through the view. prev and next read the current page from the view
 * and move one step, staying within 0 and the last index. onPageChanged sets the two buttons for a
 * given position. currentIndex only caches the last page read.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.contract.examnav.ExamNavPresenterApi;
import com.welvirex.bigoedu.contract.examnav.ExamNavView;

public class ExamNavPresenter implements ExamNavPresenterApi {
    private ExamNavView view;

    private int currentIndex = 0;

    public ExamNavPresenter(ExamNavView view){
        this.view = view;

        this.view.setPresenter(this);
    }

    @Override
    public void prev() {
        currentIndex = view.getCurrentPage();

        if(currentIndex > 0){
            view.setCurrentPage(currentIndex-1);
        }
    }

    @Override
    public void onPageChanged(int pos) {
        // A last index of 0 means a single page, so both buttons are off. With a last index of 3,
        // pos 3 enables prev and disables next.
        if(view.getLastPageIndex() == 0){
            view.disablePrevious();
            view.disableNext();
        }
        else if(pos <= 0){
            view.disablePrevious();
            view.enableNext();
        }
        else if(pos >= view.getLastPageIndex()){
            view.enablePrevious();
            view.disableNext();
        }
        else{
            view.enableNext();
            view.enablePrevious();
        }
    }

    @Override
    public void next() {
        //获取当前页码
        currentIndex = view.getCurrentPage();

        //如果没有达到最后一页
        if(currentIndex != view.getLastPageIndex()){
            //则下一页
            view.setCurrentPage(currentIndex+1);
        }
    }
}
