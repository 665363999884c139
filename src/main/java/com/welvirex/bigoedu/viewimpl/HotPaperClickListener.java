/*
 * Click listener bound to one position in a hot paper list. A click opens PaperDetailActivity with
 * that paper's exam id under paperIdKey.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedu.entity.HotPaperBean;

import java.util.List;

class HotPaperClickListener implements View.OnClickListener {
    private final PaperFragment fragment;
    /**
     * Raw list: the element at position must be a HotPaperBean, or the cast in onClick throws
     * ClassCastException.
     */
    private final List papers;
    private final int position;

    HotPaperClickListener(PaperFragment fragment, List papers, int position) {
        this.fragment = fragment;
        this.papers = papers;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), PaperDetailActivity.class)
            .putExtra(PaperDetailActivity.paperIdKey, ((HotPaperBean) papers.get(position))
                .getExam_id()));
    }
}
