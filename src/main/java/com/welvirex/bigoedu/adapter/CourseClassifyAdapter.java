/*
 * Fills a RecyclerView with a mixed classification page. Each entry's getTypes() picks one of five
 * layouts: a title row (1), a course card (2), an auto-playing banner pager (3), a horizontal
 * strip of hot-course banners (4) and a classification icon cell (5). onCreateViewHolder and
 * onBindViewHolder both switch on that same value, so each type number must stay paired with its
 * holder class. Clicks on types 1, 2 and 5 go through small listener classes to one
 * OnItemClickListener, which receives that type code and an id. Banner clicks open screens
 * directly through BannerClickListener2.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.entity.CourseClassfyChange;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.ImageLoader2;
import com.welvirex.bigoedu.view.rollviewpager.RollPagerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so that BannerClickListener2 can start activities with it.
     */
    Context context;
    private LayoutInflater inflater;

    /**
     * The constructor replaces this empty list with the caller's list, which the adapter then
     * reads directly.
     */
    private List<CourseClassfyChange> changes = new ArrayList<>();
    /**
     * These three fields are overwritten for each banner that addBannerItems builds, so after a
     * bind they refer to the last banner inflated.
     */
    private View headerView;
    private SimpleDraweeView bannerImage;
    private TextView bannerTitle;
    /**
     * Converted once per adapter through the application context; it is the 10 dp outer gap before
     * the first and after the last hot banner.
     */
    private int edgeMargin = DensityUtils.dpToPx(MyApplication.getContext(), 10.0F);
    private int innerMargin = DensityUtils.dpToPx(MyApplication.getContext(), 5.0F);



    public CourseClassifyAdapter(Context context, List<CourseClassfyChange> changes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.changes = changes;
    }

    @Override
    public int getItemCount() {
        return changes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The entry is fetched once. Its type, read again through getItemViewType, picks the cast,
        // which matches because onCreateViewHolder built the holder for that same type.
        CourseClassfyChange change = changes.get(position);

        switch (getItemViewType(position)) {
            case 1:
                FourItemViewHolder fourHolder = (FourItemViewHolder) holder;
                fourHolder.nameText.setText(change.getTitle());
                // The click handler is attached only if a listener was set before this bind.
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new ClassifyTitleClickListener(this, holder, change));
                }
                break;
            case 2:
                CourseViewHolder courseHolder = (CourseViewHolder) holder;
                if (change.getMobile_min_cover() != null) {
                    courseHolder.coverImage.setImageURI(change.getMobile_min_cover());
                }
                courseHolder.titleText.setText(change.getName());

                // Online "1" with offline "1" shows both tags, online alone shows only the
                // right-side online tag, offline alone shows the offline tag, and neither hides
                // all three. A null online or offline string throws NullPointerException here.
                if (change.getOnline().equals("1")) {
                    if (change.getOffline().equals("1")) {
                        courseHolder.onlineText.setVisibility(View.VISIBLE);
                        courseHolder.offlineText.setVisibility(View.VISIBLE);
                        courseHolder.onlineRightText.setVisibility(View.GONE);
                    } else {
                        courseHolder.onlineText.setVisibility(View.GONE);
                        courseHolder.offlineText.setVisibility(View.GONE);
                        courseHolder.onlineRightText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (change.getOffline().equals("1")) {
                        courseHolder.onlineText.setVisibility(View.GONE);
                        courseHolder.offlineText.setVisibility(View.VISIBLE);
                        courseHolder.onlineRightText.setVisibility(View.GONE);
                    } else {
                        courseHolder.onlineText.setVisibility(View.GONE);
                        courseHolder.offlineText.setVisibility(View.GONE);
                        courseHolder.onlineRightText.setVisibility(View.GONE);
                    }
                }


                // Only the exact strings "0.00" and "0" count as free; any other text shows as a
                // cost, so "29.90" becomes "￥29.90".
                if (change.getPromote_price().equals("0.00") || change.getPromote_price().equals("0")) {
                    courseHolder.costText.setVisibility(View.GONE);
                    courseHolder.freeText.setVisibility(View.VISIBLE);
                } else {
                    courseHolder.costText.setVisibility(View.VISIBLE);
                    courseHolder.freeText.setVisibility(View.GONE);
                    courseHolder.costText.setText("￥" + change.getPromote_price());
                }

                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new ClassifyItemClickListener(this, holder, change));
                }
                break;
            case 3:
                BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                // A fresh pager adapter is built from this entry's ad list on every bind, because
                // a recycled holder may have shown another entry's ads.
                BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(
                        bannerHolder.rollPager, change.getAdList(), context);
                bannerHolder.rollPager.setPlayDelay(3000);
                bannerHolder.rollPager.setAnimationDurtion(800);
                bannerHolder.rollPager.setAdapter(bannerPagerAdapter);
                break;
            case 4:
                HotCourseViewHolder hotViewHolder = (HotCourseViewHolder) holder;
                // Holders are recycled, so without clearing first a rebind would append the new
                // banners after the old ones.
                hotViewHolder.hotLayout.removeAllViews();
                addBannerItems(hotViewHolder.hotLayout, change.getAdList());
                break;
            case 5:
                ClassifyViewHolder thirdHolder = (ClassifyViewHolder) holder;
                // This tests the absolute adapter position, so the fixed icon lands on the fifth
                // entry of the whole list whatever its data; its title still comes from the entry.
                if (position == 4) {
                    // the item at position 4 always shows the "more" icon
                    thirdHolder.iconImage.setImageResource(R.mipmap.icon_course_classfy_more);
                } else {
                    ImageLoader2.getInstance().display(change.getMo_icon_url(), thirdHolder.iconImage);
                }
                thirdHolder.titleText.setText(change.getTitle());

                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new ClassifyCourseClickListener(this, holder, change));
                }
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the data; a value outside 1 to 5 leaves onCreateViewHolder
        // with a null holder.
        return changes.get(position).getTypes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Each inflate passes parent with attachToRoot false: the parent supplies the layout
        // params, and RecyclerView attaches the view itself.
        if (viewType == 1) {
            View convertView = inflater.inflate(R.layout.course_classfy_four_item_layout, parent, false);
            holder = new FourItemViewHolder(convertView);
        } else if (viewType == 2) {
            View convertView = inflater.inflate(R.layout.course_gridview_item_layout, parent, false);
            holder = new CourseViewHolder(convertView);
        } else if (viewType == 3) {
            View convertView = inflater.inflate(R.layout.recycle_test_scroll_view, parent, false);
            holder = new BannerViewHolder(convertView);
        } else if (viewType == 4) {
            View convertView = inflater.inflate(R.layout.recycle_test_pull_view, parent, false);
            holder = new HotCourseViewHolder(convertView);
        } else if (viewType == 5) {
            View convertView = inflater.inflate(R.layout.course_classfy_layout, parent, false);
            holder = new ClassifyViewHolder(convertView);
        }
        return holder;
    }

    /**
     * Looks up every view of the course card once and scales the card with AutoUtils, so binding
     * only sets content and visibility.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView coverImage;
        TextView titleText;
        TextView onlineText;
        TextView offlineText;
        TextView costText;
        TextView freeText;
        TextView onlineRightText;


        public CourseViewHolder(View itemView) {
            super(itemView);
            coverImage = (SimpleDraweeView) itemView.findViewById(R.id.id_course_image);
            titleText = (TextView) itemView.findViewById(R.id.id_course_title);
            costText = (TextView) itemView.findViewById(R.id.id_course_item_cost_text);
            freeText = (TextView) itemView.findViewById(R.id.id_course_item_free_text);
            onlineText = (TextView) itemView.findViewById(R.id.id_online_text);
            offlineText = (TextView) itemView.findViewById(R.id.id_offline_text);
            onlineRightText = (TextView) itemView.findViewById(R.id.id_online_right_text);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holds the RollPagerView that onBindViewHolder gives a new adapter and timing on each bind.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        RollPagerView rollPager;

        public BannerViewHolder(View itemView) {
            super(itemView);
            rollPager = (RollPagerView) itemView.findViewById(R.id.id_banner_view_pager);

            AutoUtils.auto(itemView);
        }
    }

    /**
     * Holds the horizontal layout that addBannerItems clears and refills on each bind.
     */
    class HotCourseViewHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout hotLayout;

        public HotCourseViewHolder(View itemView) {
            super(itemView);
            hotLayout = (AutoLinearLayout) itemView.findViewById(R.id.id_course_hot_layout);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Icon cell holder: onBindViewHolder sets the icon from the fixed resource or ImageLoader2,
     * and the title from the entry.
     */
    class ClassifyViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView iconImage;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.id_classfy_title);
            iconImage = (ImageView) itemView.findViewById(R.id.id_classfy_image);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Title row holder; binding only writes nameText.
     */
    class FourItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        AutoRelativeLayout titleLayout;

        public FourItemViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.id_classfy_name);
            titleLayout = (AutoRelativeLayout) itemView.findViewById(R.id.id_title_layout);
            AutoUtils.auto(itemView);
        }
    }


    // 定义接口
    public interface OnItemClickListener {
        /**
         * The argument named position receives the type code (1 title, 2 course, 5
         * classification), and value receives the matching id, not an adapter index.
         */
        void onItemClick2(View view, int position,String value);
    }

    /**
     * Read by the three click-listener classes in this package; while it is null, binding attaches
     * no click handlers.
     */
    OnItemClickListener itemClickListener;

    // 设置item监听事件
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Builds one inflated view per banner into the given layout, with edgeMargin before the first
     * and after the last banner. With a single banner only the left margin applies, because the i
     * == 0 branch is checked first. A null list adds nothing.
     */
    public void addBannerItems(AutoLinearLayout horizontalLinearlayout, List<BannerDetailBean> bannerDetailBeens) {

        if (bannerDetailBeens != null) {
            int count = bannerDetailBeens.size();
            for (int i = 0; i < count; i++) {
                // Every child asks for MATCH_PARENT in both directions; how the children share the
                // strip depends on the target layout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                if (i == 0) {
                    /**
                     * 第一个imageView前面+10 dp
                     */
                    layoutParams.setMargins(edgeMargin, 0, 0, 0);
                } else if (i == (count - 1)) {
                    /**
                     * 最后一个imageView后面+10dp
                     */
                    layoutParams.setMargins(0, 0, edgeMargin, 0);
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                }

                // Inflating with a null root drops the item XML's own root params, so the params
                // built above are the ones used when the view is added.
                headerView = LayoutInflater.from(context).inflate(R.layout.activity_hot_course_item, null);
                bannerImage = (SimpleDraweeView) headerView.findViewById(R.id.id_hot_course_imageview);
                bannerTitle = (TextView) headerView.findViewById(R.id.id_hot_course_title);
                bannerImage.setImageURI(bannerDetailBeens.get(i).getBanner());
                bannerTitle.setText(bannerDetailBeens.get(i).getBanner_title());

                // The listener gets the list and the index, not the bean, and reads the banner
                // when clicked.
                final int bannerPosition = i;
                headerView.setOnClickListener(new BannerClickListener2(this, bannerDetailBeens, bannerPosition));

                horizontalLinearlayout.addView(headerView, layoutParams);
            }
        }
    }
}
