/*
 * User info contract: the presenter loads and saves user data, optionally keyed by email, and has
 * create, save, delete and update hooks. The view shows an order, a course summary, a course, the
 * name and the email, returns the entered name and email, and toggles an edit mode.
 */
package com.welvirex.bigoedx.contract;

import com.welvirex.bigoedx.entity.CourseSummary;
import com.welvirex.bigoedx.entity.OrderInfo;
import com.welvirex.bigoedx.entity.CourseBean;

public interface UserInfoContract {
    interface Presenter {
        void loadUser();

        void loadUser(String email);

        void saveUser(boolean clear);

        void onCreate();

        void onSave(String email);

        void onDelete();

        void onUpdate(String email);
    }

    interface View2 extends BaseView<Presenter> {
        void showOrder(OrderInfo order);

        void showSummary(CourseSummary summary);

        void showCourse(CourseBean course);

        void showName(String nickname);

        void showEmail(String fullname, String email);

        String getName();

        String getEmail();

        void showEdit();

        void hideEdit();
    }
}
