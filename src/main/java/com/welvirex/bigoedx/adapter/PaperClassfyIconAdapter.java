/*
 * Binds PaperStatBean items to icon cells with a name. An item whose id is "-1" is drawn from a
 * bundled mipmap, and every other item goes through ImageDisplayer. Cells reuse a ViewHolder
 * stored in the view's tag.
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

public class PaperClassfyIconAdapter extends BaseListAdapter<PaperStatBean> {
    public PaperClassfyIconAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PaperStatBean stat=items.get(i);
        ViewHolder holder=null;
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.fragment_paper_classfy_item,null);
            holder=new ViewHolder();
            holder.nameView=(TextView)view.findViewById(R.id.id_classfy_name);
            holder.iconView=(ImageView)view.findViewById(R.id.id_classfy_icon);
            view.setTag(holder);
            AutoUtils.auto(view);
        }
        else{
            holder=(ViewHolder)view.getTag();
        }
        // The id is compared as a string, so only exactly "-1" selects the bundled
        // icon_paper_classfy_more image.
        if(stat.getId().equals("-1"))
            holder.iconView.setImageResource(R.mipmap.icon_paper_classfy_more);
        else{
            // The stat's count value is stored as the icon view's tag and then passed to
            // displayImage2 together with that view.
            holder.iconView.setTag(stat.getCount());
            ImageDisplayer.getInstance().displayImage2(stat.getCount(),holder.iconView);
        }
        holder.nameView.setText(stat.getName());
        return view;
    }
    class ViewHolder{
        TextView nameView;
        ImageView iconView;
    }
}
