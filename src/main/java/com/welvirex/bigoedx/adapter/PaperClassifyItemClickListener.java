/*
 * Handles a tap in a category's child grid by opening PaperBottomLevelClassfyActivity for the
 * tapped child. The activity gets the child's id and name as extras, and is started through the
 * owning adapter's context. The tapped position i is used directly as an index into
 * classify.getChildren(), so the grid's adapter must list those children in the same order.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.TreeNodeBean;
import com.welvirex.bigoedx.viewimpl.PaperBottomLevelClassfyActivity;

class  PaperClassifyItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * Supplies the context used to start the activity.
     */
    final PaperClassifyRightAdapter adapter;

    /**
     * Parent node whose children fill the tapped grid.
     */
    final TreeNodeBean classify;

    PaperClassifyItemClickListener(PaperClassifyRightAdapter adapter, TreeNodeBean classify)
    {
        this.adapter = adapter;
        this.classify = classify;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Both extras come from child i: "paper_classfy_id" holds its id and "paper_classfy_title"
        // holds its name.
        adapter.context.startActivity((new Intent(adapter.context, PaperBottomLevelClassfyActivity.class)).putExtra("paper_classfy_id", ((TreeNodeBean)classify.getChildren().get(i)).getId()).putExtra("paper_classfy_title", ((TreeNodeBean)classify.getChildren().get(i)).getName()));
    }
}
