/*
 * Subtype of record.SettingsPresenterApi that adds no methods, for the settings package.
 */
package com.welvirex.bigoedu.contract.settings;

import com.welvirex.bigoedu.contract.record.SettingsPresenterApi;

public interface SettingsContract extends SettingsPresenterApi {
}
