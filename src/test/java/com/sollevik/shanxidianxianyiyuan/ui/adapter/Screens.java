package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * What the adapters' tests share: a screen built by Robolectric and ways to read what it shows.
 */
final class Screens {
    private Screens() {
    }

    static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    static RecyclerView recycler(Activity activity, RecyclerView.LayoutManager manager, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        idle();
        return recyclerView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView recyclerView, int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The address Glide was last asked to load into the view. */
    static Object glideModel(View view) throws ReflectiveOperationException {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** Checks that the activity started the given one with the given extra and returns that intent. */
    static Intent started(Activity activity, Class<? extends Activity> target, String alink) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(alink, intent.getStringExtra("alink"));
        return intent;
    }

    /** Opens the started activity as the system would and returns the address its WebView loaded. */
    static String loadedUrl(Activity started) {
        WebView webView = (WebView) ((android.view.ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
