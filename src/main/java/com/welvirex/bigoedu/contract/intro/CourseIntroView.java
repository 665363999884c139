/*
 * Calls that fill in the course introduction: title, teacher, learner count and text, an online or
 * offline mark, and one of three price states.
 */
package com.welvirex.bigoedu.contract.intro;

public interface CourseIntroView {
    void setPresenter(CourseDetailPresenterApi presenter);

    void showLoading();

    void hideLoading();

    void setTitleText(String title);

    void setTeacherName(String name);

    void setLearnCount(String count);

    void setCourseDetail(String content);

    /**
     * Hides the link to the long introduction.
     */
    void hideSeePicDetail();

    /**
     * Shows the long introduction (HTML) in a web page.
     */
    void openDetailWebView(String html);

    void showOnline();

    void showOffline();

    void showOfflineRight();

    /**
     * This is one of the three price states; showPrices and hidePriceLayout are the other two.
     */
    void showFreePrice();

    void showPrices(String price, String historyPrice);

    /**
     * Bought: no price is shown.
     */
    void hidePriceLayout();
}
