/*
 * PaperPresenter adds nothing to PaperContract.PaperPresenter, so both names stand for the same
 * methods.
 */
package com.welvirex.bigoedu.contract;

/**
 * Answering a paper: PaperController drives PaperTestActivity through PaperContract.PaperView.
 */
public interface ExamContract {
    interface PaperPresenter extends PaperContract.PaperPresenter {
    }
}
