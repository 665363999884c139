/*
 * Actions a register screen calls on its presenter: start and submit.
 */
package com.welvirex.bigoedu.contract.feedback;

public interface RegisterPresenter {
    void start();

    void submit();
}
