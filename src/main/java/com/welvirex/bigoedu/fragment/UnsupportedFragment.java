package com.welvirex.bigoedu.fragment;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.QuestionBean;

/**
 * Fragment for unsupported question types.
 *
 * Displays a tip message instead of answer options.
 */
public class UnsupportedFragment extends BaseQuestionFragment {

    /**
     * Uses the same argument bundle as the other question fragments, so the pager can create it
     * the same way.
     */
    public static UnsupportedFragment newInstance(QuestionBean bean, int index, int total) {
        UnsupportedFragment fragment = new UnsupportedFragment();
        fragment.setArguments(createArguments(bean, index, total));
        return fragment;
    }

    // ================================================================
    //  Overridden hooks
    // ================================================================

    /**
     * For unsupported types load nothing — no choices or answers needed.
     */
    @Override
    protected void loadAnswers() {
        // nothing to load
    }

    /**
     * Nothing to initialise — no options.
     */
    @Override
    protected void bindOptions() {
        // nothing to do
    }

    @Override
    protected void restoreState() {
        // An unsupported question that was already seen goes straight to its analysis view in test
        // mode, or to the paper submit in paper mode.
        if (hasChoiced) {
            submitAnswer();
        }
    }

    @Override
    protected void onDataBound() {
        if (mode.equals("test_mode")) {
            setButtonText(R.string.show_answer_text);
            showAnswerPanel();
            showTip(R.string.not_support_test);
            // Next is enabled at once because there are no options to answer.
            setNextEnabled(true);
        } else if (mode.equals("paper_mode")) {
            showTip(R.string.no_support);
        }
        // This runs in both modes after the tip is shown.
        showNoSupport();
    }

    @Override
    protected void submitAnswer() {
        if (mode.equals("paper_mode")) {
            submitForPaper();
        } else if (mode.equals("test_mode")) {
            hasChoiced = true;
            questionBean.setHasChoiced(hasChoiced);
            disableOptions();
            showResult();
            // The show-answer button and the tip give way to the answer area.
            hideAnswerButton();
            hideNoSupport();
            showAnswerArea();
        }
    }
}
