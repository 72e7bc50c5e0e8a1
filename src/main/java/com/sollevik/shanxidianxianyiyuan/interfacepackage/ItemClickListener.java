/*
 * Callbacks for taps in the appointment list: a doctor's radio position, a code request, a
 * calendar day, or another view's position.
 */
package com.sollevik.shanxidianxianyiyuan.interfacepackage;

import android.view.View;

import com.sollevik.shanxidianxianyiyuan.ui.widget.BiuEditText;

public interface ItemClickListener {
    void Onclickrb(int position);

    void Onclickgetcode(String phone, BiuEditText codeEt);

    void Onclick(boolean hasChanged, int year, int month, int day, int week);

    void Onclick(View view, int position);
}
