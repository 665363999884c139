/*
 * Single entry point for the presenter of the paper history screen.
 */
package com.welvirex.bigoedu.contract.record;

public interface SettingsPresenterApi {
    /**
     * Loads the paper history and shows it.
     */
    void start();
}
