/*
 * Handles a single-answer question by overriding hooks of BaseQuestionFragment, keeping the chosen
 * index in userChoice and the correct index in collectIndex. loadAnswers copies both indices from
 * the QuestionBean, onOptionBound labels each option, and onOptionClicked records a tap. In paper
 * mode a tap restyles the options, stores the choice and the error flag, and schedules a move on.
 * In test mode it locks the options and colours the result at once. showResult and showPaperResult
 * both write the indices back to the bean, which is where the answer state is kept.
 */
package com.welvirex.bigoedu.fragment;

import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.DensityUtils;

/**
 * Fragment for single-choice (single-answer) questions.
 *
 * Only one option can be selected at a time; selecting a new option
 * automatically deselects the previous one.
 */
public class SingleChoiceFragment extends BaseQuestionFragment {

    /**
     * Packs the question, its index and the total into the fragment's arguments, which the
     * platform keeps when it recreates the fragment.
     */
    public static SingleChoiceFragment newInstance(QuestionBean bean, int index, int total) {
        SingleChoiceFragment fragment = new SingleChoiceFragment();
        fragment.setArguments(createArguments(bean, index, total));
        return fragment;
    }

    // ================================================================
    //  Overridden hooks
    // ================================================================

    @Override
    protected void restoreState() {
        // The label reuses the error flag stored in the bean to show whether the restored choice
        // was right.
        setAnswerLabel(DensityUtils.indexToLetter(userChoice), !questionBean.isError());
    }

    @Override
    protected void onRightOptionBound(int index) {
        // If this runs more than once, only the last index is kept.
        collectIndex = index;
    }

    @Override
    protected void onOptionBound(int position, TextView tv) {
        // Title type "1" shows option letters; type "4" shows A/B
        if (questionBean.getTitle_type_id().equals("1")) {
            tv.setText(DensityUtils.indexToLetter(position));
        } else if (questionBean.getTitle_type_id().equals("4")) {
            // Any position other than 0 gets B, so with three options both positions 1 and 2 read
            // B. Type ids other than 1 and 4 set no text at all.
            if (position == 0) {
                tv.setText("A");
            } else {
                tv.setText("B");
            }
        }
    }

    @Override
    protected void loadAnswers() {
        // Reads back the indices that showResult or showPaperResult saved, so a revisited question
        // starts from its stored choice.
        userChoice = questionBean.getUserChoice();
        collectIndex = questionBean.getCollectIndex();
    }

    @Override
    protected void onOptionClicked(int position, TextView tv) {
        // The choice is recorded before either mode branch runs, so both branches and the result
        // methods see the new index.
        hasChoiced = true;
        userChoice = position;

        if (mode.equals("paper_mode")) {
            // Paper mode: mark the choice, then save and go on
            tv.setTextColor(getActivity().getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
            // Paper mode restyles all options and saves, which clears the previous choice's
            // highlight, and then moves on after a short delay.
            showPaperResult();
            postDelayedEvent();
        } else if (mode.equals("test_mode")) {
            // Test mode: disable options, then reveal result
            disableOptions();

            // Compares indices directly: with collectIndex 2, a userChoice of 1 calls markWrong,
            // while 2 clears the error flag. The label at the end reads the bean's error flag, so
            // the flag must be settled first.
            if (collectIndex != userChoice) {
                markWrong();
            } else {
                questionBean.setError(false);
            }
            // showResult runs before the label, so the bean already holds the new choice and the
            // correct index.
            showResult();
            setAnswerLabel(DensityUtils.indexToLetter(position), !questionBean.isError());
        }
    }

    // ================================================================
    //  Result display
    // ================================================================

    @Override
    protected void showResult() {
        // Saves the current state to the bean before colouring, so later loadAnswers calls read it
        // back.
        questionBean.setCollectIndex(collectIndex);
        questionBean.setUserChoice(userChoice);
        questionBean.setHasChoiced(hasChoiced);

        for (int i = 0; i < optionCount; i++) {
            // Each option falls into at most one branch, and options that are neither the choice
            // nor the correct answer keep their current look. With correct index 2 and choice 1,
            // option 1 takes the first branch and option 2 the third.
            if (i == userChoice && userChoice != collectIndex) {
                // User's wrong choice
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_right);
            } else if (i == userChoice && userChoice == collectIndex) {
                // Correct choice
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
            } else if (i == collectIndex && userChoice != collectIndex) {
                // Correct answer highlighted
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
            }
        }

        showAnswerArea();
    }

    @Override
    protected void showPaperResult() {
        // This is the same save as in showResult, done before restyling.
        questionBean.setCollectIndex(collectIndex);
        questionBean.setHasChoiced(hasChoiced);
        questionBean.setUserChoice(userChoice);

        // Unlike showResult, every option is reset here, so only the current choice stays
        // highlighted and any earlier choice loses its styling.
        for (int i = 0; i < optionCount; i++) {
            if (i == userChoice) {
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_choice);
            } else {
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.paper_test_option_color));
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_paper_test_option_bg_normal);
            }
        }

        // The error flag is set even though paper mode shows no right-or-wrong colouring. For
        // example, choice 3 against correct index 1 stores true.
        if (collectIndex != userChoice) {
            questionBean.setError(true);
        } else {
            questionBean.setError(false);
        }
    }
}
