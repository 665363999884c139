/*
 * The presenter loads the profile and saves a new name, and the view sets the name and toggles the
 * edit, avatar and save controls.
 */
package com.welvirex.bigoedx.contract;

public interface ProfileContract {
    interface Presenter {
        void loadProfile();

        void saveProfile(String name);
    }

    interface View2 extends BaseView<Presenter> {
        void setName(String nickname);

        void showEdit();

        void hideEdit();

        void showAvatar();

        void hideAvatar();

        void showSave();
    }
}
