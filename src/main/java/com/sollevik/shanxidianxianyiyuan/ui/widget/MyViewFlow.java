package com.sollevik.shanxidianxianyiyuan.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterViewFlipper;

/**
 * A carousel that shows one page of its adapter at a time and moves to the next one, wrapping
 * after the last, every time span.
 */
public class MyViewFlow extends AdapterViewFlipper {
    private CircleFlowIndicator indicator;

    public MyViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmSideBuffer(int sideBuffer) {
        // AdapterViewFlipper builds only the page it shows, so it keeps no pages on either side.
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        indicator.setCurrent(getDisplayedChild());
    }

    public void setTimeSpan(long timeSpan) {
        setFlipInterval((int) timeSpan);
    }

    public void startAutoFlowTimer() {
        startFlipping();
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        if (indicator != null) {
            indicator.setCurrent(getDisplayedChild());
        }
    }
}
