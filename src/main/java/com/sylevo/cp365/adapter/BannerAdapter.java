/*
 * Shows a swipeable banner in which each page is a full-size ImageView for one HomeAdvertisement
 * entry. The entry's picture URL is loaded into the page with GlideUtil, and tapping the page
 * opens CompleteInfoProjectIntroductionActivity with the entry's H5 URL. The page index travels
 * from instantiateItem to the click listener through the view's tag. Pages keep no saved state.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.util.GlideUtil;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    /**
     * The page count and each page's data come straight from this list, so it must not be null and
     * must not change without the pager being told.
     */
    List<HomeAdvertisement.DataEntity> items;
    Context context;

    public BannerAdapter(List<HomeAdvertisement.DataEntity> items,Context context){
        this.items=items;
        this.context=context;
    }



    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough here.
        return view==o;
    }
    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        items.get(position);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.loadImage(context,items.get(position).getPic_url(),imageView,R.drawable.banner_normal_bg,-1,new BitmapTransformation[0]);
        // The click listener reads the index back from this tag, so one listener body serves every
        // page.
        imageView.setTag(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent toWeb = new Intent(context, CompleteInfoProjectIntroductionActivity.class);
                // The tag was stored as an int and is cast back to Integer to look up the same
                // entry's H5 URL.
                toWeb.putExtra("projectUrl", items.get((Integer) view.getTag()).getH5_url());
                context.startActivity(toWeb);
            }
        });
        // The page is added to the pager's container here, and destroyItem removes this same view
        // object again.
        parent.addView(imageView, params);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null and leaving restoreState empty means nothing about the pages survives a
        // recreation.
        return null;
    }
}
