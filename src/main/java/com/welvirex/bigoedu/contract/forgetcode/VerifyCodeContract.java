/*
 * Presenter actions for a verification code screen, taking the code the user typed.
 */
package com.welvirex.bigoedu.contract.forgetcode;

public interface VerifyCodeContract {
    void submitCode(String code);

    /**
     * Sends the code again and restarts the countdown.
     */
    void restartCountdown();
}
