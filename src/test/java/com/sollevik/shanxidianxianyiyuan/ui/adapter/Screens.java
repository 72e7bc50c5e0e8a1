package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.sollevik.shanxidianxianyiyuan.ui.activity.DetailActivity;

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

    /** A field ("model", "overrideWidth", ...) of the request that Glide last made for the view. */
    static Object glide(View view, String name) throws ReflectiveOperationException {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field field = request.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(request);
    }

    static Object glideModel(View view) throws ReflectiveOperationException {
        return glide(view, "model");
    }

    /** The transformation that Glide applies to the bitmap it loads into the view. */
    static Object glideTransformation(View view) throws ReflectiveOperationException {
        return ((BaseRequestOptions<?>) glide(view, "requestOptions")).getTransformations().get(Bitmap.class);
    }

    /** Checks that the activity started the given one with the given extra and returns that intent. */
    static Intent started(Activity activity, Class<? extends Activity> target, String alink) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(alink, intent.getStringExtra("alink"));
        return intent;
    }

    /**
     * Checks that the activity opened an article in DetailActivity with the given extras (aid, atitle,
     * adesc, aphoto, gstyle), and that DetailActivity shows its page under the given title.
     */
    static void openedArticle(Activity activity, String alink, String extras, String title) {
        Intent intent = started(activity, DetailActivity.class, alink);
        assertEquals(extras, intent.getStringExtra("aid") + " " + intent.getStringExtra("atitle") + " "
                + intent.getStringExtra("adesc") + " " + intent.getStringExtra("aphoto") + " " + intent.getStringExtra("gstyle"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(title, detail.getTitle().toString());
        assertEquals(alink, loadedUrl(detail));
    }

    /** The address that the activity's WebView loaded. */
    static String loadedUrl(Activity activity) {
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
