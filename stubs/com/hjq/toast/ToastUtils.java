// Stand-in for the ToastUtils library, which no registry here serves: shows a plain Toast.
package com.hjq.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(CharSequence text) {
        Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to show a toast in", e);
        }
    }
}
