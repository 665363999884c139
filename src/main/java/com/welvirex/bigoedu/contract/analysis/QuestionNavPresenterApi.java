/*
 * Steps through analysed questions: prev and next take no argument, and showAnalysis receives the
 * QuestionBean to display.
 */
package com.welvirex.bigoedu.contract.analysis;

import com.welvirex.bigoedu.entity.QuestionBean;

public interface QuestionNavPresenterApi {
    void prev();

    void next();

    /**
     * Updates the previous and next buttons for the page shown.
     */
    void onPageChanged(int pos);

    void showAnalysis(QuestionBean question);
}
