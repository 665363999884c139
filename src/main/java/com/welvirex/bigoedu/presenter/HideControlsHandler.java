package com.welvirex.bigoedu.presenter;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 hides the owner's controls; other message codes do nothing.
 */
class HideControlsHandler extends Handler {
    final CourseDetailPresenter owner;

    HideControlsHandler(CourseDetailPresenter paramCourseDetailPresenter) {
        this.owner = paramCourseDetailPresenter;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 1:
                owner.view.hideAllControls();
                break;
        }
    }
}
