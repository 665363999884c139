/*
 * On start, fills the settings view with the paper history count read from ErrorDbManager. Nothing
 * is shown until start is called.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.contract.settings.SettingsContract;
import com.welvirex.bigoedu.contract.settings.SettingsView;

public class SettingsPresenter implements SettingsContract {

    private SettingsView view;

    public SettingsPresenter(SettingsView settingsView) {
        this.view = settingsView;
        this.view.setPresenter(this);
    }

    private void loadSettings() {
        this.view.showPaperHistoryTimes(ErrorDbManager.getInstance().getPaperHistoryTimes());
    }

    @Override
    public void start() {
        loadSettings();
    }


}
