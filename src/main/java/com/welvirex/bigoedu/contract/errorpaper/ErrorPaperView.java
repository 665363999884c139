/*
 * setPresenter takes errorcollection.ErrorPaperPresenterApi, so the errorpaper type of the same
 * name fits. Papers arrive as ErrorPaperBean items, and openPaperDetail takes a paper id.
 */
package com.welvirex.bigoedu.contract.errorpaper;

import android.widget.AdapterView;

import com.welvirex.bigoedu.contract.errorcollection.ErrorPaperPresenterApi;
import com.welvirex.bigoedu.entity.ErrorPaperBean;

import java.util.List;

public interface ErrorPaperView {
    void setPresenter(ErrorPaperPresenterApi presenter);

    void setOnItemClickListener(AdapterView.OnItemClickListener listener);

    void showErrorPapers(List<ErrorPaperBean> papers);

    void openPaperDetail(String id);

    void showLoading();

    void hideLoading();
}
