/*
 * Renders the user's course rows from MyCourseBean items and wires two actions on each row. The
 * remove text reports the row position to the OnRemoveListener set through setListener. The
 * continue text opens that course's detail screen. The last-studied line appears only when the
 * bean has a non-empty study video number.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.entity.MyCourseBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 我的课程列表适配器；
 */
public class MyCourseAdapter extends BaseListAdapter {

    public MyCourseAdapter(Context context) {
        super(context);
    }

    /**
     * Package-private so MyCourseRemoveClickListener can call it. It must be set before any remove
     * text is tapped.
     */
    OnRemoveListener listener;

    public void setListener(OnRemoveListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // The bean is final so it can be handed to the continue listener created below.
        final MyCourseBean bean = (MyCourseBean) mListData.get(position);
        MyCourseViewHolder holder = null;
        if (v == null) {
            holder = new MyCourseViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.my_course_list_item, null);
            holder.coverImage = (SimpleDraweeView) v.findViewById(R.id.id_my_course_item_image);
            holder.titleView = (TextView) v.findViewById(R.id.id_my_course_item_title);
            holder.lastText = (TextView) v.findViewById(R.id.id_my_course_item_last_text);
            holder.removeText = (TextView) v.findViewById(R.id.id_my_course_remove_text);
            holder.continueText = (TextView) v.findViewById(R.id.id_my_course_continue_text);
            holder.timeLayout = (AutoRelativeLayout) v.findViewById(R.id.id_time_layout);
            v.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
        } else {
            holder = (MyCourseViewHolder) v.getTag();
        }

        holder.coverImage.setImageURI(bean.getMobile_min_cover());
        holder.titleView.setText(bean.getName());
        // Null and the empty string both hide the time layout. The GONE/VISIBLE pair is needed
        // because rows are recycled.
        if (bean.getStudy_video_num() != null && !bean.getStudy_video_num().equals("")) {
            holder.timeLayout.setVisibility(View.VISIBLE);
            // Uses the application context's strings around the number, e.g. prefix + "3" +
            // suffix.
            holder.lastText.setText(MyApplication.getContext().getString(R.string.fragment_my_course_last_indxe)
                    + bean.getStudy_video_num() + MyApplication.getContext().getString(R.string.fragment_my_course_last_index_text));
        } else {
            holder.timeLayout.setVisibility(View.GONE);
        }
        // Fresh listeners on each bind replace a recycled row's old ones. The position is fixed at
        // bind time, so the list must be redrawn after a removal for later taps to report current
        // positions.
        holder.removeText.setOnClickListener(new MyCourseRemoveClickListener(this, position));
        holder.continueText.setOnClickListener(new MyCourseContinueClickListener(this, bean));
        return v;
    }

    /**
     * 移除监听
     */
    public interface OnRemoveListener {
        /**
         * Receives the adapter position the row had when it was last bound.
         */
        void onRemove(int position);
    }


    class MyCourseViewHolder {
        SimpleDraweeView coverImage;
        TextView titleView;
        TextView lastText;
        TextView removeText;
        TextView continueText;
        AutoRelativeLayout timeLayout;
    }
}
