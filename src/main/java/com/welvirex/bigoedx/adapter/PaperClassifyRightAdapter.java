package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.TreeNodeBean;
import com.welvirex.bigoedu.view.MyGridView;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Lists top-level category nodes. Each row shows the node name and a nested grid of its children,
 * built with PaperClassfyRightAdapter. Taps in that grid go to a PaperClassifyItemClickListener
 * bound to the same node. The split line is hidden only under the last row.
 */
public class PaperClassifyRightAdapter extends BaseListAdapter
{

    public PaperClassifyRightAdapter(Context context)
    {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TreeNodeBean treeNodeBean = (TreeNodeBean)items.get(position);
        ViewHolder holder;
        if(convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.paper_classfy_right_item,null);
            holder.titleText = (TextView)convertView.findViewById(R.id.id_paper_classfy_right_title);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.id_paper_classfy_right_gridview);
            holder.splitLine = convertView.findViewById(R.id.id_split_line);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row may carry the other state from
        // its previous position.
        if(position == items.size()-1)
        {
            holder.splitLine.setVisibility(View.GONE);
        }
        else
        {
            holder.splitLine.setVisibility(View.VISIBLE);
        }
        holder.titleText.setText(treeNodeBean.getName());
        // A new grid adapter and click listener are created on every bind, so a recycled row
        // always points at the current node's children.
        PaperClassfyRightAdapter rightAdapter = new PaperClassfyRightAdapter(context,treeNodeBean.getChildren());
        holder.gridView.setAdapter(rightAdapter);
        holder.gridView.setOnItemClickListener(new PaperClassifyItemClickListener(this,treeNodeBean));
        return convertView;
    }

    class ViewHolder
    {
        TextView titleText;
        MyGridView gridView;//右侧的子目录
        View splitLine;
    }
}
