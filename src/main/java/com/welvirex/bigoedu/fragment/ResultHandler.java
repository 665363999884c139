/*
 * On message 0 posts the Integer -1 to the default EventBus, for whichever subscribers listen for
 * it. Every other message code is ignored.
 */
package com.welvirex.bigoedu.fragment;

import android.os.Handler;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;

class ResultHandler extends Handler
{
    final BaseQuestionFragment owner;

    ResultHandler(BaseQuestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                EventBus.getDefault().post(-1);
                break;
            default:
                break;
        }
    }
}
