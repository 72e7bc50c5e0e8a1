package com.sollevik.shanxidianxianyiyuan.util;

import android.content.Context;

/**
 * A divider line between list items; orientation 0 is horizontal, 1 vertical.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
