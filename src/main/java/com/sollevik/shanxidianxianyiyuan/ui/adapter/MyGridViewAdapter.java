/*
 * Binds each string in the dates list to a scheduling_date_item cell, and every cell opens
 * WebViewActivity with the single link given to the constructor, not one per date. The dates list
 * is kept by reference, so changes made elsewhere appear only once the adapter is notified.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.ui.activity.WebViewActivity;

import java.util.ArrayList;

/**
 * A doctor's schedule dates, one cell each; tapping a cell opens the booking link.
 */
public class MyGridViewAdapter extends RecyclerView.Adapter<MyGridViewAdapter.DateHolder> {
    private Context context;
    private ArrayList<String> dates;
    private String link;

    public MyGridViewAdapter(Context context, ArrayList<String> dates, String link) {
        this.context = context;
        this.dates = dates;
        this.link = link;
    }

    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduling_date_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DateHolder holder, int position) {
        holder.dateTv.setText(dates.get(position));
        // A new listener is set on each bind, replacing the one left from the holder's previous
        // position; it reads only the shared link, so which date was tapped does not change the
        // page opened.
        holder.dateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // WebViewActivity reads this "alink" extra as the address it loads.
                intent.putExtra("alink", link);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    class DateHolder extends RecyclerView.ViewHolder {
        TextView dateTv;

        public DateHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binding does no view search.
            dateTv = itemView.findViewById(R.id.scheduling_date_tv);
        }
    }
}
