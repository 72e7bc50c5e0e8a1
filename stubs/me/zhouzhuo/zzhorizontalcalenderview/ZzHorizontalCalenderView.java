// Stand-in for the ZzHorizontalCalenderView library, which no registry here serves: an "all" label
// and the next 7 days in a row; tapping a day reports it.
package me.zhouzhuo.zzhorizontalcalenderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class ZzHorizontalCalenderView extends LinearLayout {
    public interface OnDaySelectedListener {
        void onSelected(boolean hasChanged, int year, int month, int day, int week);
    }

    private TextView alltv;
    private OnDaySelectedListener listener;
    private int selected = -1;

    public ZzHorizontalCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        alltv = cell("全部");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            final int index = i;
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH) + 1;
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final int week = calendar.get(Calendar.DAY_OF_WEEK);
            cell(month + "/" + day).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean hasChanged = index != selected;
                    selected = index;
                    if (listener != null) {
                        listener.onSelected(hasChanged, year, month, day, week);
                    }
                }
            });
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public TextView getAlltv() {
        return alltv;
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.listener = listener;
    }
}
