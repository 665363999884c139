/*
 * Pairs a view type that only renames register.PhoneRegisterView with actions that take the phone
 * number as a plain string, so any format check belongs to the implementation.
 */
package com.welvirex.bigoedu.contract;

/**
 * First registration step (phone number). The screen is driven by PhoneRegisterPresenter through
 * register.PhoneRegisterView.
 */
public interface PhoneRegisterContract {
    interface PhoneRegisterView extends com.welvirex.bigoedu.contract.register.PhoneRegisterView {
    }

    interface PhoneRegisterActions {
        /**
         * Clears the typed number.
         */
        void close();

        void submitPhone(String phone);
    }
}
