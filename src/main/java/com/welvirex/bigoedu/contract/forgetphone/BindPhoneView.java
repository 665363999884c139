/*
 * Extends bindphone.BindPhoneView with clearInput for the reset's phone step.
 */
package com.welvirex.bigoedu.contract.forgetphone;

public interface BindPhoneView extends com.welvirex.bigoedu.contract.bindphone.BindPhoneView {
    void clearInput();
}
