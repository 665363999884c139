/*
 * Supplies one page per banner to a RollPagerView. Each page inflates banner_layout, loads the
 * banner URL into a Fresco SimpleDraweeView and attaches a BannerClickListener holding that
 * banner.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.view.rollviewpager.RollPagerView;
import com.welvirex.bigoedu.view.rollviewpager.adapter.RollPagerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends RollPagerAdapter {
    /**
     * The empty initial list is replaced by the constructor argument, which may be null.
     */
    private List<BannerDetailBean> banners = new ArrayList<>();
    /**
     * Package-private so BannerClickListener can start activities from it.
     */
    Context context;
    public BannerPagerAdapter(RollPagerView viewPager, List<BannerDetailBean> banners, Context context) {
        super(viewPager);
        this.context = context;
        this.banners = banners;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        final BannerDetailBean banner = banners.get(position);
        String bannerurl = banner.getBanner();
        // Inflating with a null root drops the layout parameters declared on the layout's root
        // element.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_layout,null);
        SimpleDraweeView bannerImage = (SimpleDraweeView) view.findViewById(R.id.id_banner_image);
        bannerImage.setImageURI(Uri.parse(bannerurl));
        bannerImage.setOnClickListener(new BannerClickListener(this, banner));
        return view;
    }


    @Override
    protected int getRealCount() {
        // A null list counts as zero pages instead of throwing.
        return banners == null ? 0 : banners.size();
    }
}
