/*
 * Single-choice and two-option question page built on the hooks of BaseQuestionFragment.
 * selectedIndex holds the right option reported through onRightOption, lastChoice holds the user's
 * tap, and comparing the two decides the error flag. In "paper_mode" a tap highlights the pick,
 * saves it and posts a delayed event. In "test_mode" a tap reveals the result at once, drawing
 * both the pick and the right option and showing the answer area. Results are written into the
 * QuestionBean, and onAnswered reads them back when the question is shown again.
 */
package com.welvirex.bigoedx.question;

import android.os.Bundle;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.util.CommonUtils;

public class SingleChoiceFragment extends BaseQuestionFragment {
    /**
     * Packs the question and its position with buildArguments, the same way as the other question
     * fragments.
     */
    public static SingleChoiceFragment newInstance(QuestionBean question, int currentQuestion, int question_total_num) {
        Bundle args = buildArguments(question, currentQuestion, question_total_num);

        SingleChoiceFragment fragment = new SingleChoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onLayoutReady() {
        // 视图布局完成，展示答案结果
        showResult(CommonUtils.toOptionLabel(lastChoice), question.isError() ? false : true);
    }

    @Override
    protected void onRightOption(int index) {
        // The last reported index wins, so only one right option is ever kept.
        this.selectedIndex = index;
    }

    @Override
    protected void onOptionBound(int index, TextView textView) {
        // Type "1" uses the shared letter labels. Type "4" shows A for the first option and B for
        // every other one. Any other type leaves the option text unchanged.
        if (question.getTitle_type_id().equals("1")) {
            textView.setText(CommonUtils.toOptionLabel(index));
        } else if (question.getTitle_type_id().equals("4")) {
            if (index == 0) {
                textView.setText("A");
            } else {
                textView.setText("B");
            }
        }
    }

    @Override
    protected void onAnswered() {
        // Restores what onTestModeAnswered or onPaperModeAnswered saved through setUserChoice and
        // setCollectIndex.
        this.lastChoice = question.getUserChoice();
        this.selectedIndex = question.getCollectIndex();
    }

    @Override
    protected void onOptionClicked(int inputInt, TextView tv) {
        // Every tap counts as an answer in both modes.
        hasChosen = true;
        lastChoice = inputInt;

        if (mode.equals("paper_mode")) {
            // 练习模式
            tv.setTextColor(getActivity().getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
            // Recolours every option, including the one just styled above, and sets the error flag
            // before the delayed event fires.
            onPaperModeAnswered();
            postDelayedEvent();
        } else if (mode.equals("test_mode")) {
            // 测试模式
            markAnswered();
            // A mismatch goes through submitError, while a match clears the flag directly.
            if (selectedIndex != lastChoice) {
                submitError();
            } else {
                question.setError(false);
            }
            onTestModeAnswered();
            // showResult reads correctness from isError after the branch above has run.
            showResult(CommonUtils.toOptionLabel(inputInt), question.isError() ? false : true);
        }
    }

    @Override
    protected void onTestModeAnswered() {

        // Saves the state first so that onAnswered can restore it when the question is revisited.
        question.setCollectIndex(selectedIndex);
        question.setUserChoice(lastChoice);
        question.setHasChoiced(hasChosen);

        // Colours by case. A wrong pick gets the bg_right background and the right option gets
        // bg_choice; a right pick gets bg_choice; other options keep their look. Example: with
        // right 2 and pick 0, option 0 gets bg_right, option 2 gets bg_choice, and 1 and 3 are
        // unchanged.
        for (int i = 0; i < optionCount; i++) {
            if (i == lastChoice && lastChoice != this.selectedIndex) {
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
            } else if (i == lastChoice && lastChoice == this.selectedIndex) {
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
            } else if (i == this.selectedIndex && lastChoice != this.selectedIndex) {
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
            }
        }

        showAnswerArea();
    }

    @Override
    protected void onPaperModeAnswered() {
        question.setCollectIndex(selectedIndex);
        question.setHasChoiced(hasChosen);
        question.setUserChoice(lastChoice);

        // Practice mode shows only the pick; every other option is reset to normal, so the right
        // option is not revealed.
        for (int i = 0; i < optionCount; i++) {
            if (i == lastChoice) {
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
            } else {
                optionTextViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.paper_test_option_color));
                optionTextViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
            }
        }

        // The error flag is simply the pick compared with the right index: pick 1 against right 1
        // clears it, and pick 0 against right 1 sets it.
        if (selectedIndex != lastChoice) {
            question.setError(true);
        } else {
            question.setError(false);
        }
    }
}
