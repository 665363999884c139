/*
 * Shows the user's learning record in MyCoursePresenter's view. A successful response is cached in
 * UserSession and then shown, while a failure shows the values last cached there.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.UserRecordBean;

/**
 * 获取学习记录回调
 */
class UserRecordCallback implements ResultCallback {

    final MyCoursePresenter presenter;

    UserRecordCallback(MyCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void error(int code, String error) {
        presenter.view.setLastLearnDay(UserSession.getInstance().getLastLearnTime());
        presenter.view.setTotalCount(UserSession.getInstance().getTotalLearnTime());
    }

    @Override
    public void success(Result data) {
        UserRecordBean userRecordBean = (UserRecordBean) data.data;
        // A response with no body changes neither the cache nor the view.
        if (userRecordBean != null) {
            // The values are cached before they are shown, so a later failed request can fall back
            // to them.
            UserSession.getInstance().saveTotalLearnTime(userRecordBean.getStart_times());
            UserSession.getInstance().saveLastLearnTime(userRecordBean.getLast_learn_time());
            presenter.view.setLastLearnDay(userRecordBean.getLast_learn_time());
            presenter.view.setTotalCount(userRecordBean.getStart_times());
        }
    }
}
