/*
 * Shows one answered question against its collect values. loadAnswer writes the user's answer as
 * letters. bindOption styles each option by comparing it with the user's choice and with the
 * question's collect values. The type string picks the rules: "1" and "4" compare single indices,
 * and "2" compares index lists. Type "4" labels its options A and B, and other types clear the
 * answer and leave options unstyled.
 */
package com.welvirex.bigoedx.presenter;

import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.TextPickerContract2;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.util.CommonUtils;

public class QuestionAnswerPresenter implements TextPickerContract2.Presenter {

    private TextPickerContract2.View2 view;
    private QuestionBean question;

    public QuestionAnswerPresenter(TextPickerContract2.View2 view, QuestionBean question) {
        this.view = view;
        this.view.attachPresenter(QuestionAnswerPresenter.this);
        this.question = question;
    }

    @Override
    public void loadAnswer() {
        String type = question.getTitle_type_id();
        switch (type) {
            case "1":
            case "4":
                // 单选
                view.setAnswer(CommonUtils.toOptionLabel(question.getUserChoice()));
                break;
            case "2":
                // 多选
                String answer = CommonUtils.encodeOptionLetters(question.getChoicedAnswerList());
                view.setAnswer(answer);
                break;
            default:
                view.clearAnswer();
                break;
        }
    }

    @Override
    public void bindOption(int pos, TextView optionView) {
        switch (question.getTitle_type_id()) {
            case "1":
                optionView.setText(CommonUtils.toOptionLabel(pos));
                // A chosen option that is not the collect index gets the right background, and the
                // collect index gets the choice background. Example with userChoice 2 and
                // collectIndex 0: pos 2 is right, pos 0 is choice, pos 1 is normal. If both are 1,
                // pos 1 gets choice.
                if (question.getUserChoice()==pos&&!(question.getCollectIndex()==pos)) {
                    optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else {
                    if (question.getCollectIndex()==pos) {
                        optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                        optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    } else {
                        optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                    }
                }
                break;
            case "2":
                optionView.setText(CommonUtils.toOptionLabel(pos));
                // There are four cases, by membership in the collect and chosen lists. In both
                // lists, or only in collect, shows the right check; only in chosen shows the wrong
                // check; in neither is normal. Example with collect {0, 2} and chosen {2, 3}: 0
                // and 2 are right, 3 is wrong, 1 is normal.
                if (question.getCollectAnswerList().contains(pos)&&
                        question.getChoicedAnswerList().contains(pos)) {
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    optionView.setBackgroundResource(R.mipmap.icon_mul_check_right);
                } else if (question.getCollectAnswerList().contains(pos)&&
                        !question.getChoicedAnswerList().contains(pos)) {
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    optionView.setBackgroundResource(R.mipmap.icon_mul_check_right);
                } else if (!question.getCollectAnswerList().contains(pos)&&
                        question.getChoicedAnswerList().contains(pos)) {
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    optionView.setBackgroundResource(R.mipmap.icon_mul_check_wrong);
                } else {
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                    optionView.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                }
                break;
            case "4":
                // 单选
                if (pos==0) {
                    optionView.setText("A");
                } else {
                    optionView.setText("B");
                }
                // Styling follows the same single-choice rule as type "1".
                if (question.getUserChoice()==pos&&!(question.getCollectIndex()==pos)) {
                    optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
                    optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                } else {
                    if (question.getCollectIndex()==pos) {
                        optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
                        optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    } else {
                        optionView.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
                        optionView.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.paper_test_option_color));
                    }
                }
        }
    }
}
