/*
 * Shows a category screen with a left list and a right list side by side, both filled by a
 * CategoryController. onCreate reads the category id and title from the intent, builds the views
 * and adapters, creates the controller and calls start with the id. The controller then pushes
 * items into either adapter and supplies the click listener for the left list.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperClassfyLeftAdapter;
import com.welvirex.bigoedu.adapter.PaperClassfyRightAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.entity.AllPaperClassfyBean;
import com.welvirex.bigoedu.contract.CategoryContract;
import com.welvirex.bigoedu.presenter.CategoryController;
import com.welvirex.bigoedu.view.LoadingView;

import java.util.List;

public class PaperFirstClassfyActivity extends BaseActivity implements CategoryContract.CategoryView {
    private ListView leftList;
    private ListView rightList;
    private PaperClassfyLeftAdapter leftAdapter;
    private PaperClassfyRightAdapter rightAdapter;

    /**
     * Both come from the "classfy_id" and "classfy_title" extras and become null if the caller
     * omitted them.
     */
    private String classfyId = "";
    private String classfyTitle = "";
    private CategoryContract.CategoryPresenter presenter;

    private void initViews() {
        loadingLayout = this.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) this.findViewById(R.id.id_loading_image);
        titleBackImage = (ImageView) this.findViewById(R.id.common_title_back);
        titleCenterText = (TextView) this.findViewById(R.id.id_common_title_text_center);
        titleCenterText.setVisibility(View.VISIBLE);
        // This activity does not itself declare View.OnClickListener, so BaseActivity must provide
        // that interface for this call and the onClick below.
        titleBackImage.setOnClickListener(this);
        titleCenterText.setText(classfyTitle);

        leftList = (ListView) this.findViewById(R.id.id_paper_classfy_left);
        rightList = (ListView) this.findViewById(R.id.id_paper_classfy_right);
        leftAdapter = new PaperClassfyLeftAdapter(this);
        rightAdapter = new PaperClassfyRightAdapter(this);
        leftList.setAdapter(leftAdapter);
        rightList.setAdapter(rightAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        classfyId = this.getIntent().getStringExtra("classfy_id");
        classfyTitle = this.getIntent().getStringExtra("classfy_title");
        setContentView(R.layout.activity_paper_first_classfy);
        // initViews must run before the controller is made and started, because setLeftItems,
        // setRightItems and setItemClickListener use the adapters and list created there.
        initViews();
        new CategoryController(this);
        presenter.start(classfyId);
    }

    @Override
    public void setPresenter(CategoryContract.CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLeftItems(List<AllPaperClassfyBean> data) {
        leftAdapter.setData(data);
    }

    @Override
    public void setRightItems(List<AllPaperClassfyBean> data) {
        rightAdapter.setData(data);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener clickListener) {
        // Only the left list gets the listener; this screen sets none on the right list, so its
        // taps are not routed to the controller from here.
        leftList.setOnItemClickListener(clickListener);
    }
}
