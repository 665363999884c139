/*
 * Page navigation for a paper. prev and next read the view's current page and move one step within
 * 0 and getLastIndex. onPageChanged moves the view to pos before setting the button states.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.contract.papernav.PaperNavPresenterApi;
import com.welvirex.bigoedu.contract.papernav.PaperNavView;

public class PaperNavPresenter implements PaperNavPresenterApi {
    private PaperNavView view;

    private int currentIndex = 0;

    public PaperNavPresenter(PaperNavView view){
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
        // The view is moved to pos first, so its current page matches the button states set next.
        view.setCurrentPage(pos);

        // A last index of 0 or below means one page or none, so both buttons are disabled. With a
        // last index of 4, pos 2 enables both buttons.
        if(view.getLastIndex()<=0){
            view.disablePreButton();
            view.disableNextButton();
        }
        else if(pos <= 0){
            view.disablePreButton();
            view.enableNextButton();
        }
        else if(pos >= view.getLastIndex()){
            view.enablePreButton();
            view.disableNextButton();
        }
        else{
            view.enableNextButton();
            view.enablePreButton();
        }
    }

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
