/*
 * Presenter for choosing an enterprise, either from live search results or from the recent list
 * held by PaperRepository. start wires listeners into the view, and every text change that leaves
 * the box non-empty calls search; SearchResultCallback then fills the enterprises field. Picking
 * an item writes the choice into UserSession and EnterpriseConfig, deletes any stored record under
 * the same code and saves the chosen one. It then either reports the selection directly or goes
 * through loadEnterprises, whose callback logs out first. keywordEmpty is shared with
 * SearchResultCallback so responses arriving after the box is cleared do not refill the list.
 */
package com.welvirex.bigoedx.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedx.contract.EnterpriseSearchContract;
import com.welvirex.bigoedx.manager.EnterpriseConfig;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.welvirex.bigoedx.api.SearchApi;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.util.NetworkUtils;

import java.util.List;

public class EnterpriseSearchPresenter implements EnterpriseSearchContract.Presenter {

    /**
     * Package-visible so that SearchResultCallback and EnterpriseListCallback can drive the view
     * directly.
     */
    EnterpriseSearchContract.View2 view;
    /**
     * Set only by SearchResultCallback when a response has data and keywordEmpty is false;
     * EnterpriseClickListener indexes into it.
     */
    List<EnterPriseInfo> enterprises;
    /**
     * Recent enterprises loaded in start for the "type_setting" mode; in other modes it stays
     * unset, which SearchResultClickListener checks for null.
     */
    private List<EnterPriseInfo> searchResults;
    /**
     * True while the search box is empty. SearchResultCallback reads it, so a response that lands
     * after clearing neither shows the no-result view nor replaces enterprises.
     */
    boolean keywordEmpty = false;

    public EnterpriseSearchPresenter(EnterpriseSearchContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void start(String type) {

        // This only shows the no-network view; start continues and registers every listener
        // regardless.
        checkNetwork();
        // type must not be null. "first_setting" opens the search list and "type_setting" opens
        // the recent list; any other value opens neither but still gets the listeners below.
        if (type.equals("first_setting")) {
            view.showSearchList();
        } else if (type.equals("type_setting")) {
            view.showRecentList();
            searchResults = PaperRepository.getInstance().getRecentEnterprises();
            view.showRecentEnterprises(this.searchResults);
            // The recent-list click listener is set only in this mode, the only one where
            // searchResults is loaded.
            view.setOnRecentItemClickListener(new SearchResultClickListener());
        }
        view.setOnSearchItemClickListener(new EnterpriseClickListener());
        view.addTextWatcher(new SearchTextWatcher());
        view.setOnEditorActionListener(new SearchEditorActionListener());

    }



    /**
     * Handles a tap on a live search result, ignoring positions beyond the current list. The
     * entry's sys_code and name go into UserSession as department and student number, and into
     * EnterpriseConfig. Any record stored under that code is deleted before this entry is saved,
     * then deleteAllErrorData runs. A logged-in user goes through loadEnterprises, which logs out
     * before reporting; a logged-out user gets onEnterpriseSelected at once.
     */
    class EnterpriseClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            if (enterprises.size() > arg2) {
                UserSession.getInstance().setDepartment(enterprises.get(arg2).getSys_code());
                UserSession.getInstance().setStudentNumber(enterprises.get(arg2).getName());
                EnterpriseConfig.getInstance().setEnterpriseCode(enterprises.get(arg2).getSys_code());
                EnterpriseConfig.getInstance().setEnterpriseName(enterprises.get(arg2).getName());
                // The returned instance is not used; deleteEnterpriseByCode is invoked statically
                // on the next line.
                PaperRepository.getInstance();
                PaperRepository.deleteEnterpriseByCode(enterprises.get(arg2).getSys_code());
                enterprises.get(arg2).save();
                PaperRepository.getInstance();
                PaperRepository.deleteAllErrorData();
                if (UserSession.getInstance().isLoggedIn()) {
                    loadEnterprises();
                } else {
                    view.onEnterpriseSelected();
                }
            }
        }

    }

    /**
     * Sends a search on every text change that leaves the box non-empty, so each keystroke issues
     * its own request. Clearing the box sets keywordEmpty and hides both the list and the
     * no-result view.
     */
    class SearchTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // TextUtils.isEmpty is true for both null and a zero-length sequence.
            if (!TextUtils.isEmpty(s)) {
                keywordEmpty = false;
                search(s.toString(), false);
                view.showSearchList();
            } else {
                keywordEmpty = true;
                view.hideSearchList();
                view.hideNoResult();
            }
        }

    }

    /**
     * Shows loading and queries SearchApi.searchSystem. SearchResultType makes the data a
     * List<EnterPriseInfo>, and SearchResultCallback hides loading on every outcome.
     */
    public void search(String q, boolean isShowProgressIndicator) {
        view.showLoading();
        SearchApi.getInstance().searchSystem(q, new SearchResultType(this).getType(), new SearchResultCallback(this));

    }


    /**
     * Handles a tap on the recent list, whose entries may carry either sys_code or code. sys_code
     * wins when non-null: an entry with a null sys_code and code "A1" is stored, configured and
     * saved under "A1". loadEnterprises runs afterwards whether or not the user is logged in.
     */
    class SearchResultClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
            if (searchResults != null && searchResults.size() > position) {

                if (searchResults.get(position).getSys_code() != null) {
                    UserSession.getInstance().setDepartment(searchResults.get(position).getSys_code());
                    PaperRepository.getInstance();
                    PaperRepository.deleteEnterpriseByCode(searchResults.get(position).getSys_code());
                } else {
                    UserSession.getInstance().setDepartment(searchResults.get(position).getCode());
                    PaperRepository.getInstance();
                    PaperRepository.deleteEnterpriseByCode(searchResults.get(position).getCode());
                }

                UserSession.getInstance().setStudentNumber(searchResults.get(position).getName());
                // The config code comes from getSys_code when present, else code.
                EnterpriseConfig.getInstance().setEnterpriseCode(searchResults.get(position).getSys_code() != null
                        ? searchResults.get(position).getSys_code() : searchResults.get(position).getCode());
                EnterpriseConfig.getInstance().setEnterpriseName(searchResults.get(position).getName());
                // A fresh record is built instead of saving the list entry, so the saved copy has
                // sys_code and code set to the same value.
                EnterPriseInfo enterPriseInfo = new EnterPriseInfo();
                enterPriseInfo.setLogo(searchResults.get(position).getLogo());

                if (searchResults.get(position).getSys_code() != null) {
                    enterPriseInfo.setSys_code(searchResults.get(position).getSys_code());
                    enterPriseInfo.setCode(searchResults.get(position).getSys_code());
                } else {
                    enterPriseInfo.setSys_code(searchResults.get(position).getCode());
                    enterPriseInfo.setCode(searchResults.get(position).getCode());
                }

                enterPriseInfo.setDomain(searchResults.get(position).getDomain());
                enterPriseInfo.setName(searchResults.get(position).getName());
                enterPriseInfo.save();
                loadEnterprises();
            }
        }

    }

    class SearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
            boolean handled = false;
            // search on the IME send action or the Enter key
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (arg2 != null && arg2.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                handled = true;
                view.hideKeyboard();
                search(view.getKeyword(), true);
            }
            return handled;
        }

    }

    /**
     * Called once a selection has been stored. It shows progress and calls UserApi.logout;
     * EnterpriseListCallback then clears the session and reports the selection.
     */
    private void loadEnterprises() {
        view.showProgress();
        UserApi.getInstance().logout(new EnterpriseListType(this).getType(), new EnterpriseListCallback(this));
    }

    private void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showNoNetwork();
        }
    }

}
