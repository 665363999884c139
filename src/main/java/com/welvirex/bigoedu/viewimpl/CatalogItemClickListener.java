/*
 * Handles taps on a course catalog list: a tap plays the tapped entry only if the user is logged
 * in and, for any row but the first, has bought the course; otherwise it shows a toast.
 */
package com.welvirex.bigoedu.viewimpl;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.CatlogBean;
import com.welvirex.bigoedu.util.LogUtil;
import com.welvirex.bigoedu.util.ToastUtil;

import java.util.List;

class CatalogItemClickListener implements AdapterView.OnItemClickListener {

    final CourseCatalogFragment owner;
    final List catalogs;

    CatalogItemClickListener(CourseCatalogFragment fragment, List list) {
        this.owner = fragment;
        this.catalogs = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 没登录
        if (!UserSession.getInstance().isLoggedIn()) {
            ToastUtil.showToast(R.string.login_first);
        }
        // 登录状态下，没有购买
        else if (position != 0 && !CourseDetailActivity.isBought) {
            ToastUtil.showToast(R.string.buy_firse_text);
        } else {
            // Position 0 skips the purchase check, so the first entry plays without buying; the
            // video URL is requested through the owning fragment's presenter.
            CatlogBean bean = (CatlogBean) catalogs.get(position);

            owner.presenter.loadVideoUrl(owner.courseId, bean.getId());

            LogUtil.log(bean.getId());
        }
    }
}
