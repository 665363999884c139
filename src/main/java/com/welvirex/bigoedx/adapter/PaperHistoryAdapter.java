/*
 * Shows a history of attempted papers. Each row has a title, a completion percentage computed from
 * the finish and total counts, one of two action labels chosen by type, and a divider hidden on
 * the last row. The list comes from the constructor and is stored by reference in the inherited
 * items field.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.PaperHistory;
import com.welvirex.bigoedx.util.CommonUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PaperHistoryAdapter extends BaseListAdapter<PaperHistory> {
    public PaperHistoryAdapter(Context context, List<PaperHistory> items) {
        super(context);
        this.items=items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        PaperHistory item=items.get(i);
        if(view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.all_paper_history_item,null);
            holder.titleView=(TextView)view.findViewById(R.id.id_paper_recent_title);
            holder.viewLink=(TextView)view.findViewById(R.id.id_paper_paper_view);
            holder.testCenterView=(TextView)view.findViewById(R.id.id_test_center_view);
            holder.finishRateView=(TextView)view.findViewById(R.id.id_paper_has_finish_rate);
            holder.divider=(View)view.findViewById(R.id.id_history_item_split_line);
            AutoUtils.auto(view);
            view.setTag(holder);
        }
        else{
            holder=(ViewHolder)view.getTag();
        }
        holder.titleView.setText(item.getTitle());
        // Both counts go through CommonUtils.parseDoubleSafe, finish is divided by total and the
        // result is scaled by 100, and the double is printed as is; a finish of 3 and a total of 4
        // give "完成度：75.0%".
        holder.finishRateView.setText("完成度："+CommonUtils.parseDoubleSafe(item.getFinish())/CommonUtils.parseDoubleSafe(item.getTotal())*100.0+"%");
        // Type "1" shows the view link and hides the test center label, and type "0" does the
        // reverse.
        if(item.getType().equals("1")){
            holder.viewLink.setVisibility(View.VISIBLE);
            holder.testCenterView.setVisibility(View.GONE);
        }
        else if(item.getType().equals("0")){
            holder.viewLink.setVisibility(View.GONE);
            holder.testCenterView.setVisibility(View.VISIBLE);
        }
        // Only the last position hides its divider.
        if(i==(items.size()-1)){
            holder.divider.setVisibility(View.GONE);
        }
        else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    class ViewHolder{
        TextView titleView;
        TextView viewLink;
        TextView testCenterView;
        TextView finishRateView;
        View divider;
    }
}
