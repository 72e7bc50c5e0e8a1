/*
 * Checks the grid adapter that shows an article's several images. It should give one cell per
 * image URL, with each image requested from Glide at a fixed square size. A tap on any cell should
 * open the article in DetailActivity. A second test covers an article whose image list was never
 * set.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.click;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.glide;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.glideModel;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.openedArticle;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.row;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.ArticleItem;
import com.sollevik.shanxidianxianyiyuan.util.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ComplexGvRecycleAdapterTest {
    @Test
    public void gridShowsEachImageAndOpensTheArticle() throws Exception {
        AppCompatActivity activity = Screens.activity();
        ArticleItem article = new ArticleItem();
        article.setAid("77");
        article.setAtitle("脑电图检查须知");
        article.setAdescribe("检查前一天洗头");
        article.setAlink("https://example.org/article/77");
        // The gstyle "3" comes back as the last extra checked by openedArticle.
        article.setGstyle("3");
        article.setGtitle("检查指南");
        article.setAmultiimgurl(new ArrayList<>(Arrays.asList("file:///a.png", "file:///b.png", "file:///c.png")));
        ComplexGvRecycleAdapter adapter = new ComplexGvRecycleAdapter(article, activity);
        // Three columns for three images put every cell on screen, so the child count equals the
        // item count.
        RecyclerView recyclerView = Screens.recycler(activity, new GridLayoutManager(activity, 3), adapter);

        assertEquals(3, recyclerView.getChildCount());
        View cell = row(recyclerView, 2).findViewById(R.id.headpic_gv__iv);
        int side = ScreenUtils.getScreenWidth(activity) / 6;
        assertEquals("file:///c.png " + side + "x" + side,
                glideModel(cell) + " " + glide(cell, "overrideWidth") + "x" + glide(cell, "overrideHeight"));

        click(cell);

        openedArticle(activity, "https://example.org/article/77", "77 脑电图检查须知 检查前一天洗头 file:///a.png 3", "检查指南详情");
    }

    @Test
    public void noImageListGivesNoCells() {
        // An ArticleItem with no image list set must give a count of zero.
        assertEquals(0, new ComplexGvRecycleAdapter(new ArticleItem(), Screens.activity()).getItemCount());
    }
}
