/*
 * Backs a ListView of articles, where each row shows the title, description and view count of one
 * ArticleItem. Items are appended in batches through addDatas and all removed by clearAdapter, and
 * both refresh the list.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.ArticleItem;

import java.util.ArrayList;
import java.util.List;

public class AskbarListviewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ArticleItem> list = new ArrayList<>();

    public AskbarListviewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends, so a reload needs clearAdapter first.
     */
    public void addDatas(List<ArticleItem> articles){
        this.list.addAll(articles);
        notifyDataSetChanged();
    }
    @Override
    public ArticleItem getItem(int position) {
        return list.get(position);
    }
    public void clearAdapter(){
        this.list.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Ids are just row positions, not ids kept per item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates the row and looks up its views only when no recycled row is given, caching them in
     * a ViewHolder tag. A recycled row reuses its tag, and every call sets the three displayed
     * texts again for the given position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.ask_bar_article_item, null);
            holder.askbartitletv = view.findViewById(R.id.ask_bar_article_title_tv);
            holder.askbardescbtv = view.findViewById(R.id.ask_bar_article_desc_tv);
            holder.askbarwatchnumber = view.findViewById(R.id.ask_bar_wactch_number_tv);
            holder.askbardatetv= view.findViewById(R.id.ask_bar_article_date_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ArticleItem articleItem = list.get(position);
        holder.askbartitletv.setText(articleItem.getAtitle());
        holder.askbardescbtv.setText(articleItem.getAdescribe());
        holder.askbarwatchnumber.setText(articleItem.getAglancenumber());
        return view;
    }

    /**
     * Caches a row's text views so that reused rows skip findViewById.
     */
    static class ViewHolder {
        public TextView askbartitletv;
        public TextView askbardescbtv;
        public TextView askbarwatchnumber;
        public TextView askbardatetv;
    }
}
