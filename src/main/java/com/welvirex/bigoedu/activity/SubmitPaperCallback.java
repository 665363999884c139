/*
 * Runs the submit path of PaperTestActivity when the dialog calls onLoadStart. It saves
 * elapsedMillis into UserSession and posts -2 so the activity's EventBus handler finishes it. It
 * then sets the activity's paper as current in ExamSession and opens the answer report with the
 * slide-up transition.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.callback.LoadCallback;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.viewimpl.AnswerReportActivity;
import org.greenrobot.eventbus.EventBus;

class SubmitPaperCallback implements LoadCallback {

	final PaperTestActivity activity;

	SubmitPaperCallback(PaperTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadStart() {
		UserSession.getInstance().setLoginTime(
				activity.elapsedMillis);
		EventBus.getDefault().post(-2);
		ExamSession.getInstance().setCurrentPaper(activity.paper);
		Intent intent = new Intent(activity,
				AnswerReportActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(
				R.anim.in_from_bottom, R.anim.hold);
	}

	@Override
	public void onLoadFinish() {

	}
}
