/*
 * Renders the left-hand list of second-level classifications, where each row shows its title and
 * is highlighted by the bean's own isChoiced flag. This class holds no selection state: the
 * highlight changes only when those flags change and the list is redrawn. Items come from
 * BaseListAdapter's mListData and must be CourseClassfySecondBean, or the cast fails.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.CourseClassfySecondBean;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class CourseClassifySecondAdapter extends BaseListAdapter {


    public CourseClassifySecondAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cast throws ClassCastException if the base list holds any other type.
        CourseClassfySecondBean classfySecondBean = (CourseClassfySecondBean) mListData.get(position);
        SecondClassifyViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new SecondClassifyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_classfy_left_layout, null);
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.id_course_classfy_left_image);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.id_course_classfy_left_title);
            // The row's root layout is kept so its background can be switched along with the
            // title's.
            viewHolder.layout = (AutoRelativeLayout) convertView.findViewById(R.id.id_layout);
            convertView.setTag(viewHolder);

            // Scales only new rows; recycled ones were scaled when they were first inflated.
            AutoUtils.auto(convertView);
        } else {
            viewHolder = (SecondClassifyViewHolder) convertView.getTag();
        }
        viewHolder.titleText.setText(classfySecondBean.getTitle());
        // A chosen row gets a white background on both the row and the title, green text and a
        // visible marker icon. Other rows use click_white_bg, import_text_color and hide the icon.
        // Both branches set all four properties, so a recycled row never mixes states.
        if (classfySecondBean.isChoiced()) {
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.titleText.setTextColor(mContext.getResources().getColor(R.color.green_1));
            viewHolder.titleText.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.iconImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.click_white_bg));
            viewHolder.titleText.setTextColor(mContext.getResources().getColor(R.color.import_text_color));
            viewHolder.titleText.setBackgroundColor(mContext.getResources().getColor(R.color.click_white_bg));
            viewHolder.iconImage.setVisibility(View.GONE);

        }
        return convertView;
    }

    class SecondClassifyViewHolder {
        TextView titleText;
        ImageView iconImage;
        AutoRelativeLayout layout;
    }

}
