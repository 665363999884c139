/*
 * Binds PaperClassfyDetailBean items to rows that show a title and either a price or a free label,
 * with the divider hidden on the final row. Views are cached in a ViewHolder kept in the row's
 * tag.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.zhy.autolayout.utils.AutoUtils;

public class PaperClassfyAdapter extends BaseListAdapter<PaperClassfyDetailBean> {
    public PaperClassfyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PaperClassfyDetailBean bean=items.get(i);
        ViewHolder holder=null;
        if(view==null){
            holder=new ViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.paper_classfy_item_layout,null);
            holder.imageView=(ImageView)view.findViewById(R.id.id_classfy_item_image);
            holder.costView=(TextView)view.findViewById(R.id.id_classfy_item_cost);
            holder.titleView=(TextView)view.findViewById(R.id.id_classfy_item_title);
            holder.freeView=(TextView)view.findViewById(R.id.id_classfy_item_free);
            holder.divider=(View)view.findViewById(R.id.id_split_line);
            view.setTag(holder);
            // This calls autoPadding, unlike the other adapters, which call auto on freshly inflated views.
            AutoUtils.autoPadding(view);
        }
        else{
            holder=(ViewHolder)view.getTag();
        }
        // The divider is hidden only for the last position and set back to visible elsewhere,
        // because rows are reused.
        if(i==(items.size()-1)){
            holder.divider.setVisibility(View.GONE);
        }
        else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(bean.getTitle());
        // The price is compared as text, so only the exact strings "0.00" and "0" count as free,
        // while "12.50" shows as "￥12.50". Both labels are set in each branch, so a reused row
        // never shows both.
        if(bean.getPrice().equals("0.00") || bean.getPrice().equals("0")){
            holder.costView.setVisibility(View.GONE);
            holder.freeView.setVisibility(View.VISIBLE);
        }
        else{
            holder.costView.setVisibility(View.VISIBLE);
            holder.costView.setText("￥"+bean.getPrice());
            holder.freeView.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder{
        ImageView imageView;
        TextView titleView;
        TextView costView;
        TextView freeView;
        View divider;
    }
}
