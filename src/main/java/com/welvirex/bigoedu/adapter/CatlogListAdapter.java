/*
 * Shows the same lesson-catalog rows as the catalog adapter: the "课时" label with chapter number,
 * the video title, a playing highlight for the matching id, and no divider under the last row.
 * Here the list and the selected id are fixed in the constructor, and no setter exists. Rows read
 * from BaseListAdapter's mListData, which this constructor fills.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.CatlogBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CatlogListAdapter extends BaseListAdapter {

    /**
     * Set only by the constructor, so highlighting a different lesson means building a new
     * adapter.
     */
    private String selectedId = "";

    /**
     * Stores the caller's list itself as mListData, so later changes to that list show on the next
     * refresh without copying.
     */
    public CatlogListAdapter(Context context, List<CatlogBean> catlogBeans, String id) {
        super(context);
        this.mListData = catlogBeans;
        selectedId = id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every item must be a CatlogBean or this cast throws ClassCastException.
        CatlogBean catlogBean = (CatlogBean) mListData.get(position);

        CatlogListViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new CatlogListViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_catlog_item_layout, null);
            viewHolder.periodText = (TextView) convertView.findViewById(R.id.id_period_text);
            viewHolder.periodTitleText = (TextView) convertView.findViewById(R.id.id_period_title_text);
            viewHolder.periodIcon = (ImageView) convertView.findViewById(R.id.id_period_image);
            viewHolder.periodLine = convertView.findViewById(R.id.id_period_line);
            convertView.setTag(viewHolder);

            // Scaling happens once per inflated row, since recycled rows come back already scaled.
            AutoUtils.auto(convertView);
        } else {
            viewHolder = (CatlogListViewHolder) convertView.getTag();
        }
        viewHolder.periodText.setText("课时" + catlogBean.getChapter_number());
        viewHolder.periodTitleText.setText(catlogBean.getVideo_title());

        // Null ids on beans throw here because getId() is the receiver; a null selected id simply
        // matches nothing.
        if (catlogBean.getId().equals(selectedId)) {
            viewHolder.periodIcon.setImageResource(R.mipmap.icon_course_catlog_playing);
            viewHolder.periodText.setTextColor(mContext.getResources().getColor(R.color.green_1));
            viewHolder.periodTitleText.setTextColor(mContext.getResources().getColor(R.color.green_1));
        } else {
            viewHolder.periodIcon.setImageResource(R.mipmap.icon_course_catlog_play);
            viewHolder.periodText.setTextColor(mContext.getResources().getColor(R.color.import_text_color));
            viewHolder.periodTitleText.setTextColor(mContext.getResources().getColor(R.color.import_text_color));
        }

        // For a list of 3, only position 2 hides the divider; the visible branch undoes it for
        // recycled views reused elsewhere.
        if (position == mListData.size() - 1) {
            viewHolder.periodLine.setVisibility(View.GONE);
        } else {
            viewHolder.periodLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class CatlogListViewHolder {
        TextView periodText;
        TextView periodTitleText;
        ImageView periodIcon;
        View periodLine;
    }
}
