/*
 * Checks the ListView adapter of disease categories. The row at the selected position should show
 * its title in the primary color on white, and every other row black on transparent. The last
 * steps pass an existing row back into getView as its convertView. They check that a reused row
 * gets the highlight for its new position, not the one it was built for.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.GlobalArticleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DiseaseLibraryAdapterTest {
    private static void assertRow(View row, String title, int textColor, int background) {
        TextView textView = (TextView) row.findViewById(R.id.textview);
        assertEquals(title, textView.getText().toString());
        assertEquals(textColor, textView.getCurrentTextColor());
        // The background is read from the colorlayout child, not the row, and cast to
        // ColorDrawable, so the adapter must set a plain color there in both states.
        assertEquals(background, ((ColorDrawable) row.findViewById(R.id.colorlayout).getBackground()).getColor());
    }

    @Test
    public void highlightsOnlyTheSelectedCategory() {
        AppCompatActivity activity = Screens.activity();
        ArrayList<GlobalArticleItem> categories = new ArrayList<>();
        for (String title : new String[] {"癫痫", "头痛", "失眠"}) {
            GlobalArticleItem item = new GlobalArticleItem();
            item.setGtitle(title);
            categories.add(item);
        }
        ListView listView = new ListView(activity);
        activity.setContentView(listView);
        DiseaseLibraryAdapter adapter = new DiseaseLibraryAdapter(activity, categories);
        listView.setAdapter(adapter);
        // setSelectedPosition alone redraws nothing; notifyDataSetChanged plus idle make the
        // ListView rebuild its rows with the new selection.
        adapter.setSelectedPosition(1);
        adapter.notifyDataSetChanged();
        Screens.idle();

        int primary = activity.getResources().getColor(R.color.colorPrimary);
        assertRow(listView.getChildAt(0), "癫痫", Color.BLACK, Color.TRANSPARENT);
        assertRow(listView.getChildAt(1), "头痛", primary, Color.WHITE);
        assertRow(listView.getChildAt(2), "失眠", Color.BLACK, Color.TRANSPARENT);

        // Reuses the highlighted row 1 for position 2. The test fails if getView colors only the
        // selected case and leaves the old highlight in place.
        View reused = adapter.getView(2, listView.getChildAt(1), listView);
        assertRow(reused, "失眠", Color.BLACK, Color.TRANSPARENT);
        assertRow(adapter.getView(1, reused, listView), "头痛", primary, Color.WHITE);
    }
}
