/*
 * Opens PaperDetailActivity for one paper row of the expandable paper list, passing the bean's
 * paper id under PaperDetailActivity.paperIdKey and starting it from the owning adapter's context.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedx.viewimpl.PaperDetailActivity;

class ChildClickListener2 implements View.OnClickListener{
    final PaperClassfyExpandAdapter adapter;
    final PaperClassfyDetailBean bean;
    ChildClickListener2(PaperClassfyExpandAdapter adapter,PaperClassfyDetailBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }
    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey,bean.getPaperId()));
    }
}
