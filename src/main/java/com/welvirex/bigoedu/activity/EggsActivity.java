/*
 * Shows a debug screen. On creation it inflates the egg layout, shows a title and back button in
 * the shared title bar, and fills one text view with the session token, the token secret and the
 * text of today's crash log. A click on the back button finishes the screen, and other clicks are
 * ignored.
 */
package com.welvirex.bigoedu.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EggsActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;
	private TextView eggText;

	/**
	 * 初始化view
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back);
		titleText = (TextView) findViewById(R.id.id_common_title_text_center);
		titleText.setText(R.string.paint_eggs);
		titleText.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		eggText = (TextView) findViewById(R.id.id_egg_text);
		eggText.setText(buildDebugInfo());
	}

	private String buildDebugInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append("oauth_token : \n").append(
				UserSession.getInstance().getToken());
		sb.append("\noauth_token_secret : \n").append(
				UserSession.getInstance().getOatchTokenSecret());
		sb.append("\ncrash detail:\n");
		// The date pattern gives a file name of the form crash-yyyy-MM-dd.log, so only the log for
		// the current day is read; logs from earlier days are never shown.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String currentDate = formatter.format(new Date());
		String logFile = "crash-" + currentDate + ".log";
		String logPath = Environment.getExternalStorageDirectory().getPath()
				+ File.separator + "juyuanedu" + File.separator;
		File file = new File(logPath + logFile);
		// When there is no log file for today, the text ends with the "crash detail:" heading and
		// nothing after it.
		if (!file.exists()) {
			return sb.toString();
		}
		String content = FileUtil.readFileText(logPath + logFile);
		sb.append(content);
		return sb.toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eggs);
		initViews();
	}
}
