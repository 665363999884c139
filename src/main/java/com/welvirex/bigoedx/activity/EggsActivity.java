/*
 * Displays a debug screen under the title paint_eggs: the back button closes it, and one text view
 * shows the session's oauth token, its token secret and the text of today's crash log. The
 * crash-log section header is always written, and the log's content is added only when a file for
 * the current date exists.
 */
package com.welvirex.bigoedx.activity;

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

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setText(R.string.paint_eggs);
        titleText.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        eggText = (TextView) findViewById(R.id.id_egg_text);
        // The text is built once, when the views are set up, so a crash logged while this screen
        // is open only shows after it is reopened.
        eggText.setText(buildDebugInfo());
    }

    /**
     * Builds the text by appending each value on its own line after a label line, then the log
     * file's text.
     */
    private String buildDebugInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("oauth_token : \n");
        sb.append(UserSession.getInstance().getToken());
        sb.append("\n");
        sb.append("oauth_token_secret : \n");
        sb.append(UserSession.getInstance().getOatchTokenSecret());
        sb.append("\n");

        sb.append("crash detail:\n");
        // 当天的日志
        String log_path = Environment.getExternalStorageDirectory().getPath() + File.separator
                + "learnbox" + File.separator;

        // The file name follows the pattern crash-<yyyy-MM-dd>.log, using the device's current
        // date and default time zone, so only the current day's file is looked up.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());

        String log_path_current = log_path + "crash-" + date + ".log";
        File file = new File(log_path_current);
        // With no file for today, the text ends right after the "crash detail:" header.
        if (!file.exists()) {
            return sb.toString();
        }

        String content = FileUtil.readFileText(log_path_current);
        sb.append(content);
        return sb.toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
