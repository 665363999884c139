/*
 * Lists recently used enterprises and applies the one the user taps. loadEnterprises installs the
 * click listener and fills the enterprises list, which the listener reads at click time. A tap
 * stores the chosen code and name in UserSession, EnterpriseStore and a saved EnterPriseInfo
 * record, clears error data, then either returns to main directly or, when logged in, sends a
 * logout first through EnterpriseCallback, which returns to main itself.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.common.EnterpriseStore;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.enterprise.EnterpriseListPresenterApi;
import com.welvirex.bigoedu.contract.enterprise.EnterpriseListViewApi;
import com.welvirex.bigoedu.entity.EnterPriseInfo;

import java.util.List;

public class EnterpriseListPresenter implements EnterpriseListPresenterApi {
    private List<EnterPriseInfo> enterprises;
    EnterpriseListViewApi view;

    public EnterpriseListPresenter(EnterpriseListViewApi view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    class EnterpriseItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks are ignored until a list is loaded and when the position is past its end.
            if (enterprises != null && enterprises.size() > position) {
                // The code used is sys_code when present, else code; for example sys_code null and
                // code "abc" gives "abc" for the school, the deleteEnterPriseInfo call,
                // EnterpriseStore and both code fields of the saved record.
                if (enterprises.get(position).getSys_code() != null){
                    UserSession.getInstance().setSchool(enterprises.get(position).getSys_code());
                    ErrorDbManager.getInstance().deleteEnterPriseInfo(enterprises.get(position).getSys_code());
                }else{
                    UserSession.getInstance().setSchool(enterprises.get(position).getCode());
                    ErrorDbManager.getInstance().deleteEnterPriseInfo(enterprises.get(position).getCode());
                }
                //保存选择的enterprise数据到数据库
                UserSession.getInstance().setUserClass(enterprises.get(position).getName());
                // The same value used above is saved here: sys_code, or code when sys_code is null.
                EnterpriseStore.getInstance().setEnterpriseCode(enterprises.get(position).getSys_code() != null
                        ? enterprises.get(position).getSys_code() : enterprises.get(position).getCode());
                EnterpriseStore.getInstance().setEnterpriseName(enterprises.get(position).getName());
                // A fresh record is built instead of saving the list item, so its sys_code and
                // code always hold the same chosen value.
                EnterPriseInfo info = new EnterPriseInfo();
                info.setLogo(enterprises.get(position).getLogo());
                if (enterprises.get(position).getSys_code() != null) {
                    info.setSys_code(enterprises.get(position).getSys_code());
                    info.setCode(enterprises.get(position).getSys_code());
                } else {
                    info.setSys_code(enterprises.get(position).getCode());
                    info.setCode(enterprises.get(position).getCode());
                }
                info.setDomain(enterprises.get(position).getDomain());
                info.setName(enterprises.get(position).getName());
                info.save();
                ErrorDbManager.getInstance().clearErrorData();

                //如果已经登陆则退出登录，清理本地用户信息
                if (UserSession.getInstance().isLoggedIn()) {
                    fetchUserInfo();
                } else {
                    EnterpriseListPresenter.this.view.backToMain();
                }
            }
        }
    }

    /**
     * Shows loading and sends the logout request; EnterpriseCallback hides the loading again on
     * either outcome.
     */
    private void fetchUserInfo() {
        view.showLoading();
        UserApi.getInstance().logout(new EnterpriseResultType(this).getType(), new EnterpriseCallback(this));
    }

    @Override
    public void loadEnterprises() {
        view.setItemClickListener(new EnterpriseItemClickListener());

       // The field is replaced on each load, and the listener set above reads it at click time, so
       // taps map to the latest list.
       enterprises= ErrorDbManager.getInstance().getTopEnterprises();
       view.showRecentSchools(enterprises);
    }
    
}
