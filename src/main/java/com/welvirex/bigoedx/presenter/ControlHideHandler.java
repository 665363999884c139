/*
 * Hides the playback controls of CoursePlayPresenter's view when message 1 is delivered. That
 * presenter posts message 1 with a 5 second delay to auto-hide the controls.
 */
package com.welvirex.bigoedx.presenter;

import android.os.Handler;
import android.os.Message;

// ControlHideHandler -- 消息处理器，收到消息 1 时隐藏播放控制栏。
class ControlHideHandler extends Handler {
    ControlHideHandler(CoursePlayPresenter presenter) {
        this.presenter = presenter;
    }

    final CoursePlayPresenter presenter;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                presenter.view.hideControls();
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }
}
