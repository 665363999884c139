/*
 * Handles taps on chapter rows. A logged-out user gets a login toast. Otherwise the first row, or
 * any row once CourseDetailActivity.isBought is set, is passed to the presenter with the
 * fragment's course id, and other rows get a buy-first toast.
 */
package com.welvirex.bigoedx.viewimpl;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.ClassifyItem;
import com.welvirex.bigoedx.util.LogUtil;
import com.welvirex.bigoedx.util.ToastUtils;

import java.util.List;

class CourseRelateItemClickListener implements AdapterView.OnItemClickListener {
    final CourseRelateFragment fragment;
    /**
     * The raw list given at construction; positions index straight into it.
     */
    final List courseList;

    CourseRelateItemClickListener(CourseRelateFragment f, List list) {
        this.fragment = f;
        this.courseList = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(!UserSession.getInstance().isLoggedIn()){
            ToastUtils.showToastRes(R.string.login_first);
        }else{
            if(position == 0 || CourseDetailActivity.isBought){
                ClassifyItem item = (ClassifyItem) courseList.get(position);

                // Uses this fragment's own course id.
                fragment.presenter.selectCourse(fragment.courseId,item.getId());
                LogUtil.logMessage(item.getId());
            }else{
                ToastUtils.showToastRes(R.string.buy_firse_text);
            }
        }
    }
}
