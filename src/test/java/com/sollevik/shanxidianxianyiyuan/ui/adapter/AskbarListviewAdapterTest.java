/*
 * Checks AskbarListviewAdapter against a real ListView in an activity. Rows must show each
 * article's title, description and glance count in list order. Later addDatas calls must append,
 * keeping the same objects at their positions, and clearAdapter must empty both the adapter and
 * the list's rows.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.ArticleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AskbarListviewAdapterTest {
    /**
     * Fills only the three fields the row layout shows; the rest stay null.
     */
    private static ArticleItem article(String title, String describe, String glance) {
        ArticleItem item = new ArticleItem();
        item.setAtitle(title);
        item.setAdescribe(describe);
        item.setAglancenumber(glance);
        return item;
    }

    @Test
    public void listsAppendsAndClearsArticles() {
        AppCompatActivity activity = Screens.activity();
        ListView listView = new ListView(activity);
        activity.setContentView(listView);
        AskbarListviewAdapter adapter = new AskbarListviewAdapter(activity);
        listView.setAdapter(adapter);
        List<ArticleItem> articles = Arrays.asList(article("癫痫的早期症状", "发作前常有先兆", "120"),
                article("儿童用药须知", "遵医嘱按时服药", "45"), article("饮食调理", "少吃刺激性食物", "8"));
        adapter.addDatas(articles);
        // The ListView lays out its rows only after the main looper idles, so child counts are
        // read after this.
        Screens.idle();

        assertEquals(3, listView.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = listView.getChildAt(i);
            assertEquals(articles.get(i).getAtitle(), Screens.text(row, R.id.ask_bar_article_title_tv));
            assertEquals(articles.get(i).getAdescribe(), Screens.text(row, R.id.ask_bar_article_desc_tv));
            assertEquals(articles.get(i).getAglancenumber(), Screens.text(row, R.id.ask_bar_wactch_number_tv));
        }

        ArticleItem fourth = article("复诊提醒", "三个月后复查脑电图", "3");
        adapter.addDatas(Arrays.asList(fourth));
        assertEquals(4, adapter.getCount());
        // assertSame shows the adapter keeps the objects it was given, and that appending left the
        // earlier positions in place.
        assertSame(articles.get(1), adapter.getItem(1));
        assertSame(fourth, adapter.getItem(3));

        adapter.clearAdapter();
        // Idling lets the ListView lay out again, so its child count drops to 0 along with the
        // adapter's count.
        Screens.idle();
        assertEquals(0, adapter.getCount());
        assertEquals(0, listView.getChildCount());
    }
}
