/*
 * Presenter for a text entry screen. start attaches a watcher that enables or disables sending and
 * updates a character count on every change. submit shows loading, then hands the view's detail
 * and info values to MiscApi.fetchRoot, with SettingCallback receiving the result.
 */
package com.welvirex.bigoedu.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.welvirex.bigoedu.api.MiscApi;
import com.welvirex.bigoedu.contract.RegisterContract.RegisterPresenter;
import com.welvirex.bigoedu.contract.RegisterContract.RegisterView;

public class InputController implements RegisterPresenter {

    RegisterView view;

    /**
     * Registers itself as the view's presenter so the view can call start and submit.
     */
    public InputController(RegisterView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.addTextWatcher(new InputTextWatcher());
    }

    @Override
    public void submit() {
        view.showLoading();
        // Loading is shown before the request; nothing in this class hides it again.
        MiscApi.getInstance().fetchRoot(view.getDetail(), view.getInfo(), new GenericResultType(this).getType(), new SettingCallback(this));
    }

    class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Sending is enabled only when there is text; the counter gets the current length, 0
            // when the field is empty.
            if (!TextUtils.isEmpty(s)) {
                view.enableSend();
            } else {
                view.disableSend();
            }
            // The length counts the CharSequence's char units, so a character outside the Basic
            // Multilingual Plane adds 2.
            view.showCharCount(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
