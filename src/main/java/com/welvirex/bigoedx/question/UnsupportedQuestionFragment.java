/*
 * Fallback page for question types without option handling: it builds no options and shows a
 * not-supported notice worded for each mode. In "test_mode" the show-answer button is enabled at
 * once. Tapping it marks the question as chosen and answered, then swaps the notice for the answer
 * area. In "paper_mode" the same tap calls postEvent.
 */
package com.welvirex.bigoedx.question;

import android.os.Bundle;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.QuestionBean;

public class UnsupportedQuestionFragment extends BaseQuestionFragment {

    public static UnsupportedQuestionFragment newInstance(QuestionBean questionBean, int curNum, int total) {

        Bundle args = buildArguments(questionBean, curNum, total);

        UnsupportedQuestionFragment fragment = new UnsupportedQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLayoutReady() {
        // 测试模式下已经查看了答案，进入下一题时需要显示答案
        if (hasChosen) {
            onShowAnswerClicked();
        }
    }

    @Override
    protected void buildOptions() {
        /* 不支持的题型没有选项 */
    }

    /**
     * Nothing to restore, because this type never stores a choice.
     */
    @Override
    protected void onAnswered() {

    }

    @Override
    protected void onBindViews() {
        if (mode.equals("test_mode")) {
            // 测试模式
            setNextText(R.string.show_answer_text);
            showShowAnswer();
            showNoSupport(R.string.not_support_test);
            // Enabled at once, since there is no option to pick first.
            setShowAnswerEnabled(true);

        } else if (mode.equals("paper_mode")) {
            // 练习模式
            showNoSupport(R.string.no_support);
        }

        // Shown in both modes; only the wording chosen above differs.
        showNoSupportText();
    }

    @Override
    protected void onShowAnswerClicked() {
        if (mode.equals("paper_mode")) {
            // 练习模式
            postEvent();
        } else if (mode.equals("test_mode")) {
            // 测试模式
            hasChosen = true;
            // Saved into the question so that the chosen state outlasts this fragment.
            question.setHasChoiced(hasChosen);
            markAnswered();
            onTestModeAnswered();
            hideShowAnswer();
            // The notice is hidden before the answer area appears, so the two never show together
            // after a reveal.
            hideNoSupportText();
            showAnswerArea();
        }
    }
}
