/*
 * Lists PaperInfoBean items: each row puts the bean's getId() value in the title view and
 * getContent() in the classify view, reusing rows through a ViewHolder.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.PaperInfoBean;
import com.zhy.autolayout.utils.AutoUtils;

public class HotPaperAdapter extends BaseListAdapter
{

    public HotPaperAdapter(Context context)
    {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        PaperInfoBean paperInfoBean = (PaperInfoBean)items.get(position);
        if(convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hot_paper_item_layout,null);
            holder.titleText = (TextView) convertView.findViewById(R.id.id_hot_paper_title);
            holder.classifyText = (TextView) convertView.findViewById(R.id.id_hot_paper_classfy_text);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The title view receives getId(), not a name field.
        holder.titleText.setText(paperInfoBean.getId());
        holder.classifyText.setText(paperInfoBean.getContent());
        return convertView;
    }

    class ViewHolder
    {
        TextView titleText;
        TextView classifyText;
    }
}
