/*
 * Presenter for choosing an enterprise, either from a grid of top entries read from the local
 * database or from a server search driven by the search field. handleEntry wires the view's
 * listeners. Typing or the keyboard action runs searchEnterprises, whose callback fills
 * enterprises, and a tap on a grid or list item records the choice in UserSession, EnterpriseStore
 * and the database. After a choice, loadEnterprises sends a logout request whose callback clears
 * the session and returns to the main screen; a list tap skips that request when no user is logged
 * in.
 */
package com.welvirex.bigoedu.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedu.api.MiscApi;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.common.EnterpriseStore;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.enterprise.EnterpriseSelectActions;
import com.welvirex.bigoedu.contract.enterprise.EnterpriseSelectView;
import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.util.NetworkUtil;

import java.util.List;

public class EnterpriseSelectPresenter implements EnterpriseSelectActions {
    /**
     * Last search results, set by EnterpriseSearchCallback; stays null until a search returns
     * data, and EnterpriseClickListener reads it by position.
     */
    List<EnterPriseInfo> enterprises;
    EnterpriseSelectView view;
    /**
     * True while the search field is empty; EnterpriseSearchCallback checks it so that late
     * replies do not show results for a cleared field.
     */
    boolean emptySearch = false;
    /**
     * Grid entries, loaded only for "type_setting"; stays null otherwise, which TypeClickListener
     * checks before indexing.
     */
    private List<EnterPriseInfo> typeEnterprises = null;

