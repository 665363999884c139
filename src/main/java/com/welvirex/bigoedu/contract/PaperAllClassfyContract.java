/*
 * initListener and loadClassfies are separate entry points. The view gets its click listener
 * through a setter, receives the top categories as one list, and opens a category by its id.
 */
package com.welvirex.bigoedu.contract;

import android.widget.AdapterView;

import com.welvirex.bigoedu.entity.TopClassfyBean;

import java.util.List;

public interface PaperAllClassfyContract {
    interface PaperAllClassfyPresenter {
        void initListener();

        void loadClassfies();
    }

    interface PaperAllClassfyView {
        void setPresenter(PaperAllClassfyPresenter presenter);

        void setOnItemClickListener(AdapterView.OnItemClickListener listener);

        void gotoPaperClassfy(String classfyId);

        void showData(List<TopClassfyBean> dataList);

        void showLoading();

        void hideLoading();
    }
}
