/*
 * Declares the school list view. setPresenter takes school.ChangeSchoolPresenter, so
 * EnterpriseListPresenterApi fits. Recent schools arrive as EnterPriseInfo items, and clicks come
 * back through the item click listener.
 */
package com.welvirex.bigoedu.contract.enterprise;

import android.widget.AdapterView;

import com.welvirex.bigoedu.contract.school.ChangeSchoolPresenter;
import com.welvirex.bigoedu.entity.EnterPriseInfo;

import java.util.List;

public interface EnterpriseListViewApi {
    void setPresenter(ChangeSchoolPresenter presenter);

    void setItemClickListener(AdapterView.OnItemClickListener listener);

    void showRecentSchools(List<EnterPriseInfo> enterPriseInfoList);

    /**
     * Called once a school is chosen; returns to a fresh main screen.
     */
    void backToMain();

    void showLoading();

    void hideLoading();
}
