/*
 * Handler that hides all player controls when a message with what 1 arrives. CourseDetailPresenter
 * schedules and cancels these messages to hide the controls after five seconds.
 */
package com.welvirex.bigoedu.presenter;

import android.os.Handler;
import android.os.Message;

class HideControlsHandler extends Handler {
    final CourseDetailPresenter owner;

    HideControlsHandler(CourseDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.view.hideAllControls();
                break;
        }
    }
}
