/*
 * Handles a tap on one option of a sub-question in ReviewAdapter while that sub-question is still
 * unanswered. Single-choice taps go to ReviewAdapter.selectOption, which records the choice and
 * redraws the list. Multiple-choice taps toggle the index in the bean's choicedAnswerList and
 * restyle only the tapped text view. They also set the error flag on the sub-question and on the
 * adapter's parent question whenever a chosen index is not among the correct ones.
 */
package com.welvirex.bigoedx.adapter;

import android.view.View;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.util.CommonUtils;

class OptionClickListener implements View.OnClickListener  {
    final ReviewAdapter owner;
    final QuestionBean bean;
    final int position;
    final TextView optionView;

    OptionClickListener(ReviewAdapter adapter, QuestionBean bean, int pos, TextView tv) {
        owner = adapter;
        this.bean = bean;
        position = pos;
        optionView = tv;
    }

    @Override
    public void onClick(View view) {
        if (owner.isSingleChoice(bean)) {
            owner.selectOption(position, bean, optionView);
        } else {
            optionView.setText(CommonUtils.toOptionLabel(position));
            /**
             * 标注已经选择过答案
             */
            bean.setHasChoiced(true);
            // Deselecting goes through removeChoice, which drops every copy of the index from the
            // list.
            if (bean.getChoicedAnswerList().contains(position)) {
                optionView.setTextColor(owner.context.getResources().getColor(R.color.paper_test_option_color));
                optionView.setBackgroundResource(R.mipmap.icon_mul_check_normal);
                bean.setChoicedAnswerList(owner.removeChoice(position, bean.getChoicedAnswerList()));
            } else {
                optionView.setTextColor(owner.context.getResources().getColor(R.color.white));
                optionView.setBackgroundResource(R.mipmap.icon_mul_check_right);
                bean.getChoicedAnswerList().add(position);
            }

            /**
             * 确定本题是否出错
             */
            int size = bean.getChoicedAnswerList().size();
            // If the last index is deselected, the sub-question counts as unanswered again.
            if (size == 0) {
                bean.setHasChoiced(false);
            } else {
                bean.setHasChoiced(true);
            }
            // Only selected indices are checked against collectAnswerList, and the error flags are
            // only ever set to true here, never reset.
            for (int i = 0; i < size; i++) {
                if (!bean.getCollectAnswerList().contains(bean.getChoicedAnswerList().get(i))) {
                    bean.setError(true);
                    owner.question.setError(true);
                }
            }
        }
    }
}
