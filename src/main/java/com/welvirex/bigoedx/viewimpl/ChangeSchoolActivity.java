/*
 * Lets the user switch to another school. It shows up to four recent entries in two grids that
 * share one adapter, opens a school search from the address text, opens the QR scanner from the
 * change icon, and returns to a fresh main screen on request. EnterpriseListPresenter is created
 * in onCreate, hooks itself in through setPresenter and then drives the screen through the View2
 * callbacks.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.EnterpriseGridAdapter;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.contract.EnterpriseListContract;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.welvirex.bigoedx.presenter.EnterpriseListPresenter;
import com.welvirex.bigoedx.util.ToastUtils;
import com.welvirex.bigoedu.view.LoadingView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class ChangeSchoolActivity extends BaseActivity implements EnterpriseListContract.View2 {

    /**
     * Public and static, so any class can reach the most recently created screen; it is set in
     * onCreate and never reset to null in this class.
     */
    public static ChangeSchoolActivity instance = null;
    private ImageView changeImage;
    private TextView netSchoolUrlText;
    private GridView lastRecordGrid;
    private EnterpriseGridAdapter recordAdapter;
    private AutoRelativeLayout scrollLayout;
    private GridView scrollGrid;

    private EnterpriseListContract.Presenter presenter;

    /**
     * Must run after setContentView, since every lookup reads the inflated layout; contentView and
     * loadingView are inherited fields that showLoading and hideLoading use later.
     */
    private void initViews() {

        contentView = findViewById(R.id.id_load_image_layout);

        loadingView = (LoadingView) findViewById(R.id.id_loading_image);

        imageView = (ImageView) findViewById(R.id.common_title_back);
        imageView.setOnClickListener(this);
        imageView.setVisibility(View.VISIBLE);

        titleView = (TextView) findViewById(R.id.id_common_title_text_center);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.enter_net_school_title);

        changeImage = (ImageView) findViewById(R.id.id_net_school_change_image);
        changeImage.setOnClickListener(this);

        netSchoolUrlText = (TextView) findViewById(R.id.id_net_school_url);
        netSchoolUrlText.setOnClickListener(this);

        lastRecordGrid = (GridView) findViewById(R.id.id_last_record_gridview);
        // One adapter feeds both lastRecordGrid and scrollGrid, so a single setItems call in
        // showLastRecords updates both grids at once.
        recordAdapter = new EnterpriseGridAdapter(this);
        lastRecordGrid.setAdapter(recordAdapter);

        scrollLayout = (AutoRelativeLayout) findViewById(R.id.id_scroll_view);
        scrollGrid = (GridView) findViewById(R.id.id_last_record_gridview_scroll);
        scrollGrid.setAdapter(recordAdapter);

    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        // Only lastRecordGrid gets the listener; taps on scrollGrid items reach no listener set
        // here.
        lastRecordGrid.setOnItemClickListener(listener);
    }

    @Override
    public void setPresenter(EnterpriseListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLastRecords(List<EnterPriseInfo> list) {

        // A null list leaves the adapter with whatever items it already had.
        if (list != null) {

            // Caps the grid at four: a list of 6 gives subList(0, 4), the first four items, while
            // a list of 3 is passed whole. subList is a view of the caller's list, not a copy.
            if (list.size() >= 4) {
                recordAdapter.setItems(list.subList(0, 4));
            } else {
                recordAdapter.setItems(list);
            }

        }

    }

    @Override
    protected void onPermissionChecked(boolean isGranted) {
        if (isGranted) {
            startActivity(new Intent(ChangeSchoolActivity.this, QRCodeActivity.class).putExtra("type", "net_school"));
        } else {
            ToastUtils.showToastRes(R.string.camera_deny);
        }
    }

    @Override
    public void showLoading() {

        contentView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();

    }

    @Override
    public void hideLoading() {

        // The animation is stopped before both views are hidden.
        loadingView.stop();

        contentView.setVisibility(View.GONE);

        loadingView.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_net_school_url:

                // The search screen slides in from the bottom while this one holds still, because
                // overridePendingTransition runs right after startActivity.
                startActivity(new Intent(this, SchoolSearchActivity.class).putExtra("type", "type_setting"));
                overridePendingTransition(R.anim.start_from_bottom, R.anim.hold);

                break;
            case R.id.id_net_school_change_image:
                // Without camera permission the scanner is not opened here; a request is made
                // instead, and onPermissionChecked opens the scanner later if it is granted.
                if (hasCameraPermission()) {
                    startActivity(new Intent(this, QRCodeActivity.class).putExtra("type", "net_school"));
                } else {
                    requestStorageSilently();
                }
                break;
            case R.id.common_title_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;
        setContentView(R.layout.activity_change_school);

        initViews();

        // the presenter registers itself through setPresenter
        new EnterpriseListPresenter(this);
        // Runs after initViews because setItemClickListener and showLastRecords dereference
        // lastRecordGrid and recordAdapter, and initViews creates those.
        presenter.initView();

    }

    @Override
    public void navigateToMain() {

        // Finishes any main and settings screens still held in their static instance fields, so
        // only one new main screen remains once this screen finishes.
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }

        if (SettingActivity.instance != null) {
            SettingActivity.instance.finish();
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

}
