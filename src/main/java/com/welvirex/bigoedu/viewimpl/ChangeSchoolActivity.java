/*
 * Switches the user to another school. On creation it builds a presenter that loads enterprises
 * and returns recent schools, which fill two grids sharing one adapter. The camera icon opens a QR
 * scanner, either at once or after a camera permission request answered through
 * onCameraPermission. The address text opens a school search screen. The static instance lets
 * other screens reach this one, and backToMain closes the main and settings screens before
 * starting a fresh main screen.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.EnterpriseLogoAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.school.ChangeSchoolPresenter;
import com.welvirex.bigoedu.contract.school.ChangeSchoolView;
import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.presenter.EnterpriseListPresenter;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.view.LoadingView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class ChangeSchoolActivity extends BaseActivity implements ChangeSchoolView {

    /**
     * Set in onCreate and never cleared here, so it keeps pointing at the last created screen even
     * after that screen finishes.
     */
    public static ChangeSchoolActivity instance;

    private ChangeSchoolPresenter presenter;

    private ImageView changeSchoolImage;
    private TextView netSchoolUrl;
    private GridView lastRecordGrid;
    private EnterpriseLogoAdapter adapter;
    private AutoRelativeLayout scrollLayout;
    private GridView scrollGrid;

    private void initViews() {
        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);

        backImage = (ImageView) findViewById(R.id.common_title_back);
        backImage.setOnClickListener(this);
        backImage.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(R.string.enter_net_school_title);
        changeSchoolImage = (ImageView) findViewById(R.id.id_net_school_change_image);
        changeSchoolImage.setOnClickListener(this);
        netSchoolUrl = (TextView) findViewById(R.id.id_net_school_url);
        netSchoolUrl.setOnClickListener(this);
        lastRecordGrid = (GridView) findViewById(R.id.id_last_record_gridview);
        // One adapter backs both grids, so data set through showRecentSchools appears in each.
        adapter = new EnterpriseLogoAdapter(this);
        lastRecordGrid.setAdapter(adapter);
        scrollLayout = (AutoRelativeLayout) findViewById(R.id.id_scroll_view);
        scrollGrid = (GridView) findViewById(R.id.id_last_record_gridview_scroll);
        scrollGrid.setAdapter(adapter);

    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        lastRecordGrid.setOnItemClickListener(listener);

    }

    @Override
    public void setPresenter(ChangeSchoolPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRecentSchools(List<EnterPriseInfo> enterPriseInfoList) {
        // A null list leaves the adapter's current data unchanged. At most four schools are shown:
        // with six items, subList(0, 4) passes the first four as a view over the caller's list;
        // with three, the whole list is passed.
        if (enterPriseInfoList != null) {
            if (enterPriseInfoList.size() >= 4) {
                adapter.setData(enterPriseInfoList.subList(0, 4));
            } else {
                adapter.setData(enterPriseInfoList);
            }

        }
    }

    @Override
    protected void onCameraPermission(boolean permission) {
        // A granted permission takes the same QR path as onClick, with the same type extra; a
        // denial only shows a toast.
        if (permission) {
            startActivity(new Intent(this, QRCodeActivity.class).putExtra("type", "net_school"));
        } else {
            ToastUtil.show(R.string.camera_deny);
        }

    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        // The animation starts after the views become visible, and hideLoading stops it before
        // hiding them.
        loadingView.start();
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
        loadingLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.id_net_school_change_image:
                // If the permission is already held, the scanner opens at once; otherwise the
                // answer to the request arrives later in onCameraPermission.
                if (checkCameraPermission()) {
                    startActivity(new Intent(this, QRCodeActivity.class).putExtra("type", "net_school"));
                } else {
                    requestCameraPermission();
                }
                break;
            case R.id.id_net_school_url:
                startActivity(new Intent(this, SchoolSearchActivity.class).putExtra("type", "type_setting"));
                // Called right after startActivity so the slide-up animation applies to this
                // transition.
                overridePendingTransition(R.anim.start_from_bottom,R.anim.hold);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;
        setContentView(R.layout.activity_change_school);
        initViews();

        // The new object is not kept here. The next line dereferences presenter, which only
        // setPresenter assigns, so that call must have happened by then.
        new EnterpriseListPresenter(this);
        presenter.loadEnterprises();
    }

    @Override
    public void backToMain() {
        // Each static screen is finished only when it exists. A new main screen is then started
        // and this one closed, so main ends up alone on top.
        if(MainActivity.instance!=null){
            MainActivity.instance.finish();
        }
        if(SettingActivity.instance!=null){
            SettingActivity.instance.finish();
        }
        startActivity(new Intent(this,MainActivity.class));
        this.finish();
    }
}
