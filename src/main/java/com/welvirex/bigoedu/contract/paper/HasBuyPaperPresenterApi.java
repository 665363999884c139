/*
 * Wires the row clicks, and loads a course's papers by the course id.
 */
package com.welvirex.bigoedu.contract.paper;

/**
 * Papers linked to a course (CoursePaperFragment), implemented by HasBuyPaperPresenter.
 */
public interface HasBuyPaperPresenterApi {
    void attachClickListener();

    void loadHasBuyPapers(String courseId);
}
