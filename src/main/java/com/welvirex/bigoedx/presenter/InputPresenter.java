package com.welvirex.bigoedx.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.welvirex.bigoedx.api.SearchApi;
import com.welvirex.bigoedx.contract.InputContract;

/**
 * Links a search input view to the search request: a text watcher toggles the clear button and
 * reports the length on every edit, and submit sends the view's keyword and category.
 * bindTextWatcher must be called for the watcher to be installed.
 */
public class InputPresenter implements InputContract.Presenter {
    InputContract.View2 view;

    public InputPresenter(InputContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void bindTextWatcher() {
        view.addTextWatcher(new InputTextWatcher());
    }

    @Override
    public void submit() {
        this.view.showLoading();
        // ResultType supplies the response type to parse into and SettingCallbackHandler gets the
        // result; both take this presenter.
        SearchApi.getInstance().requestBaseList(this.view.getKeyword(), this.view.getCategory(), new ResultType(this).getType(), new SettingCallbackHandler(this));
    }

    class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text hides the clear button and anything else shows it; the length shown is
            // the raw length, so spaces count.
            if (! TextUtils.isEmpty(s)) {
                view.showClearButton();
            } else {
                view.hideClearButton();
            }
            view.updateLength(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
