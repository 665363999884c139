/*
 * Lists paper histories grouped by time string, each row showing the time as a title above a
 * nested MyListViews. On every bind the adapter queries ErrorDbManager for the histories of that
 * time. It then builds a fresh PaperHistoryAdapter over them and attaches a
 * PaperHistoryClickListener given that same list, so tap positions match the nested rows.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.entity.PaperHistory;
import com.welvirex.bigoedu.entity.PaperHistoryTime;
import com.welvirex.bigoedu.view.MyListViews;

import java.util.List;

public class PaperHistoryTimeAdapter extends BaseListAdapter {

    public PaperHistoryTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaperHistoryTime time = (PaperHistoryTime) mListData.get(position);

        PaperHistoryTimeHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.main_exercise_layout, null);
            holder = new PaperHistoryTimeHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.id_main_exercise_classfy_title);
            holder.listView = (MyListViews) convertView.findViewById(R.id.id_list_view);

            convertView.setTag(holder);

            //AutoLayout 适配
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);

        } else {
            holder = (PaperHistoryTimeHolder) convertView.getTag();
        }

        // The returned instance is not kept; the query below goes through a static call.
        ErrorDbManager.getInstance();
        // The database is read on each getView, including for recycled rows, so scrolling back to
        // a row repeats the query.
        List<PaperHistory> histories = ErrorDbManager.getPaperHistoriesByTime(time.getTimestr());

        // A new nested adapter and listener replace whatever a recycled row held, so a reused
        // nested list never shows the previous group's histories.
        holder.listView.setAdapter(new PaperHistoryAdapter(mContext, histories));
        holder.titleView.setText(time.getTimestr());

        holder.listView.setOnItemClickListener(new PaperHistoryClickListener(this, histories));

        return convertView;
    }

    class PaperHistoryTimeHolder {
        TextView titleView;
        MyListViews listView;
    }
}
