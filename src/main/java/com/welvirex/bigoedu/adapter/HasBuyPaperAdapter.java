/*
 * Lists the papers the user has bought by name, using the course-relate row layout and data from
 * BaseListAdapter's mListData. Each row shows its name and a split line, and only the last row
 * hides the split line.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.HasBuyPaperBean;
import com.zhy.autolayout.utils.AutoUtils;

public class HasBuyPaperAdapter extends BaseListAdapter {


    public HasBuyPaperAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Items must be HasBuyPaperBean or this cast throws ClassCastException.
        HasBuyPaperBean hasBuyPaperBean = (HasBuyPaperBean) mListData.get(position);
        HasBuyPaperViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_course_relate_item_layout, null);
            viewHolder = new HasBuyPaperViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.id_main_course_item_title);
            viewHolder.splitLine = convertView.findViewById(R.id.id_split_line);
            convertView.setTag(viewHolder);

            // AutoUtils scales each row once, when it is first inflated.
            AutoUtils.auto(convertView);
        } else {
            viewHolder = (HasBuyPaperViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(hasBuyPaperBean.getName());

        // With 4 papers only position 3 hides the line; the else branch restores it for recycled
        // rows shown at other positions.
        if (position == mListData.size() - 1) {
            viewHolder.splitLine.setVisibility(View.GONE);
        } else {
            viewHolder.splitLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class HasBuyPaperViewHolder {
        TextView nameText;
        View splitLine;
    }
}
