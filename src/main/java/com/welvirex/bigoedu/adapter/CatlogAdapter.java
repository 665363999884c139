/*
 * Renders a course's lesson catalog, one row per lesson with the "课时" label plus chapter number
 * and the video title. The row whose id equals the selected id gets the playing icon and green
 * text. Rows come from BaseListAdapter's mListData. setSelectedId moves the highlight and asks the
 * list to redraw, and the last row hides its divider.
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

public class CatlogAdapter extends BaseListAdapter {

    /**
     * Compared with each row's id in getView, so it decides the single highlighted row.
     */
    private String selectedId = "";

    public CatlogAdapter(Context context) {
        super(context);
    }

    /**
     * notifyDataSetChanged makes the list rebind its visible rows, so the old playing row loses
     * its highlight and the new one gains it in the same pass.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cast means the base list must hold only CatlogBean objects, or a ClassCastException
        // is thrown here.
        CatlogBean catlogBean = (CatlogBean) mListData.get(position);

        CatlogViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new CatlogViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_catlog_item_layout, null);
            viewHolder.periodText = (TextView) convertView.findViewById(R.id.id_period_text);
            viewHolder.periodTitleText = (TextView) convertView.findViewById(R.id.id_period_title_text);
            viewHolder.periodIcon = (ImageView) convertView.findViewById(R.id.id_period_image);
            viewHolder.periodLine = convertView.findViewById(R.id.id_period_line);
            convertView.setTag(viewHolder);

            // AutoUtils scales each freshly inflated row once; recycled rows are already scaled,
            // which is why the call sits in the null branch.
            AutoUtils.auto(convertView);
        } else {
            viewHolder = (CatlogViewHolder) convertView.getTag();
        }
        viewHolder.periodText.setText("课时" + catlogBean.getChapter_number());
        viewHolder.periodTitleText.setText(catlogBean.getVideo_title());

        // getId() is the receiver of equals, so a bean with a null id throws; a null selectedId
        // leaves every row unhighlighted.
        if (catlogBean.getId().equals(selectedId)) {
            viewHolder.periodIcon.setImageResource(R.mipmap.icon_course_catlog_playing);
            viewHolder.periodText.setTextColor(mContext.getResources().getColor(R.color.green_1));
            viewHolder.periodTitleText.setTextColor(mContext.getResources().getColor(R.color.green_1));
        } else {
            viewHolder.periodIcon.setImageResource(R.mipmap.icon_course_catlog_play);
            viewHolder.periodText.setTextColor(mContext.getResources().getColor(R.color.import_text_color));
            viewHolder.periodTitleText.setTextColor(mContext.getResources().getColor(R.color.import_text_color));
        }

        // With 5 rows, only position 4 hides the divider; the else branch restores it because a
        // recycled last row can come back at another position.
        if (position == mListData.size() - 1) {
            viewHolder.periodLine.setVisibility(View.GONE);
        } else {
            viewHolder.periodLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class CatlogViewHolder {
        TextView periodText;
        TextView periodTitleText;
        ImageView periodIcon;
        View periodLine;
    }
}
