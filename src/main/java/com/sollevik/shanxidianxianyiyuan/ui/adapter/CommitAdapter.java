/*
 * Shows user comments in a RecyclerView, one row per UserComment with an avatar, name, text and
 * date. Callers fill it through addDatas, which appends a batch of comments and redraws, and empty
 * it through clearAdapter before loading a fresh set. getItemCount and onBindViewHolder both read
 * the same usercommentlist, so the row count and the bound data stay in step after each of those
 * calls.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.UserComment;
import com.sollevik.shanxidianxianyiyuan.ui.widget.CircleImageView;
import com.sollevik.shanxidianxianyiyuan.ui.widget.GlideRoundTransform;

import java.util.ArrayList;

public class CommitAdapter extends RecyclerView.Adapter<CommitAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list for every row; it starts empty, so getItemCount is 0 until addDatas is called.
     */
    ArrayList<UserComment> usercommentlist=new ArrayList<>();
    String key;
    public interface OnItemClickListener
    {

        void onItemClick(int position,String message );

    }
    public OnItemClickListener mOnItemClickListerer;
    /**
     * 为RecyclerView的item注册监听
     *
     * @param listerer
     */
    public void setmOnItemClickListerer(OnItemClickListener listerer)
    {
        this.mOnItemClickListerer = listerer;
    }

    /**
     * The inflater is built once from the given context and reused for every row created in
     * onCreateViewHolder.
     */
    public CommitAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = inflater.inflate(R.layout.item_video_commit, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {
        // CenterCrop runs before GlideRoundTransform, so the avatar is first cropped to fill the
        // view and only then rounded.
        Glide.with(context).load(usercommentlist.get(position).getUcface())
                .transform(new CenterCrop(), new GlideRoundTransform(context))
                .into(holder.videocommenteIv);
        holder.videocommenteNameTv.setText(usercommentlist.get(position).getUcname());
        holder.videocommenteContentTv.setText(usercommentlist.get(position).getUccontent());
        holder.videocommenteDateTv.setText(usercommentlist.get(position).getUcdate());

    }
    @Override
    public int getItemCount() {
        return usercommentlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView videocommenteIv;
        TextView videocommenteNameTv;
        TextView videocommenteContentTv;
        TextView videocommenteDateTv;
        TextView videocommentePraisenumberTv;
        LinearLayout videocommentLl;

        public MyViewHolder(View convertView) {
            super(convertView);
            videocommenteIv = convertView.findViewById(R.id.videocommente_iv);
            videocommenteNameTv = convertView.findViewById(R.id.videocommente_name_tv);
            videocommenteContentTv = convertView.findViewById(R.id.videocommente_content_tv);
            videocommenteDateTv = convertView.findViewById(R.id.videocommente_date_tv);
            videocommentLl=convertView.findViewById(R.id.videocomment_ll);
        }
    }

    /**
     * Appends rather than replaces: adding 10 comments to 10 already shown gives 20 rows, so call
     * clearAdapter first to start over. notifyDataSetChanged then redraws every row.
     */
    public void addDatas(ArrayList<UserComment> usercomments, String key) {
        this.usercommentlist.addAll(usercomments);
        this.key=key;
        notifyDataSetChanged();
    }
    public void clearAdapter() {
        usercommentlist.clear();
        notifyDataSetChanged();
    }
}
