/*
 * Lists the user's past paper attempts by time. onCreate builds the views and an empty
 * PaperHistoryTimeAdapter first. It then creates the SettingsPresenter, which registers itself
 * through setPresenter, and calls start. Results arrive through showPaperHistoryTimes and go
 * straight to the adapter. initViews runs before start, so recordAdapter already exists whenever
 * showPaperHistoryTimes is called.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperHistoryTimeAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.record.SettingsPresenterApi;
import com.welvirex.bigoedu.contract.record.SettingsView;
import com.welvirex.bigoedu.entity.PaperHistoryTime;
import com.welvirex.bigoedu.presenter.SettingsPresenter;

import java.util.List;

/**
 * @desc 所有试卷历史记录
 */
public class AllPaperRecordActivity extends BaseActivity implements SettingsView {

    private ListView recordListView;

    private SettingsPresenterApi presenter;
    private PaperHistoryTimeAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_paper_record);
        initViews();
        // The presenter registers itself through setPresenter; start would hit a null
        // presenter without this line.
        new SettingsPresenter(this);
        presenter.start();
    }

    private void initViews() {
        // commonBackButton and commonTitleText are inherited fields, bound here from this screen's
        // layout.
        commonBackButton = (ImageView) findViewById(R.id.common_title_back);
        commonTitleText = (TextView) findViewById(R.id.id_common_title_text_center);
        commonTitleText.setVisibility(View.VISIBLE);
        commonTitleText.setText(R.string.paper_latest_record_title);
        commonBackButton.setOnClickListener(this);
        recordListView = (ListView) findViewById(R.id.id_paper_record_listview);
        // The adapter starts with no records. Its contents come only from showPaperHistoryTimes.
        recordAdapter = new PaperHistoryTimeAdapter(this);
        recordListView.setAdapter(recordAdapter);
    }

    @Override
    public void setPresenter(SettingsPresenterApi presenterApi) {
        this.presenter = presenterApi;
    }

    /**
     * No progress indicator is shown on this screen, so both loading hooks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPaperHistoryTimes(List<PaperHistoryTime> times) {
        // Each call hands the adapter the full list given by the presenter.
        recordAdapter.setData(times);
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
}
