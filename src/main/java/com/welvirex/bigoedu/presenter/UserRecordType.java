/*
 * Gson type token for a Result whose data is a single UserRecordBean, used to parse the user-info
 * reply; the presenter reference is only stored.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.UserRecordBean;
import com.google.gson.reflect.TypeToken;

class UserRecordType extends TypeToken<Result<UserRecordBean>> {
    final MyCoursePresenter presenter;

    UserRecordType(MyCoursePresenter myCoursePresenter) {
        this.presenter = myCoursePresenter;
    }
}
