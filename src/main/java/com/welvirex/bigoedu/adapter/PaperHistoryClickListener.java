/*
 * Handles taps on a nested paper-history list. The tapped position indexes the same histories list
 * that fed the nested adapter. A history of type "1" opens PaperDetailActivity with its paper id,
 * started through the owning adapter's context.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.entity.PaperHistory;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;

import java.util.List;

class PaperHistoryClickListener implements AdapterView.OnItemClickListener {

    final List histories;
    final PaperHistoryTimeAdapter adapter;

    PaperHistoryClickListener(PaperHistoryTimeAdapter adapter, List<PaperHistory> histories) {
        this.adapter = adapter;
        this.histories = histories;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only type "1" starts an activity; a type "0" history, or any other type, starts nothing.
        if (((PaperHistory) histories.get(position)).getType().equals("1")) {
            adapter.mContext.startActivity(new Intent(adapter.mContext, PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey, ((PaperHistory) histories.get(position)).getPaperId()));
        } else if (((PaperHistory) histories.get(position)).getType().equals("0")) {
        }
    }
}
