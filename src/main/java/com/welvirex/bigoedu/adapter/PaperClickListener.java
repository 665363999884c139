/*
 * Click handler for a PaperClassifyAdapter child row: it starts PaperDetailActivity from the
 * adapter's context with the exam's id as an extra under PaperDetailActivity.paperIdKey.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;

class PaperClickListener implements View.OnClickListener {

    final PaperClassifyAdapter adapter;
    final PaperClassfyDetailBean bean;

    PaperClickListener(PaperClassifyAdapter adapter, PaperClassfyDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // bean.getId() is read at click time, so the extra carries the bean's id as it is then.
        adapter.context.startActivity(new Intent(adapter.context, PaperDetailActivity.class)
                .putExtra(PaperDetailActivity.paperIdKey, bean.getId()));
    }
}
