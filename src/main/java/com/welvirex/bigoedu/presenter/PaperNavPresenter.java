package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.contract.papernav.PaperNavPresenterApi;
import com.welvirex.bigoedu.contract.papernav.PaperNavView;

/**
 * Same paging rules as the other nav presenters, except that onPageChanged also sets the item on
 * the view.
 */
public class PaperNavPresenter implements PaperNavPresenterApi {
    private PaperNavView view;

    private int currentIndex = 0;

    public PaperNavPresenter(PaperNavView view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void prev() {
        currentIndex = view.getCurrentItem();

        if(currentIndex > 0){
            view.setCurrentItem(currentIndex-1);
        }
    }

    @Override
    public void onPageChanged(int pos) {
        // Sets the view to pos before the button states are worked out.
        view.setCurrentItem(pos);

        if(view.getItemCount()<=0){
            view.disablePrev();
            view.disableNext();
        }
        else if(pos <= 0){
            view.disablePrev();
            view.enableNext();
        }
        else if(pos >= view.getItemCount()){
            view.enablePrev();
            view.disableNext();
        }
        else{
            view.enableNext();
            view.enablePrev();
        }
    }

    @Override
    public void next() {
        //获取当前页码
        currentIndex = view.getCurrentItem();

        //如果没有达到最后一页
        if(currentIndex != view.getItemCount()){
            //则下一页
            view.setCurrentItem(currentIndex+1);
        }
    }
}
