/*
 * Renders paper history rows, each with a title, a completion figure from the finish and total
 * counts, and one of two labels chosen by the history type. Rows are recycled through a tag-held
 * HistoryViewHolder. The divider is hidden on the last row.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.PaperHistory;
import com.welvirex.bigoedu.util.DensityUtils;

import java.util.List;

/* 卷子历史适配器 */
public class PaperHistoryAdapter extends BaseListAdapter {

    public PaperHistoryAdapter(Context context, List<PaperHistory> list) {
        super(context);
        mListData = list;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        PaperHistory history = (PaperHistory) mListData.get(position);
        HistoryViewHolder holder = null;
        if (v == null) {
            holder = new HistoryViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.all_paper_history_item, null);
            holder.titleView = (TextView) v.findViewById(R.id.id_paper_recent_title);
            holder.paperViewText = (TextView) v.findViewById(R.id.id_paper_paper_view);
            holder.testCenterText = (TextView) v.findViewById(R.id.id_test_center_view);
            holder.finishRateView = (TextView) v.findViewById(R.id.id_paper_has_finish_rate);
            holder.splitLine = v.findViewById(R.id.id_history_item_split_line);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
            v.setTag(holder);
        } else {
            holder = (HistoryViewHolder) v.getTag();
        }
        holder.titleView.setText(history.getTitle());
        // Finish is divided by total, multiplied by 100.0 and concatenated with "%" without
        // rounding or formatting. Whether the division keeps fractions depends on what
        // DensityUtils.parseNumber returns.
        holder.finishRateView.setText("完成度：" + DensityUtils.parseNumber(history.getFinish()) / DensityUtils.parseNumber(history.getTotal()) * 100.0 + "%");
        // Type "1" shows the paper label and type "0" the test centre label. Any other type leaves
        // both labels as the row last had them.
        if (history.getType().equals("1")) {
            holder.paperViewText.setVisibility(View.VISIBLE);
            holder.testCenterText.setVisibility(View.GONE);
        } else if (history.getType().equals("0")) {
            holder.paperViewText.setVisibility(View.GONE);
            holder.testCenterText.setVisibility(View.VISIBLE);
        }
        // Both branches are needed because a recycled row may carry the former last row's hidden
        // divider.
        if (position == mListData.size() - 1) {
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }
        return v;
    }

    class HistoryViewHolder {
        TextView titleView;
        TextView paperViewText;
        TextView testCenterText;
        TextView finishRateView;
        View splitLine;
    }
}