    public EnterpriseSelectPresenter(EnterpriseSelectView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override // com.welvirex.bigoedu.contract.enterprise.EnterpriseSelectActions
    public void handleEntry(String stid) {
        // The network check only shows an error, and setup goes on either way.
        ensureNetwork();
        // stid picks the layout: "first_setting" hides the grid, "type_setting" fills it from
        // getTopEnterprises, and any other value leaves the grid as it is. The list,
        // search-watcher and editor-action listeners are set for every value.
        if (stid.equals("first_setting")) {
            this.view.hideGridView();
        } else if (stid.equals("type_setting")) {
            this.view.showGridView();
            this.typeEnterprises = ErrorDbManager.getInstance().getTopEnterprises();
            this.view.showGridResult(this.typeEnterprises);
            this.view.setGridItemClickListener(new TypeClickListener());
        }
        this.view.setListItemClickListener(new EnterpriseClickListener());
        this.view.addSearchWatcher(new SearchWatcher());
        this.view.setEditorActionListener(new SearchActionListener());
    }

    private void loadEnterprises() {
        this.view.showLoading();
        // Uses the logout endpoint, and EnterpriseLoadCallback clears the session and opens the
        // main screen on both success and error.
        UserApi.getInstance().logout(new EnterpriseLoadType(this).getType(), new EnterpriseLoadCallback(this));
    }

    public void searchEnterprises(String query, boolean showLoading) {
        // Shows the search spinner, which EnterpriseSearchCallback hides on every path of success
        // and error.
        this.view.showSearchLoading();
        MiscApi.getInstance().searchSystem(query, new EnterpriseListResultType(this).getType(), new EnterpriseSearchCallback(this));
    }

    private void ensureNetwork() {
        if (!NetworkUtil.isNetworkAvailable()) {
            this.view.showNetError();
        }
    }

    /**
     * Handles taps on the top-enterprise grid. It saves a fresh EnterPriseInfo copy of the tapped
     * entry and always calls loadEnterprises, without the login check that the list listener
     * makes.
     */
    class TypeClickListener implements AdapterView.OnItemClickListener {
        TypeClickListener() {
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Taps are ignored when the grid list is null or the position is past its end.
            if (EnterpriseSelectPresenter.this.typeEnterprises != null && EnterpriseSelectPresenter.this.typeEnterprises.size() > position) {
                // The code used is sys_code when present, else code, and the same choice feeds
                // UserSession, the delete call, EnterpriseStore and the saved copy; for example,
                // sys_code null and code "A1" gives "A1" everywhere.
                if (((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getSys_code() != null) {
                    UserSession.getInstance().setSchool(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getSys_code());
                    ErrorDbManager.getInstance().deleteEnterPriseInfo(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getSys_code());
                } else {
                    UserSession.getInstance().setSchool(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getCode());
                    ErrorDbManager.getInstance().deleteEnterPriseInfo(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getCode());
                }
                UserSession.getInstance().setUserClass(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getName());
                // The enterprise store takes the same value as above: sys_code, or else code.
                EnterpriseStore.getInstance().setEnterpriseCode(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getSys_code() != null ? ((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getSys_code() : ((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getCode());
                EnterpriseStore.getInstance().setEnterpriseName(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getName());
                // A new record is built instead of saving the grid entry, so both its sys_code and
                // code hold the chosen value, along with logo, domain and name.
                EnterPriseInfo info = new EnterPriseInfo();
                info.setLogo(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getLogo());
                if (((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getSys_code() != null) {
                    info.setSys_code(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getSys_code());
                    info.setCode(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getSys_code());
                } else {
                    info.setSys_code(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getCode());
                    info.setCode(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getCode());
                }
                info.setDomain(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getDomain());
                info.setName(((EnterPriseInfo) EnterpriseSelectPresenter.this.typeEnterprises.get(position)).getName());
                info.save();
                EnterpriseSelectPresenter.this.loadEnterprises();
            }
        }
    }

    /**
     * Handles taps on search results; unlike the grid path, it uses sys_code only, saves the entry
     * itself and clears error data.
     */
    class EnterpriseClickListener implements AdapterView.OnItemClickListener {
        EnterpriseClickListener() {
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Only positions within the last search results are handled.
            if (EnterpriseSelectPresenter.this.enterprises.size() > position) {
                UserSession.getInstance().setSchool(EnterpriseSelectPresenter.this.enterprises.get(position).getSys_code());
                UserSession.getInstance().setUserClass(EnterpriseSelectPresenter.this.enterprises.get(position).getName());
                EnterpriseStore.getInstance().setEnterpriseCode(EnterpriseSelectPresenter.this.enterprises.get(position).getSys_code());
                EnterpriseStore.getInstance().setEnterpriseName(EnterpriseSelectPresenter.this.enterprises.get(position).getName());
                ErrorDbManager.getInstance().deleteEnterPriseInfo(EnterpriseSelectPresenter.this.enterprises.get(position).getSys_code());
                EnterpriseSelectPresenter.this.enterprises.get(position).save();
                ErrorDbManager.getInstance().clearErrorData();
                // Logged-in users go through loadEnterprises, while others go straight to the main
                // screen.
                if (UserSession.getInstance().isLoggedIn()) {
                    EnterpriseSelectPresenter.this.loadEnterprises();
                } else {
                    EnterpriseSelectPresenter.this.view.navigateToMain();
                }
            }
        }
    }

    /**
     * Searches on every text change, so each change that leaves non-empty text sends a request.
     */
    class SearchWatcher implements TextWatcher {
        SearchWatcher() {
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text clears emptySearch before searching and hides the grid; empty text
            // sets it and hides the list and no-result message, with no request.
            if (!TextUtils.isEmpty(s)) {
                EnterpriseSelectPresenter.this.emptySearch = false;
                EnterpriseSelectPresenter.this.searchEnterprises(s.toString(), false);
                EnterpriseSelectPresenter.this.view.hideGridView();
                return;
            }
            EnterpriseSelectPresenter.this.emptySearch = true;
            EnterpriseSelectPresenter.this.view.hideListView();
            EnterpriseSelectPresenter.this.view.hideNoResult();
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable s) {
        }
    }

    class SearchActionListener implements TextView.OnEditorActionListener {
        SearchActionListener() {
        }

        @Override // android.widget.TextView.OnEditorActionListener
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Proceeds when actionId is 4 (EditorInfo.IME_ACTION_SEND) or the key event has key
            // code 66 (KeyEvent.KEYCODE_ENTER); anything else returns false so the default
            // handling runs.
            if (actionId != 4 && (event == null || event.getKeyCode() != 66)) {
                return false;
            }
            EnterpriseSelectPresenter.this.view.hideKeyboard();
            // Searches with the view's current keyword after hiding the keyboard, and returning
            // true marks the action as handled.
            EnterpriseSelectPresenter.this.searchEnterprises(EnterpriseSelectPresenter.this.view.getKeyword(), true);
            return true;
        }
    }
}
