/*
 * Binds PaperStatBean items to cells that show an icon and a name, using the items and context
 * held by BaseListAdapter and a ViewHolder kept in each cell's tag.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.PaperStatBean;
import com.welvirex.bigoedx.util.ImageDisplayer;
import com.zhy.autolayout.utils.AutoUtils;

public class ClassifyAdapter extends BaseListAdapter<PaperStatBean> {
    public ClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PaperStatBean stat=items.get(i);
        ViewHolder holder=null;
        // A new cell is inflated, its views are looked up once and AutoUtils scaling is applied
        // once; a recycled cell gets its holder back from the tag.
        if(view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.fragment_paper_classfy_item,null);
            holder.iconView=(ImageView)view.findViewById(R.id.id_classfy_icon);
            holder.nameView=(TextView)view.findViewById(R.id.id_classfy_name);
            view.setTag(holder);
            AutoUtils.auto(view);
        }
        else{
            holder=(ViewHolder)view.getTag();
        }
        // The icon view is handed to ImageDisplayer.displayImage2 together with the stat's count
        // value.
        ImageDisplayer.getInstance().displayImage2(stat.getCount(),holder.iconView);
        holder.nameView.setText(stat.getName());
        return view;
    }

    class ViewHolder{
        ImageView iconView;
        TextView nameView;
    }
}
