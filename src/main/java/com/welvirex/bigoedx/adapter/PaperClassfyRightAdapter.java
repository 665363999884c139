/*
 * Lists TreeNodeBean children in the right column as plain text rows, using the list passed to the
 * constructor and a ViewHolder cached in each row's tag.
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

import java.util.List;

public class PaperClassfyRightAdapter extends BaseListAdapter<TreeNodeBean> {
    public PaperClassfyRightAdapter(Context context, List<TreeNodeBean> items) {
        super(context);
        // Stores the caller's list itself in the inherited items field, so getView reads whatever
        // that list holds at the time it draws.
        this.items=items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TreeNodeBean node=items.get(i);
        ViewHolder holder=null;
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.paper_classfy_right_child_item,null);
            holder=new ViewHolder();
            holder.textView=(TextView)view.findViewById(R.id.id_paper_classfy_right_child_text);
            view.setTag(holder);
            AutoUtils.auto(view);
        }
        else{
            holder=(ViewHolder)view.getTag();
        }
        // The node's name is used as the visible text.
        holder.textView.setText(node.getName());
        return view;
    }
    class ViewHolder{
        TextView textView;
    }
}
