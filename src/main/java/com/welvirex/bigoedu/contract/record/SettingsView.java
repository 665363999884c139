package com.welvirex.bigoedu.contract.record;

/**
 * Paper history screen, driven by SettingsPresenter through settings.SettingsView.
 */
public interface SettingsView extends com.welvirex.bigoedu.contract.settings.SettingsView {
}
