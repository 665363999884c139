/*
 * Draws the left column of a two-level classification list: each TreeNodeBean becomes a text row
 * whose colors show whether the node is expanded. Views are cached in a ViewHolder kept in the
 * row's tag.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.TreeNodeBean;
import com.zhy.autolayout.utils.AutoUtils;

public class PaperClassfyLeftAdapter extends BaseListAdapter<TreeNodeBean> {
    public PaperClassfyLeftAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TreeNodeBean node=items.get(i);
        ViewHolder holder=null;
        if(view==null){
            holder=new ViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.paper_classfy_left_item,null);
            holder.textView=(TextView)view.findViewById(R.id.id_paper_classfy_left_text);
            view.setTag(holder);
            AutoUtils.auto(view);
        }
        else{
            holder=(ViewHolder)view.getTag();
        }
        // An expanded node gets green_1 text on white, and any other node gets import_text_color
        // text on mycenter_bg. Both colors are set on every bind, so a reused row drops the
        // previous highlight.
        if(node.isExpanded()){
            holder.textView.setTextColor(context.getResources().getColor(R.color.green_1));
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        else{
            holder.textView.setTextColor(context.getResources().getColor(R.color.import_text_color));
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.mycenter_bg));
        }
        // The node's name is used as the label.
        holder.textView.setText(node.getName());
        return view;
    }
    class ViewHolder{
        TextView textView;
    }
}
