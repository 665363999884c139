/*
 * Multi-choice question page built on the hooks of BaseQuestionFragment. The mode string selects
 * how it behaves: "paper_mode" (practice) only shows the picks, while "test_mode" lets the user
 * pick and then reveals right and wrong options when asked. selectedList gathers the right option
 * indices through onRightOption, and pendingList holds the user's picks. pendingList is taken from
 * the QuestionBean and written back by reference, so toggles change the saved question directly.
 * After every toggle the error flag is recomputed by hasMismatchedChoice, and the show-answer
 * button stays enabled only while at least one option is picked.
 */
package com.welvirex.bigoedx.question;

import android.os.Bundle;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.util.CommonUtils;

public class MultiChoiceFragment extends BaseQuestionFragment {
    /**
     * Packs the question and its position through buildArguments and setArguments, the standard
     * fragment route by which these values survive when the fragment is re-created.
     */
    public static MultiChoiceFragment newInstance(QuestionBean questionBean, int curNum, int total) {

        Bundle args = buildArguments(questionBean, curNum, total);

        MultiChoiceFragment fragment = new MultiChoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true as soon as one picked index is missing from selectedList; a right option left
     * unpicked does not count. Example: with right {0,2}, picks {0,1} give true because 1 is not
     * right, picks {0} give false, and no picks give false.
     */
    private boolean hasMismatchedChoice() {
        boolean hasMismatch = false;
        for (int i = 0, size = pendingList.size(); i < size; i++) {
            if (!selectedList.contains(pendingList.get(i))) {
                hasMismatch = true;
                break;
            }
        }

        return hasMismatch;
    }

    @Override
    protected void onLayoutReady() {
        // Reloads the saved picks so a revisited question keeps them; any saved pick re-enables
        // the show-answer button.
        pendingList = question.getChoicedAnswerList();
        if (pendingList.size() > 0) {
            setShowAnswerEnabled(true);
        }
        // 测试模式下已经查看了答案，进入下一题时需要显示答案
        if (mode.equals("test_mode") && hasChosen) {
            onShowAnswerClicked();
        }
    }

    @Override
    protected void onRightOption(int index) {
        // Skips duplicates so that selectedList behaves as a set of right indices.
        if (!selectedList.contains(index)) {
            selectedList.add(index);
        }
    }

    @Override
    protected void onOptionBound(int i, TextView textView) {
        textView.setText(CommonUtils.toOptionLabel(i));

        // In test mode a picked option is drawn as checked. Otherwise only the background is
        // reset, and the text colour stays as the layout set it.
        if (mode.equals("test_mode") && pendingList.contains(i)) {
            textView.setTextColor(getActivity().getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.mipmap.icon_mul_check_right);
        } else {
            textView.setBackgroundResource(R.mipmap.icon_mul_check_normal);
        }
    }

    @Override
    protected void onAnswered() {
        // Switches both working lists to the ones saved in the question, so a question answered
        // earlier shows its stored right set and picks.
        selectedList = question.getCollectAnswerList();
        pendingList = question.getChoicedAnswerList();
    }

    @Override
    protected void onOptionClicked(int index, final TextView textView) {
        if (pendingList.contains(index)) {
            // 之前已经选中
            for (int i = 0; i < pendingList.size(); i++) {
                if (index == pendingList.get(i)) {
                    pendingList.remove(i);
                }
            }

            textView.setTextColor(getActivity().getResources().getColor(R.color.paper_test_option_color));
            textView.setBackgroundResource(R.mipmap.icon_mul_check_normal);

            // Recomputed after the removal, so dropping the only wrong pick clears the error.
            question.setError(hasMismatchedChoice());

        } else {
            // 之前没有选中
            pendingList.add(index);
            // Only practice mode marks the question as chosen on a click; in test mode hasChosen
            // waits for the show-answer tap.
            if (mode.equals("paper_mode")) {
                hasChosen = true;
            }

            textView.setTextColor(getActivity().getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.mipmap.icon_mul_check_right);

            // Stores both lists by reference, so later toggles change the saved question without
            // another setter call.
            question.setCollectAnswerList(selectedList);
            question.setChoicedAnswerList(pendingList);
            question.setHasChoiced(hasChosen);

            question.setError(hasMismatchedChoice());
        }

        // With no picks left, the question goes back to unanswered and not wrong. Show-answer is
        // disabled, so an empty selection cannot be revealed.
        if (pendingList.size() == 0) {
            hasChosen = false;
            question.setChoicedAnswerList(pendingList);
            question.setHasChoiced(hasChosen);
            question.setError(false);
            setShowAnswerEnabled(false);
        } else {
            setShowAnswerEnabled(true);
        }
    }

    @Override
    protected void onBindViews() {
        if (mode.equals("test_mode")) {
            // 测试模式
            setNextText(R.string.show_answer_text);
            showShowAnswer();

            // Before the answer is shown, the picks are taken from the question rather than from
            // any earlier working list.
            if (!hasChosen && question.getChoicedAnswerList() != null) {
                pendingList = question.getChoicedAnswerList();
            }

        } else if (mode.equals("paper_mode")) {
            // 练习模式
        }
    }

    @Override
    protected void onShowAnswerClicked() {
        if (mode.equals("paper_mode")) {
            // 练习模式
            postEvent();
        } else if (mode.equals("test_mode")) {
            // 测试模式
            hasChosen = true;
            markAnswered();
            onTestModeAnswered();
            showResult(CommonUtils.encodeOptionLetters(pendingList), question.isError() ? false : true);

            // submitError runs only when a picked option lies outside the right set.
            if (hasMismatchedChoice()) {
                submitError();
            }
        }
    }

    @Override
    protected void onTestModeAnswered() {

        hideShowAnswer();
        showAnswerArea();

        question.setCollectAnswerList(selectedList);
        question.setChoicedAnswerList(pendingList);
        question.setHasChoiced(hasChosen);

        // Colours each option. Any right option gets the checked-right icon, picked or not; a
        // picked wrong option gets the wrong icon; an unpicked wrong option keeps its look.
        // Example: with right {0,2} and picks {0,1}, options 0 and 2 show right, 1 shows wrong,
        // and 3 is unchanged.
        for (int i = 0; i < optionCount; i++) {

            if (this.selectedList.contains(i) && this.pendingList.contains(i)) {
                // 正确答案
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_right);
            } else if (selectedList.contains(i) && !pendingList.contains(i)) {
                // 正确答案
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_right);
            } else if (!selectedList.contains(i) && pendingList.contains(i)) {
                // 错误答案
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_wrong);
            }
        }
    }

    @Override
    protected void onPaperModeAnswered() {
        // 根据已选选项刷新各选项的样式
        for (int i = 0; i < optionCount; i++) {
            if (pendingList.contains(i)) {
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_right);
            } else {
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.paper_test_option_color));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_normal);
            }
        }
    }
}
