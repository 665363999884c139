/*
 * Renders the answer state of one question. showAnswer shows the user's pick, and styleOption sets
 * each option view's label, background and text colour by question type. Types "1" and "4" compare
 * a single user choice with one correct index, and type "2" compares the chosen and correct index
 * lists. Before the user answers, only the options marked right are highlighted.
 */
package com.welvirex.bigoedu.presenter;

import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.contract.question.QuestionOptionContract;
import com.welvirex.bigoedu.contract.question.QuestionOptionView;
import com.welvirex.bigoedu.entity.OptionBean;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.DensityUtils;

public class QuestionOptionPresenter implements QuestionOptionContract {
    private QuestionOptionView owner;
    private QuestionBean question;

    /**
     * Registers itself as the view's choice listener. The question must be non-null, since every
     * method reads it.
     */
    public QuestionOptionPresenter(QuestionOptionView questionView,QuestionBean q){
        this.owner = questionView;
        this.question = q;
        this.owner.setChoiceListener(this);
    }
    @Override
    public void showAnswer() {
        // The type id must be non-null because equals is called on it. Types 1 and 4 share the
        // single-choice path because both keep one index in userChoice.
        String type = question.getTitle_type_id();

        if (type.equals("1") || type.equals("4")) {
            owner.showResult(DensityUtils.toLetter(question.getUserChoice()));

        }else if (type.equals("2")){
            owner.showResult(DensityUtils.toLetters(question.getChoicedAnswerList()));
        }else {
            owner.hideUserChoice();
        }
    }

    /**
     * pos is the option index and must be below the option count, since an unanswered question
     * reads getOptions().get(pos). A null type id throws in the switch, and types other than 1, 2
     * and 4 leave the view unchanged.
     */
    @Override
    public void styleOption(int pos, TextView tvOption) {

        switch (question.getTitle_type_id()) {
            case "1"://单选
                tvOption.setText(DensityUtils.toLetter(pos));

                // Unanswered: the option with is_right "1" gets the choice background and white
                // text, and every other option gets the normal look.
                if (!question.isHasChoiced()) {
                    if (((OptionBean) question.getOptions().get(pos)).getIs_right().equals("1")) {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                    }
                } else {
                    // Answered: a pick that differs from the correct index gets bg_right, the
                    // correct index gets bg_choice, and the rest look normal. Example: correct 2
                    // and user 0 give option 0 bg_right, option 2 bg_choice and option 1 normal.
                    // If the user picked 2, option 2 falls to the second branch.
                    if (question.getUserChoice() == pos && question.getCollectIndex() != pos) {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else if (question.getCollectIndex() == pos) {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                    }
                }
                break;
            case "2"://多选

                tvOption.setText(DensityUtils.toLetter(pos));

                if (!question.isHasChoiced()) {
                    if (((OptionBean) question.getOptions().get(pos)).getIs_right().equals("1")) {
                        tvOption.setBackgroundResource(R.mipmap.icon_mul_check_right);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else {
                        tvOption.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                    }
                } else {
                    // The first two branches share the check_right look, so every correct index is
                    // marked right whether or not it was chosen. Only chosen wrong indexes get
                    // check_wrong. Example: correct {0,2} and chosen {0,1} give 0 and 2 right, 1
                    // wrong and 3 normal.
                    if (question.getCollectAnswerList().contains(pos) && question.getChoicedAnswerList().contains(pos)) { //正确
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                        tvOption.setBackgroundResource(R.mipmap.icon_mul_check_right);
                    } else if (question.getCollectAnswerList().contains(pos) && !question.getChoicedAnswerList().contains(pos)) {//选的不全
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                        tvOption.setBackgroundResource(R.mipmap.icon_mul_check_right);

                    }else if (!question.getCollectAnswerList().contains(pos) && question.getChoicedAnswerList().contains(pos)) {//错误选项
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                        tvOption.setBackgroundResource(R.mipmap.icon_mul_check_wrong);
                    }else {//未选的错误选项
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                        tvOption.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                    }
                }
                break;
            case "4":
                // Labels are fixed here: index 0 shows "A", and any other index shows "B".
                if (pos == 0) {
                    tvOption.setText("A");
                } else {
                    tvOption.setText("B");
                }
                // The styling below follows the same rules as type "1".
                if (!question.isHasChoiced()) {
                    if (((OptionBean) question.getOptions().get(pos)).getIs_right().equals("1")) {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                    }
                } else {
                    if (question.getUserChoice() == pos && question.getCollectIndex() != pos) {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else if (question.getCollectIndex() == pos) {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    } else {
                        tvOption.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        tvOption.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.paper_test_option_color));
                    }

                }
                break;
        }

    }
}
