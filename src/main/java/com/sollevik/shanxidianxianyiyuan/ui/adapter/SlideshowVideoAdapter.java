/*
 * getView reuses the ImageView it is handed, or builds one that fills its parent with centre-crop
 * scaling, then asks Glide to load the entry's dimgurl into it. Item ids are plain positions, so
 * they change if the list is reordered.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollevik.shanxidianxianyiyuan.bean.Doctor;

import java.util.ArrayList;

/**
 * Pages of the video carousel, one per video, each showing the video's image.
 */
public class SlideshowVideoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Doctor> videolist;

    public SlideshowVideoAdapter(Context context, ArrayList<Doctor> videolist) {
        this.context = context;
        this.videolist = videolist;
    }

    @Override
    public int getCount() {
        return videolist.size();
    }

    @Override
    public Doctor getItem(int position) {
        return videolist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on recycled views coming from this method, which only ever returns
        // ImageViews.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The load runs on every call, recycled views included, so Glide replaces the picture from
        // an earlier position.
        Glide.with(context).load(videolist.get(position).getDimgurl()).into(imageView);
        return imageView;
    }
}
