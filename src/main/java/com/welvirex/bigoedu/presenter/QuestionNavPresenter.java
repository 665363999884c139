package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.contract.questionnav.QuestionNavPresenterApi;
import com.welvirex.bigoedu.contract.questionnav.QuestionNavView;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;

/**
 * Moves between questions by asking the view for its position and item count.
 */
public class QuestionNavPresenter implements QuestionNavPresenterApi {
    private QuestionNavView view;

    private int currentIndex = 0;

    public QuestionNavPresenter(QuestionNavView view){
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

    /**
     * Button states: no items disables both buttons, pos 0 disables prev, and pos >= count
     * disables next. With 5 items, pos 4 still enables next.
     */
    @Override
    public void onPageChanged(int pos) {
        if(view.getItemCount() == 0){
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

    /**
     * Viewing an analysis saves the question to the error collection with flag true.
     */
    @Override
    public void showAnalysis(QuestionBean question) {
        ErrorCollectionHelper.saveErrorQuestion(true,question);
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
