/*
 * Reacts to a tap in a history list. Only an entry with type "1" opens PaperDetailActivity,
 * passing its paper id under PaperDetailActivity.paperIdKey. Types "0" and any other value start
 * nothing.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.entity.PaperHistory;
import com.welvirex.bigoedx.viewimpl.PaperDetailActivity;

import java.util.List;

class PaperHistoryItemClickListener implements AdapterView.OnItemClickListener
{
    final PaperHistoryAdapter2 adapter;

    /**
     * Raw list of PaperHistory entries, cast on each access; its order must match the list being
     * tapped.
     */
    final List histories;

    PaperHistoryItemClickListener(PaperHistoryAdapter2 adapter, List histories)
    {
        this.adapter = adapter;
        this.histories = histories;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The type is compared as a string, so an entry with a null type would throw here.
        if(((PaperHistory)histories.get(i)).getType().equals("1"))
        {
            adapter.context.startActivity((new Intent(adapter.context, PaperDetailActivity.class)).putExtra(PaperDetailActivity.paperIdKey, ((PaperHistory)histories.get(i)).getPaperId()));
        }
        else if(((PaperHistory)histories.get(i)).getType().equals("0"))
        {

        }
    }
}
