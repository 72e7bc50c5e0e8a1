package com.sollevik.shanxidianxianyiyuan.ui.widget;

import android.os.CountDownTimer;

/**
 * Counts down on a button: it shows the seconds left and can't be tapped until the time runs out.
 */
public class Countdown extends CountDownTimer {
    private XButton button;
    private CharSequence text;

    public Countdown(XButton button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
