package com.welvirex.bigoedu.fragment;

import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.DensityUtils;

/**
 * Fragment for multi-choice questions.
 *
 * Supports toggle selection of multiple options, tracking correct answer set,
 * and colored feedback for correct/incorrect choices.
 */
public class MultiChoiceFragment extends BaseQuestionFragment {

    /**
     * Builds the fragment with the shared argument bundle from createArguments, so the base class
     * can read the question, its index and the total count back after recreation.
     */
    public static MultiChoiceFragment newInstance(QuestionBean bean, int index, int total) {
        MultiChoiceFragment fragment = new MultiChoiceFragment();
        fragment.setArguments(createArguments(bean, index, total));
        return fragment;
    }

    // ================================================================
    //  Helper: check for wrong answers
    // ================================================================

    /**
     * Checks whether the user's selection differs from the correct answer set.
     * Returns true if a wrong option was selected or a correct option was left out.
     */
    private boolean hasWrongAnswer() {
        boolean hasError = false;
        // Stops at the first chosen option missing from the correct set. Choosing fewer correct
        // options than exist is also counted as wrong.
        for (int i = 0; i < choicedAnswers.size(); i++) {
            if (!collectAnswers.contains(choicedAnswers.get(i))) {
                hasError = true;
                break;
            }
        }
        if (!choicedAnswers.containsAll(collectAnswers)) {
            hasError = true;
        }
        return hasError;
    }

    // ================================================================
    //  Overridden hooks
    // ================================================================

    @Override
    protected void restoreState() {
        // Restore previously selected answers
        choicedAnswers = questionBean.getChoicedAnswerList();
        // The Next button is enabled only when a restored selection exists, and is left untouched
        // otherwise.
        if (choicedAnswers.size() > 0) {
            setNextEnabled(true);
        }

        // In test mode, auto-submit if user already answered
        if (mode.equals("test_mode") && hasChoiced) {
            // Re-submitting here rebuilds the locked result view for a test-mode question that was
            // already answered.
            submitAnswer();
        }
    }

    @Override
    protected void onRightOptionBound(int index) {
        // The contains check keeps each correct index only once, even when it is reported more
        // than once.
        if (!collectAnswers.contains(index)) {
            collectAnswers.add(index);
        }
    }

    @Override
    protected void onOptionBound(int position, TextView tv) {
        tv.setText(DensityUtils.indexToLetter(position));

        // The selected style is drawn only in test mode. Paper mode gets its colours from
        // showPaperResult.
        if (mode.equals("test_mode") && choicedAnswers.contains(position)) {
            // Show selected state
            tv.setTextColor(getActivity().getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.mipmap.icon_mul_check_right);
        } else {
            tv.setBackgroundResource(R.mipmap.icon_mul_check_normal);
        }
    }

    @Override
    protected void loadAnswers() {
        // Both lists come straight from the bean, so later add and remove calls change the bean's
        // lists as well.
        collectAnswers = questionBean.getCollectAnswerList();
        choicedAnswers = questionBean.getChoicedAnswerList();
    }

    @Override
    protected void onOptionClicked(int position, TextView tv) {
        if (choicedAnswers.contains(position)) {
            // Toggle off
            for (int i = 0; i < choicedAnswers.size(); i++) {
                if (position == choicedAnswers.get(i)) {
                    choicedAnswers.remove(i);
                }
            }
            tv.setTextColor(getActivity().getResources().getColor(R.color.paper_test_option_color));
            tv.setBackgroundResource(R.mipmap.icon_mul_check_normal);
            // The error flag is recomputed after a deselect, so removing the last wrong option
            // clears it.
            questionBean.setError(hasWrongAnswer());
        } else {
            // Toggle on
            choicedAnswers.add(position);

            // hasChoiced is set only in paper mode. In test mode it is set only by submitAnswer.
            if (mode.equals("paper_mode")) {
                hasChoiced = true;
            }
            // Mark selected
            tv.setTextColor(getActivity().getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.mipmap.icon_mul_check_right);

            // Save to the question bean
            questionBean.setCollectAnswerList(collectAnswers);
            questionBean.setChoicedAnswerList(choicedAnswers);
            questionBean.setHasChoiced(hasChoiced);
            questionBean.setError(hasWrongAnswer());
        }

        // Update next button
        if (choicedAnswers.size() == 0) {
            // An empty selection resets the question to unanswered and not in error, and disables
            // Next.
            hasChoiced = false;
            questionBean.setChoicedAnswerList(choicedAnswers);
            questionBean.setHasChoiced(hasChoiced);
            questionBean.setError(false);
            setNextEnabled(false);
        } else {
            setNextEnabled(true);
        }
    }

    @Override
    protected void onDataBound() {
        // In paper mode this does nothing.
        if (mode.equals("test_mode")) {
            setButtonText(R.string.show_answer_text);
            showAnswerPanel();

            // Restore answer state from the question bean if available
            if (!hasChoiced && questionBean.getChoicedAnswerList() != null) {
                choicedAnswers = questionBean.getChoicedAnswerList();
            }
        } else if (mode.equals("paper_mode")) {
        }
    }

    @Override
    protected void submitAnswer() {
        if (mode.equals("paper_mode")) {
            submitForPaper();
        } else if (mode.equals("test_mode")) {
            hasChoiced = true;
            disableOptions();
            showResult();
            // The label's correctness is computed from the submitted selection and stored in the
            // bean's error flag.
            boolean wrong = hasWrongAnswer();
            questionBean.setError(wrong);
            setAnswerLabel(DensityUtils.joinAnswers(choicedAnswers), !wrong);
            if (wrong) {
                markWrong();
            }
        }
    }

    // ================================================================
    //  Result display
    // ================================================================

    @Override
    protected void showResult() {
        // The show-answer button gives way to the answer area. Options that match none of the
        // branches below keep their current look.
        hideAnswerButton();
        showAnswerArea();

        // The state is saved before colouring, so the bean holds the submitted answer even if
        // drawing fails.
        questionBean.setCollectAnswerList(collectAnswers);
        questionBean.setChoicedAnswerList(choicedAnswers);
        questionBean.setHasChoiced(hasChoiced);

        // Color-code each option based on correctness
        for (int i = 0; i < optionCount; i++) {
            if (collectAnswers.contains(i) && choicedAnswers.contains(i)) {
                // Selected and correct
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                // The correct-and-selected and correct-but-missed branches use the same look, so a
                // missed correct option is drawn like a chosen one.
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_right);
            } else if (collectAnswers.contains(i) && !choicedAnswers.contains(i)) {
                // Correct but not selected
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_right);
            } else if (!collectAnswers.contains(i) && choicedAnswers.contains(i)) {
                // Selected but wrong
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_wrong);
            }
        }
    }

    @Override
    protected void showPaperResult() {
        for (int i = 0; i < optionCount; i++) {
            // Paper mode shows only what was picked and gives no correctness feedback.
            if (choicedAnswers.contains(i)) {
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.white));
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_right);
            } else {
                optionViews.get(i).setTextColor(getActivity().getResources().getColor(R.color.paper_test_option_color));
                optionViews.get(i).setBackgroundResource(R.mipmap.icon_mul_check_normal);
            }
        }
    }
}
