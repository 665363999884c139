/*
 * Handles taps in a classification's child grid. The tapped position indexes the captured parent
 * bean's child list, and that child's id and title open PaperBottomLevelClassfyActivity. The
 * grid's adapter is built from the same child list, so positions line up.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.entity.AllPaperClassfyBean;
import com.welvirex.bigoedu.viewimpl.PaperBottomLevelClassfyActivity;

/* 卷子分类项点击监听 */
class PaperClassfyItemClickListener implements AdapterView.OnItemClickListener {

    private final PaperClassfyRightAdapter owner;
    private final AllPaperClassfyBean classfy;

    PaperClassfyItemClickListener(PaperClassfyRightAdapter owner, AllPaperClassfyBean classfy) {
        this.owner = owner;
        this.classfy = classfy;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each child element is cast to AllPaperClassfyBean before its id and title are read.
        this.owner.mContext.startActivity(new Intent(this.owner.mContext, PaperBottomLevelClassfyActivity.class)
                .putExtra("paper_classfy_id", ((AllPaperClassfyBean) this.classfy.getChild().get(position)).getId())
                .putExtra("paper_classfy_title", ((AllPaperClassfyBean) this.classfy.getChild().get(position)).getTitle()));
    }
}
