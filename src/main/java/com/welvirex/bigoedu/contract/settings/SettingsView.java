/*
 * Paper history screen: shows the days on which papers were done, as PaperHistoryTime rows, along
 * with loading state.
 */
package com.welvirex.bigoedu.contract.settings;

import com.welvirex.bigoedu.contract.record.SettingsPresenterApi;
import com.welvirex.bigoedu.entity.PaperHistoryTime;

import java.util.List;

public interface SettingsView {
    void setPresenter(SettingsPresenterApi presenterApi);

    void showLoading();

    void hideLoading();

    void showPaperHistoryTimes(List<PaperHistoryTime> times);
}
