/*
 * RecyclerView adapter for the home feed, mixing five kinds of rows in one list. Each
 * HomeCourseItem's getType picks the view type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills it. Header, course and classify rows report clicks
 * through OnItemClickListener, using small listener classes that read this adapter's listener
 * field. Hot course cards are instead built by addHotCourses and open activities themselves
 * through HotCourseClickListener, which uses this adapter's context.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.entity.BannerItem;
import com.welvirex.bigoedx.entity.HomeCourseItem;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.ImageDisplayer;
import com.welvirex.bigoedx.view.rollviewpager.RollPagerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Package-visible so the click listener classes can read it when a click happens. While it is
	 * null, onBindViewHolder attaches no click handlers.
	 */
	OnItemClickListener listener;
	/**
	 * Package-visible because HotCourseClickListener starts activities with it.
	 */
	Context context;
	private LayoutInflater inflater;
	private List<HomeCourseItem> items = new ArrayList<HomeCourseItem>();
	/**
	 * Temporary references reused by addHotCourses. Each loop pass overwrites them, so afterwards
	 * they point at the last card built.
	 */
	private View hotCourseView;
	private SimpleDraweeView hotCourseImage;
	private TextView hotCourseTitle;
	/**
	 * Pixel margin computed once per adapter by CommonUtils.dpToPx with 10. It is applied to the
	 * outer side of the first and last hot course cards.
	 */
	private int edgePadding = CommonUtils.dpToPx(MyApplication.getAppContext(),
			10.0F);
	private int itemSpacing = CommonUtils.dpToPx(MyApplication.getAppContext(),
			5.0F);

	public HomeCourseAdapter(Context context, List<HomeCourseItem> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The list is kept by reference, and getItemCount calls size on it, so it must not be
		// null.
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Must be called before rows are bound. Handlers are attached during binding only while the
	 * listener is non-null, so rows bound earlier get none until they are bound again.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// The cast is redundant with the list's type. The item at this position drives every case
		// below.
		final HomeCourseItem temp = (HomeCourseItem) items.get(position);
		// view types: 1 classify header, 2 course, 3 banner, 4 hot courses, 5 classify entry
		switch (getItemViewType(position)) {
		case 1:
			final ClassifyHeaderViewHolder holder1 = (ClassifyHeaderViewHolder) holder;
			holder1.nameText.setText(temp.getName());
			if (listener != null) {
				holder1.itemView.setOnClickListener(new HeaderClickListener(this, holder, temp));
			}
			break;
		case 2:
			final CourseViewHolder holder2 = (CourseViewHolder) holder;
			// When the URL is null, setImageURI is skipped and the image view is left as it was.
			if (temp.getImageUrl() != null) {
				holder2.coverImage.setImageURI(temp.getImageUrl());
			}
			holder2.titleText.setText(temp.getTitle());
			// Tag cases: online "1" with offline "1" shows both left tags. Online only shows just
			// the right-hand online tag. Offline only shows the offline tag. Any other pair hides
			// all three.
			if (temp.getOnline().equals("1")) {
				if (temp.getOffline().equals("1")) {
					holder2.onlineText.setVisibility(View.VISIBLE);
					holder2.offlineText.setVisibility(View.VISIBLE);
					holder2.onlineRightText.setVisibility(View.GONE);
				} else {
					holder2.onlineText.setVisibility(View.GONE);
					holder2.offlineText.setVisibility(View.GONE);
					holder2.onlineRightText.setVisibility(View.VISIBLE);
				}
			} else {
				if (temp.getOffline().equals("1")) {
					holder2.onlineText.setVisibility(View.GONE);
					holder2.offlineText.setVisibility(View.VISIBLE);
					holder2.onlineRightText.setVisibility(View.GONE);
				} else {
					holder2.onlineText.setVisibility(View.GONE);
					holder2.offlineText.setVisibility(View.GONE);
					holder2.onlineRightText.setVisibility(View.GONE);
				}
			}
			// Only the exact strings "0.00" or "0" count as free. Otherwise the price is shown
			// with a currency sign, so "9.9" shows "￥9.9".
			if (temp.getPrice().equals("0.00") || temp.getPrice().equals("0")) {
				holder2.costText.setVisibility(View.GONE);
				holder2.freeText.setVisibility(View.VISIBLE);
			} else {
				holder2.costText.setVisibility(View.VISIBLE);
				holder2.freeText.setVisibility(View.GONE);
				holder2.costText.setText("￥" + temp.getPrice());
			}
			if (listener != null) {
				holder2.itemView.setOnClickListener(new CourseItemClickListener(this, holder, temp));
			}
			break;
		case 3:
			final BannerViewHolder bannerHolder = (BannerViewHolder) holder;
			// A new BannerAdapter is built on every bind from the item's banner list and handed to
			// the pager, replacing its previous pages. The values 3000 and 800 go to
			// RollPagerView's play delay and animation duration.
			BannerAdapter bannerAdapter = new BannerAdapter(
					bannerHolder.bannerPager, temp.getBanners(), context);
			bannerHolder.bannerPager.setPlayDelay(3000);
			bannerHolder.bannerPager.setAnimationDurtion(800);
			bannerHolder.bannerPager.setAdapter(bannerAdapter);
			break;
		case 4:
			final HotCourseViewHolder hotHolder = (HotCourseViewHolder) holder;
			// Clearing first stops a recycled holder from stacking cards from an earlier bind next
			// to the new ones.
			hotHolder.hotLayout.removeAllViews();
			// Hot courses come from the same getBanners field as banners, as a list of BannerItem.
			addHotCourses(hotHolder.hotLayout, temp.getBanners());
			break;
		case 5:
			final ClassifyViewHolder classifyHolder = (ClassifyViewHolder) holder;
			// the entry at position 4 shows the "more" icon
			if (position == 4) {
				// The adapter position decides this, so the icon stays on position 4 even if rows
				// before it are added or removed.
				classifyHolder.image
						.setImageResource(R.mipmap.icon_course_classfy_more);
			} else {
				// Every other classify entry loads its icon from the item's icon URL through
				// ImageDisplayer.
				ImageDisplayer.getInstance().displayImage2(temp.getIconUrl(), classifyHolder.image);
			}
			classifyHolder.titleText.setText(temp.getName());
			if (listener != null) {
				holder.itemView.setOnClickListener(new ClassifyClickListener(this, holder, temp));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Inflates one card per BannerItem and adds them in order to the layout. Each card gets an
	 * image, a title, edge margins and a click listener bound to its index.
	 */
	public void addHotCourses(AutoLinearLayout hotLayout,
			final List<BannerItem> hotCourses) {
		if (hotCourses != null) {
			int siz = hotCourses.size();
			for (int i = 0; i < siz; i++) {
				LinearLayout.LayoutParams lp;
				lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				// With 3 cards, the first gets a left margin of edgePadding, the middle none, and
				// the last a right margin. With a single card only the first branch runs, so it
				// gets only the left margin.
				if (i == 0) {
					lp.setMargins(edgePadding, 0, 0, 0);
				} else if (i == siz - 1) {
					lp.setMargins(0, 0, edgePadding, 0);
				} else {
					lp.setMargins(0, 0, 0, 0);
				}
				hotCourseView = LayoutInflater.from(context).inflate(
						R.layout.activity_hot_course_item, null);
				hotCourseImage = (SimpleDraweeView) hotCourseView
						.findViewById(R.id.id_hot_course_imageview);
				hotCourseTitle = (TextView) hotCourseView
						.findViewById(R.id.id_hot_course_title);
				hotCourseImage.setImageURI(hotCourses.get(i).getImageUrl());
				hotCourseTitle.setText(hotCourses.get(i).getTitle());
				// The index is fixed per pass, so each card's listener opens its own entry in
				// hotCourses.
				final int pos = i;
				hotCourseView.setOnClickListener(new HotCourseClickListener(this, hotCourses, pos));
				hotLayout.addView(hotCourseView, lp);
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// The item's own type is used as the view type, so it must be 1 to 5 for
		// onCreateViewHolder to build a holder.
		return items.get(position).getType();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		View view;
		// Each type maps to one layout and holder: 1 header, 2 course, 3 banner pager, 4 hot
		// course row, 5 classify entry. Views are inflated against the parent without attaching
		// them.
		if (viewType == 1) {
			view = inflater
					.inflate(R.layout.course_classfy_four_item_layout,
							parent, false);
			holder = new ClassifyHeaderViewHolder(view);
		} else if (viewType == 2) {
			view = inflater.inflate(R.layout.course_gridview_item_layout,
					parent, false);
			holder = new CourseViewHolder(view);
		} else if (viewType == 3) {
			view = inflater.inflate(R.layout.recycle_test_scroll_view,
					parent, false);
			holder = new BannerViewHolder(view);
		} else if (viewType == 4) {
			view = inflater.inflate(R.layout.recycle_test_pull_view,
					parent, false);
			holder = new HotCourseViewHolder(view);
		} else if (viewType == 5) {
			view = inflater.inflate(R.layout.course_classfy_layout,
					parent, false);
			holder = new ClassifyViewHolder(view);
		}
		return holder;
	}

	/**
	 * Holder for a header row. It finds the name text and title layout once, then applies the
	 * autolayout adjustment to the item view.
	 */
	class ClassifyHeaderViewHolder extends RecyclerView.ViewHolder {
		TextView nameText;
		AutoRelativeLayout titleLayout;

		public ClassifyHeaderViewHolder(View itemView) {
			super(itemView);
			nameText = (TextView) itemView.findViewById(R.id.id_classfy_name);
			titleLayout = (AutoRelativeLayout) itemView
					.findViewById(R.id.id_title_layout);
			com.zhy.autolayout.utils.AutoUtils.auto(itemView);
		}

	}

	/**
	 * Holder for a classify entry, with an icon image and a title found once at creation.
	 */
	class ClassifyViewHolder extends RecyclerView.ViewHolder {
		TextView titleText;
		ImageView image;

		public ClassifyViewHolder(View itemView) {
			super(itemView);
			titleText = (TextView) itemView.findViewById(R.id.id_classfy_title);
			image = (ImageView) itemView.findViewById(R.id.id_classfy_image);
			com.zhy.autolayout.utils.AutoUtils.auto(itemView);
		}

	}

	/**
	 * Holder for a course row. It caches the cover, title, price, free label and three tag views
	 * that onBindViewHolder toggles.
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
			coverImage = (SimpleDraweeView) itemView
					.findViewById(R.id.id_course_image);
			titleText = (TextView) itemView
					.findViewById(R.id.id_course_title);
			costText = (TextView) itemView
					.findViewById(R.id.id_course_item_cost_text);
			freeText = (TextView) itemView
					.findViewById(R.id.id_course_item_free_text);
			onlineText = (TextView) itemView.findViewById(R.id.id_online_text);
			offlineText = (TextView) itemView
					.findViewById(R.id.id_offline_text);
			onlineRightText = (TextView) itemView.findViewById(R.id.id_online_right_text);
			com.zhy.autolayout.utils.AutoUtils.auto(itemView);
		}
	}

	/**
	 * Holder for the hot course row. Its hotLayout is the container that addHotCourses fills with
	 * cards.
	 */
	class HotCourseViewHolder extends RecyclerView.ViewHolder {
		AutoLinearLayout hotLayout;

		public HotCourseViewHolder(View itemView) {
			super(itemView);
			hotLayout = (AutoLinearLayout) itemView
					.findViewById(R.id.id_course_hot_layout);
			com.zhy.autolayout.utils.AutoUtils.auto(itemView);
		}

	}

	/**
	 * Holder for the banner row, wrapping the RollPagerView that gets a new BannerAdapter on each
	 * bind.
	 */
	class BannerViewHolder extends RecyclerView.ViewHolder {
		RollPagerView bannerPager;

		public BannerViewHolder(View itemView) {
			super(itemView);
			bannerPager = (RollPagerView) itemView
					.findViewById(R.id.id_banner_view_pager);
			com.zhy.autolayout.utils.AutoUtils.auto(itemView);
		}

	}

	// 定义接口为回调做准备
	public interface OnItemClickListener {
		/**
		 * The second argument is a code equal to the row's view type (1 header, 2 course, 5
		 * classify entry), not a position. The id is the classify id for headers and the item id
		 * otherwise.
		 */
		void onItemClick3(View view, int postion, String itemId);
	}
}
