package com.welvirex.bigoedu.contract.errordetail;

/**
 * Driven by ExamNavPresenter through examnav.ExamNavView.
 */
public interface ExamNavView extends com.welvirex.bigoedu.contract.examnav.ExamNavView {
}
