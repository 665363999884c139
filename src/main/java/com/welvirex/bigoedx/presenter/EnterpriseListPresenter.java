/*
 * Lists recently used enterprises and, when one is tapped, makes it the current enterprise across
 * UserSession, EnterpriseConfig and the local store before leaving the screen. initView must run
 * first, because it installs the click listener and loads the enterprises field that the listener
 * indexes into. A tap records the choice, deletes the stored entry for that code, saves a fresh
 * copy and clears stored error data. A logged-in user then goes through a getUserInfo request
 * handled by EnterpriseFetchCallback, while anyone else goes straight to the main screen.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.contract.EnterpriseListContract;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.welvirex.bigoedx.manager.EnterpriseConfig;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.UserSession;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Enterprise List Presenter
 */
public class EnterpriseListPresenter implements EnterpriseListContract.Presenter {

    /**
     * Package-private so EnterpriseFetchCallback can hide loading and navigate.
     */
    EnterpriseListContract.View2 view;
    private List<EnterPriseInfo> enterprises;


    public EnterpriseListPresenter(EnterpriseListContract.View2 view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void initView() {
        view.setItemClickListener(new EnterpriseClickListener());
        enterprises = PaperRepository.getInstance().getRecentEnterprises();
        view.showEnterprises(enterprises);
    }

    /**
     * 点击事件
     */
    class EnterpriseClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignores a tap that arrives before initView has loaded the list, or one whose
            // position lies past its end.
            if(enterprises != null && enterprises.size() > position) {
                // sys_code wins over code whenever it is non-null, and the same choice is repeated
                // below for EnterpriseConfig and for the saved copy. For example, sys_code null
                // and code "A" store "A" in every place.
                if (enterprises.get(position).getSys_code() != null){
                    UserSession.getInstance().setDepartment(enterprises.get(position).getSys_code());
                    // The stored record for this code is deleted before temp is saved further
                    // down.
                    PaperRepository.getInstance().deleteEnterpriseByCode(enterprises.get(position).getSys_code());
                }else {
                    UserSession.getInstance().setDepartment(enterprises.get(position).getCode());
                    PaperRepository.getInstance().deleteEnterpriseByCode(enterprises.get(position).getCode());
                }
                UserSession.getInstance().setStudentNumber(enterprises.get(position).getName());
                EnterpriseConfig.getInstance().setEnterpriseCode(enterprises.get(position).getSys_code() != null ? enterprises.get(position).getSys_code() : enterprises.get(position).getCode());
                EnterpriseConfig.getInstance().setEnterpriseName(enterprises.get(position).getName());
                // A new object is built instead of saving the listed one, and both code and
                // sys_code on it are set to the chosen code.
                EnterPriseInfo temp = new EnterPriseInfo();
                temp.setLogo(enterprises.get(position).getLogo());
                if (enterprises.get(position).getSys_code() != null){
                    temp.setSys_code(enterprises.get(position).getSys_code());
                    temp.setCode(enterprises.get(position).getSys_code());
                }else {
                    temp.setSys_code(enterprises.get(position).getCode());
                    temp.setCode(enterprises.get(position).getCode());
                }
                temp.setDomain(enterprises.get(position).getDomain());
                temp.setName(enterprises.get(position).getName());
                temp.save();
                PaperRepository.getInstance().deleteAllErrorData();
                if (UserSession.getInstance().isLoggedIn()) {
                    // Only the logged-in path sends a request; navigation is then left to
                    // EnterpriseFetchCallback, which acts once the reply arrives.
                    fetchEnterprises();
                } else {
                    EnterpriseListPresenter.this.view.navigateToMain();
                }
            }
        }
    }

    /**
     * Shows loading, then requests user info using the raw ApiResponse type from
     * EnterpriseListToken; EnterpriseFetchCallback hides loading on either outcome.
     */
    private void fetchEnterprises() {
        view.showLoading();

        Type type = new EnterpriseListToken(this).getType();
        UserApi.getInstance().getUserInfo(type, new EnterpriseFetchCallback(this));
    }
}
