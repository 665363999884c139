/*
 * Handles a tap on a lesson row inside one chapter of the catalog. It stops users who are not
 * logged in and locks paid lessons until purchase. Otherwise it asks the adapter to fetch that
 * lesson's data by course id and lesson id.
 */
package com.welvirex.bigoedx.entity;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.util.LogUtil;
import com.welvirex.bigoedx.util.ToastUtils;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.viewimpl.CourseDetailActivity;

class ChapterItemClickListener implements AdapterView.OnItemClickListener {
    final PaperListAdapter chapterAdapter;
    /**
     * The chapter's index in the outer list, which is distinct from the tapped row index passed to
     * onItemClick.
     */
    final int position;
    final ClassifyGroupBean chapter;

    ChapterItemClickListener(PaperListAdapter chapterAdapter, int position, ClassifyGroupBean chapter) {
        this.chapterAdapter = chapterAdapter;
        this.position = position;
        this.chapter = chapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!UserSession.getInstance().isLoggedIn()) {
            ToastUtils.showToastRes(R.string.login_first);
            return;
        }
        // Every row of chapter 0 and row 0 of each other chapter are free. For example, chapter 2
        // row 3 without a purchase shows a toast and returns, while chapter 2 row 0 goes through.
        if (this.position != 0) {
            if (position != 0) {
                if (!CourseDetailActivity.isPurchased) { // 没有购买提示
                    ToastUtils.showToastRes(R.string.buy_firse_text);
                    return;
                }
            }
        }
        // The tapped row index picks the item from this chapter's own list, and the cast expects
        // ClassifyItem entries there.
        chapterAdapter.requestChapters(chapterAdapter.courseId, ((ClassifyItem) chapter.getItems().get(position)).getId());
        LogUtil.logMessage(((ClassifyItem) chapter.getItems().get(position)).getId());
    }
}
