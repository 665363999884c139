/*
 * Saves the chosen enterprise's code and name through PrefsHelper under the keys
 * "enter_prise_code" and "enter_prise_name", which readers must use exactly. The singleton is
 * created on first use and keeps no state of its own.
 */
package com.welvirex.bigoedu.common;

/**
 * 使用中的用户企业信息
 */
public class EnterpriseStore {

    private static EnterpriseStore instance;

    public static EnterpriseStore getInstance() {
        if (instance == null) {
            instance = new EnterpriseStore();
        }
        return instance;
    }

    public void setEnterpriseCode(String enterCode) {
        // commit writes synchronously, so the value is persisted when this returns.
        PrefsHelper.getInstance().putString("enter_prise_code", enterCode).commit();
    }

    public void setEnterpriseName(String enterPriseName) {
        PrefsHelper.getInstance().putString("enter_prise_name", enterPriseName).commit();
    }
}
