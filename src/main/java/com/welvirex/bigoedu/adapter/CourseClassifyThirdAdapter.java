/*
 * Renders the right-hand list of third-level classification titles from BaseListAdapter's
 * mListData. A row whose bean says isChoiced is drawn with green_1 text and every other row with
 * import_text_color, so selection lives in the beans. Rows are not passed through AutoUtils here.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.CourseClassfyThirdBean;

public class CourseClassifyThirdAdapter extends BaseListAdapter {


    public CourseClassifyThirdAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ThirdClassifyViewHolder thirdClassifyViewHolder = null;
        // Items must be CourseClassfyThirdBean or this cast throws.
        CourseClassfyThirdBean classfyThirdBean = (CourseClassfyThirdBean) mListData.get(position);

        // The holder is stored in the view's tag so recycled rows skip the lookup of the title
        // view.
        if (convertView == null) {
            thirdClassifyViewHolder = new ThirdClassifyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_classfy_right_layout, null);
            thirdClassifyViewHolder.titleText = (TextView) convertView.findViewById(R.id.id_course_classfy_right_title);
            convertView.setTag(thirdClassifyViewHolder);
        } else {
            thirdClassifyViewHolder = (ThirdClassifyViewHolder) convertView.getTag();
        }

        thirdClassifyViewHolder.titleText.setText(classfyThirdBean.getTitle());
        // Both branches set the colour, so a recycled row never keeps the previous row's
        // highlight.
        if (classfyThirdBean.isChoiced()) {
            thirdClassifyViewHolder.titleText.setTextColor(mContext.getResources().getColor(R.color.green_1));
        } else {
            thirdClassifyViewHolder.titleText.setTextColor(mContext.getResources().getColor(R.color.import_text_color));
        }

        return convertView;
    }

    class ThirdClassifyViewHolder {
        TextView titleText;
    }
}
