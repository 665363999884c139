/*
 * First school choice screen: a presenter holder and loading state only.
 */
package com.welvirex.bigoedu.contract.netschool;

public interface EnterNetSchoolView {
    void setPresenter(EnterNetSchoolContract presenter);

    void showLoading();

    void hideLoading();
}
