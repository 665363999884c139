/*
 * Dialog callback used when submitting a paper with unanswered questions. On confirm it takes the
 * same steps as a direct submit: it saves the elapsed time, closes the test screen, stores the
 * paper as the secondary record and opens the answer report.
 */
package com.welvirex.bigoedx.activity;

import android.content.Intent;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.listener.DialogCallback;
import com.welvirex.bigoedx.viewimpl.AnswerReportActivity;
import org.greenrobot.eventbus.EventBus;

class SubmitCallback implements DialogCallback {
    private final PaperTestActivity activity;

    SubmitCallback(PaperTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        UserSession.getInstance().setLoginTime(activity.time);
        // PaperTestActivity subscribes to Integer events, so -2 makes it finish itself, and the
        // report activity is still started from it.
        EventBus.getDefault().post(-2);
        PaperSession.getInstance().setSecondaryRecord(activity.paper);
        activity.startActivity(new Intent(activity, AnswerReportActivity.class));
        activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
    }

    @Override
    public void onCancel() {

    }
}
