/*
 * Fills the view with every paper history time that PaperRepository holds, reading them directly
 * each time onStart runs.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.contract.HistoryTimeContract;

public class UserInfoPresenter implements HistoryTimeContract.Presenter {
    private HistoryTimeContract.View2 view;

    public UserInfoPresenter(HistoryTimeContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    private void loadUserInfo() {
        view.setHistoryTimes(PaperRepository.getInstance().getAllPaperHistoryTimes());
    }

    @Override
    public void onStart() {
        loadUserInfo();
    }
}
