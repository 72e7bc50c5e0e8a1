/*
 * Backs a ListView of GlobalArticleItem titles in which one row can be marked as selected. getView
 * reuses rows through a ViewHolder kept in each view's tag. The row at selectedPosition gets the
 * primary colour on white, and every other row gets black on transparent. setSelectedPosition only
 * records the index, so the caller must trigger a redraw, for example with notifyDataSetChanged,
 * before the highlight moves.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.GlobalArticleItem;

import java.util.ArrayList;

public class DiseaseLibraryAdapter extends BaseAdapter {
    int last_item;
    Context context;
    LayoutInflater inflater;
    ArrayList<GlobalArticleItem> sgai;
    /**
     * -1 means no row is selected; any index outside 0..getCount()-1 also highlights nothing.
     */
    private int selectedPosition = -1;// 选中的位置
    public DiseaseLibraryAdapter(Context context,ArrayList<GlobalArticleItem> sgai)
    {
        this.context=context;
        this.sgai=sgai;
        inflater = LayoutInflater.from(context);
    }
    /**
     * 获取listView item的数量
     */
    public int getCount() {
        return sgai.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself boxed as an Integer, not the GlobalArticleItem at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 设置item中view的棵树不变，每次都重用缓存，只是在最初的时候才加载布局文件
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflation and findViewById happen only when no recycled view is offered; a recycled view
        // gets its holder back from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mylist_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.textview);
            viewHolder.layout = convertView.findViewById(R.id.colorlayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 对ListView的每个item的数据进行填充
        if (selectedPosition != -1 && selectedPosition == position) {
            //改变被选Item的字体、背景颜色
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.layout.setBackgroundColor(Color.WHITE);
        } else {
            // Both colours are reset here because a recycled view may still carry the highlight
            // from the row it showed before.
            viewHolder.textView.setTextColor(Color.BLACK);
            viewHolder.layout.setBackgroundColor(Color.TRANSPARENT);
        }
        viewHolder.textView.setText(sgai.get(position).getGtitle());
        return convertView;
    }
    public static class ViewHolder {
        //列表具体数据
        public TextView textView;
        //被选区域
        public LinearLayout layout;
    }

    //设置选中的位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
