/*
 * Renames SettingContract.SettingActions in the about package, adding nothing.
 */
package com.welvirex.bigoedu.contract.about;

import com.welvirex.bigoedu.contract.SettingContract;

public interface AboutPresenterApi extends SettingContract.SettingActions {
}
