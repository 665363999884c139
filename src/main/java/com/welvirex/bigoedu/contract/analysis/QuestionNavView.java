package com.welvirex.bigoedu.contract.analysis;

/**
 * Analysis of all questions, driven by QuestionNavPresenter through questionnav.QuestionNavView.
 */
public interface QuestionNavView extends com.welvirex.bigoedu.contract.questionnav.QuestionNavView {
}
