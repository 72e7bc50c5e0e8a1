/*
 * An EditText with no added behaviour; only the XML inflation constructor is declared.
 */
package com.sollevik.shanxidianxianyiyuan.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BiuEditText extends EditText {
    public BiuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
