/*
 * Displays one article's images as a grid inside a RecyclerView, one cell per URL in the article's
 * multi-image list. Each cell loads its image at a sixth of the screen width. Tapping any cell
 * opens DetailActivity for the whole article, not for that single image. The Context passed in
 * must be an Activity, because the screen width is read through a cast to Activity.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.ArticleItem;
import com.sollevik.shanxidianxianyiyuan.ui.activity.DetailActivity;
import com.sollevik.shanxidianxianyiyuan.util.ScreenUtils;

public class ComplexGvRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArticleItem mcategory=new ArticleItem();
    Context mcontext;
    public ComplexGvRecycleAdapter(ArticleItem mcategory,Context context) {
        this.mcategory=mcategory;
        this.mcontext=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComplexGvRecycleAdapter.ComplexGvRecycle(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_category_item,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ComplexGvRecycle holders.
        this.bindComplexGvRecycle((ComplexGvRecycleAdapter.ComplexGvRecycle)holder, position);
    }
    public void bindComplexGvRecycle(ComplexGvRecycle holder, int position) {

           // Width and height are both screen width / 6, so on a 1080-pixel-wide screen each image
           // is requested at 180 by 180; the Activity cast throws ClassCastException if mcontext
           // is not an Activity.
           Glide.with(mcontext).load(mcategory.getAmultiimgurl().get(position)).override(ScreenUtils.getScreenWidth((Activity)mcontext)/6,
                   ScreenUtils.getScreenWidth((Activity)mcontext)/6).diskCacheStrategy(DiskCacheStrategy.ALL)
                   .into(holder.headpicGvIv);
            // Each bind attaches a fresh listener carrying the same article, so every cell in the
            // grid launches the same detail page.
            holder.headpicGvIv.setOnClickListener(new ComplexGvRecycleAdapter.HrcategoryOnclik(mcategory));
        }


    @Override
    public int getItemCount() {
        // A null image list counts as zero cells instead of throwing.
        if(mcategory.getAmultiimgurl()!=null){
            return mcategory.getAmultiimgurl().size();
        }else {
            return 0;
        }
    }
    public class ComplexGvRecycle extends RecyclerView.ViewHolder {
        ImageView headpicGvIv;
        public ComplexGvRecycle(View itemView) {
            super(itemView);
            headpicGvIv=itemView.findViewById(R.id.headpic_gv__iv);
        }
    }
    class HrcategoryOnclik implements View.OnClickListener {
        ArticleItem hrcategory;

        public HrcategoryOnclik(ArticleItem hrcategory) {
            this.hrcategory =hrcategory;

        }

        @Override
        public void onClick(View view) {
            Intent intent=new Intent();
            intent.setClass(mcontext,DetailActivity.class);
            // Concatenating with an empty string turns each value into a String, so a null field
            // arrives as the text "null" rather than as a missing extra.
            intent.putExtra("aid",""+hrcategory.getAid());
            intent.putExtra("atitle",""+hrcategory.getAtitle());
            intent.putExtra("adesc",""+hrcategory.getAdescribe());
            // The first image becomes the cover photo; with no images the aphoto extra is not set
            // at all.
            if(hrcategory.getAmultiimgurl()!=null&&hrcategory.getAmultiimgurl().size()>0){
                intent.putExtra("aphoto",""+hrcategory.getAmultiimgurl().get(0));
            }
            intent.putExtra("alink",hrcategory.getAlink());
            intent.putExtra("gstyle",hrcategory.getGstyle());
            // Appends 详情 to the category title; a null gtitle yields "null详情".
            intent.putExtra("categorygtitle",hrcategory.getGtitle()+"详情");
            mcontext.startActivity(intent);
        }
    }
}
