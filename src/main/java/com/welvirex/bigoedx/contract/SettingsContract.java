/*
 * Settings screen: the presenter handles logout, clearing the cache for a named item, update
 * checks, saving a paper notice and resume. The view fills the account, contact, company, gender,
 * version and notice fields, shows the cache size, and toggles the logout and update controls.
 */
package com.welvirex.bigoedx.contract;

public interface SettingsContract {
    interface Presenter {
        void logout();

        void clearCache(String item);

        void checkUpdate();

        void saveNotice(String paperNotice);

        void onResume();
    }

    interface View2 extends BaseView<Presenter> {
        void setName(int size);

        void setNotice(String notice);

        void setAccount(String account);

        void showCache(String show);

        void setVersion(String string);

        void setPhone(String string);

        void setEmail(String string);

        void setAddress(String string);

        void setCompany(String string);

        void setGender(String s);

        void showLogout();

        void hideLogout();

        void showUpdate();

        void hideUpdate();
    }
}
