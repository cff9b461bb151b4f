/*
 * Pager adapter that shows one image for each entry of an array of drawable resource ids,
 * inflating each page from pager_item and filling it through Picasso. Each page's view is also the
 * key object returned to the pager, which is why isViewFromObject compares by identity and
 * destroyItem can remove the object directly.
 */
package com.garvivex.app.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garvivex.app.R;
import com.squareup.picasso.Picasso;

public class CustomPagerAdapter extends PagerAdapter {

    int[] mImgarray;
    Context mContext;
    LayoutInflater mLayoutInflater;

    public CustomPagerAdapter(Context mContext, int[] mImgarray){
        this.mContext = mContext;
        this.mImgarray = mImgarray;
        try{
            // The inflater is fetched once here and reused for every page.
            mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mImgarray.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are created on demand; PagerAdapter requires this method to add the view to the
        // container, and the pager calls destroyItem when it drops the page.
        View mItemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = mItemView.findViewById(R.id.imageView);
        try{
// Setting the image in the imageView
            Picasso.with(mContext).load(mImgarray[position]).into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }

        container.addView(mItemView);

        return mItemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
