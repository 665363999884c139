/*
 * Click handler bound to one row of PaperFragment; it opens PaperDetailActivity for that row's
 * course id.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedx.entity.Course;

import java.util.List;

class PaperItemClickListener implements View.OnClickListener {

    final PaperFragment owner;
    final List items;
    final int position;

    PaperItemClickListener(PaperFragment owner, List items, int position) {
        this.owner = owner;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The raw items list is read and its element cast to Course at click time, so the click
        // uses whatever sits at position then.
        owner.startActivity(new Intent(owner.getActivity(), PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey, ((Course) items.get(position)).getId()));
    }
}
