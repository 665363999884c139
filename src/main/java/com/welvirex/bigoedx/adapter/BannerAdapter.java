/*
 * Supplies the pages of a rolling banner: for each position, createView inflates banner_layout,
 * loads the item's image URL into a SimpleDraweeView and attaches a BannerClickListener, which
 * reads this adapter's context to open the target screen.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.BannerItem;
import com.welvirex.bigoedx.view.rollviewpager.RollPagerView;
import com.welvirex.bigoedx.view.rollviewpager.adapter.RollPagerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RollPagerAdapter {
    /**
     * The constructor assigns the caller's list itself to this field, replacing the initial empty
     * list, so later changes to the caller's list show through here.
     */
    private List<BannerItem> banners=new ArrayList<>();
    Context context;
    public BannerAdapter(RollPagerView view, List<BannerItem> banners,Context context) {
        super(view);
        this.context=context;
        this.banners=banners;
    }

    @Override
    public View createView(ViewGroup container, int position) {
        BannerItem banner=banners.get(position);
        View view= LayoutInflater.from(container.getContext()).inflate(R.layout.banner_layout,null);
        SimpleDraweeView imageView=(SimpleDraweeView)view.findViewById(R.id.id_banner_image);
        imageView.setImageURI(Uri.parse(banner.getImageUrl()));
        imageView.setOnClickListener(new BannerClickListener(this,banner));
        return view;
    }

    @Override
    protected int getItemCount() {
        // A null list reports zero pages instead of failing.
        return banners==null?0:banners.size();
    }
}
