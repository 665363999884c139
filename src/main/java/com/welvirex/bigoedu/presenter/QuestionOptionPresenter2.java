/*
 * Renders one answered question's options and the user's answer, with both the type and the
 * answers coming from the question. For single choice ("1") and two-option ("4"), getUserChoice is
 * the chosen index and getCollectIndex is the collected one. For multi-choice ("2"), two lists
 * play those roles. styleOption is called once per option with its index and label view.
 * showUserAnswer shows the chosen letters, or hides the choice line for other types.
 */
package com.welvirex.bigoedu.presenter;

import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.contract.option.OptionPresenterApi;
import com.welvirex.bigoedu.contract.option.OptionView;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.DensityUtils;

public class QuestionOptionPresenter2 implements OptionPresenterApi {
    private OptionView view;
    private QuestionBean question;

    public QuestionOptionPresenter2(OptionView view,QuestionBean question){
        this.view = view;
        this.view.setPresenter(this);

        this.question = question;
    }

    @Override
    public void showUserAnswer() {
        // Types "1" and "4" show a single letter from the chosen index, type "2" formats the whole
        // chosen list, and any other type hides the user's choice.
        String typeId = question.getTitle_type_id();

        if (typeId.equals("1") || typeId.equals("4")) {
            //单选题显示
            view.showResult(DensityUtils.indexToLetter(question.getUserChoice()));
        }
        else if (typeId.equals("2")) {
            //多选题的显示
            view.showResult(DensityUtils.formatAnswers(question.getChoicedAnswerList()));
        }
        else{
            //显示“未做答”
            view.hideUserChoice();
        }
    }

    @Override
    public void styleOption(int id,TextView txt) {
        // There is no default case, so a type other than "1", "2" or "4" leaves the TextView as it
        // was.
        switch (question.getTitle_type_id()){
            case "1":
                txt.setText(DensityUtils.indexToLetter(id));

                // The chosen option gets the right background only when it is not also the
                // collected index; the collected index always gets the choice background. With
                // choice 2 and collected 1, id 2 is right, id 1 is choice and id 0 is normal. When
                // both are 1, id 1 gets choice.
                if(question.getUserChoice() == id && question.getCollectIndex() != id){
                    //被选中

                    //背景
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                    //文字颜色
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                }
                else if(question.getCollectIndex() == id){
                    //被采集
                    //背景
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    //文字颜色
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                }
                else{
                    //其他正常情况

                    //背景
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    //文字颜色
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                }
                break;
            case "2":
                txt.setText(DensityUtils.indexToLetter(id));

                //如果该选项含有在收集答案列表里面，并且含有在已选答案列表里面，
                if(question.getCollectAnswerList().contains(id) && question.getChoicedAnswerList().contains(id)){
                    //则该选项为正确选项

                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    txt.setBackgroundResource(R.mipmap.icon_mul_check_right);
                }
                else if(question.getCollectAnswerList().contains(id) && !question.getChoicedAnswerList().contains(id)){
                    //如果该选项含在收集答案列表里面，并且该选项不在已选答案列表里面，则该选项为错过的选项

                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    txt.setBackgroundResource(R.mipmap.icon_mul_check_right);
                }
                else if(!question.getCollectAnswerList().contains(id) && question.getChoicedAnswerList().contains(id)){
                    //如果该选项不在收集答案列表里面，并且该选项含在已选答案列表里面，则该选项为错误的选项

                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    txt.setBackgroundResource(R.mipmap.icon_mul_check_wrong);
                }
                else{
                    //其他情况为显示常态
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));//文字颜色
                    txt.setBackgroundResource(R.mipmap.icon_mul_check_normal);//背景
                }
                break;
            case "4":
                // Only two labels exist here: index 0 is A and any other index is B. The styling
                // below matches type "1".
                if(id == 0){
                    txt.setText("A");
                }
                else{
                    txt.setText("B");
                }

                if(question.getUserChoice() == id && question.getCollectIndex() != id){
                    //被选中

                    //背景
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                    //文字颜色
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                }
                else if(question.getCollectIndex() == id){
                    //被采集
                    //背景
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                    //文字颜色
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                }
                else{
                    //其他正常情况

                    //背景
                    txt.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                    //文字颜色
                    txt.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                }

                break;
        }
    }
}
