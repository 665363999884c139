/*
 * Shows test history grouped by time string. Each outer row holds one PaperHistoryTime and a
 * nested MyListViews of that time's PaperHistory entries. The entries are fetched from
 * PaperRepository on every bind, wrapped in a PaperHistoryAdapter, and given a
 * PaperHistoryItemClickListener that holds the same list, so taps resolve to the entries on
 * screen.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.entity.PaperHistory;
import com.welvirex.bigoedx.entity.PaperHistoryTime;
import com.welvirex.bigoedu.view.MyListViews;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

//历史测试记录第一层适配器
public class PaperHistoryAdapter2 extends BaseListAdapter
{

    public PaperHistoryAdapter2(Context context)
    {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PaperHistoryTime paperHistoryTime = (PaperHistoryTime)items.get(position);
        ViewHolder holder;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_exercise_layout,null);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.id_main_exercise_classfy_title);
            holder.listView = (MyListViews)convertView.findViewById(R.id.id_list_view);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The repository is queried on each bind, so a row reflects the stored histories at the
        // moment it is drawn.
        List<PaperHistory> histories = PaperRepository.getInstance().getPaperHistoriesByTime(paperHistoryTime.getTimestr());
        holder.listView.setAdapter(new PaperHistoryAdapter(context,histories));
        holder.titleText.setText(paperHistoryTime.getTimestr());
        // The listener gets the same list as the nested adapter, so a tapped index maps to the
        // entry shown there.
        holder.listView.setOnItemClickListener(new PaperHistoryItemClickListener(this,histories));
        return convertView;
    }

    class ViewHolder
    {
        TextView titleText;
        MyListViews listView;
    }
}
