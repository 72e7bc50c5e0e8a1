/*
 * Checks the doctor detail adapter, whose list for one doctor is a header row, one row per article
 * and a footer row. Three articles give five items; one gives three. The header shows the doctor's
 * details, tags and a carousel of related video images, which advances every five seconds and
 * drives a dot indicator. Article rows show a description ending in a colored, underlined link,
 * and they open the article. The footer's scheduling grid and buttons open the booking link in
 * WebViewActivity. setUp fills the adapter before attaching it; reloading tests call clearAdapter,
 * then addDatas, then idle.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.click;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.glide;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.glideModel;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.openedArticle;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.glideTransformation;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.row;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.started;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.Doctor;
import com.sollevik.shanxidianxianyiyuan.ui.activity.WebViewActivity;
import com.sollevik.shanxidianxianyiyuan.ui.widget.CircleFlowIndicator;
import com.sollevik.shanxidianxianyiyuan.ui.widget.GlideRoundTransform;
import com.sollevik.shanxidianxianyiyuan.ui.widget.MyViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

/**
 * Native graphics mode makes draw() paint real pixels, which dots() reads to tell filled dots from
 * empty ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoctorDetailRecycleAdapterTest {
    private AppCompatActivity activity;
    private DoctorDetailRecycleAdapter adapter;
    private RecyclerView recyclerView;

    private static Doctor item(String id, String title, String image) {
        Doctor item = new Doctor();
        item.setDid(id);
        item.setDtitle(title);
        item.setDdesc(title + "的介绍");
        item.setDimgurl(image);
        item.setDwidth("320");
        item.setDheight("180");
        item.setDlink("https://example.org/article/" + id);
        item.setGstyle("2");
        item.setGtitle("专家文章" + id);
        return item;
    }

    /**
     * Each article title adds one article, one tag and one scheduling day, so rows, tags and grid
     * cells all follow the number of titles, while videos sets the carousel size on its own. Three
     * titles give tags 陈医生标签0 to 2 and days 周1上午 to 周3上午.
     */
    private static Doctor doctor(String name, int videos, String... articleTitles) {
        Doctor doctor = new Doctor();
        doctor.setDname(name);
        doctor.setDposition("主任医师");
        doctor.setDasknumber("1024");
        doctor.setDpeoplehot("98");
        doctor.setDhospital("省人民医院");
        doctor.setDsection("神经内科");
        doctor.setDscore("4.9");
        doctor.setDimgurl("file:///" + name + ".png");
        doctor.setDbigimg("file:///" + name + "-big.png");
        doctor.setDsmallimg("file:///" + name + "-small.png");
        doctor.setDbusinesslink("https://example.org/book/" + name);
        for (int i = 0; i < articleTitles.length; i++) {
            doctor.getInfolist().add(item(name + i, articleTitles[i], "file:///" + name + "-article" + i + ".png"));
            doctor.getDucomment().add(name + "标签" + i);
            doctor.getDschedulingdatelist().add("周" + (i + 1) + "上午");
        }
        for (int i = 0; i < videos; i++) {
            doctor.getRelevantvideo().add(item("v" + i, "视频" + i, "file:///video" + i + ".png"));
        }
        return doctor;
    }

    @Before
    public void setUp() {
        activity = Screens.activity();
        adapter = new DoctorDetailRecycleAdapter(activity);
        // Data goes in before the RecyclerView is built, so the first layout pass already has all
        // five rows.
        adapter.addDatas(doctor("陈医生", 2, "癫痫的治疗", "发作时怎么办", "用药误区"));
        recyclerView = Screens.recycler(activity, new LinearLayoutManager(activity), adapter);
    }

    /** For each dot of the indicator, whether it is drawn filled. */
    private static boolean[] dots(CircleFlowIndicator indicator, int count) {
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        // Dot centers are taken to be 12 dp apart; the density turns that into pixels.
        float step = 12 * indicator.getResources().getDisplayMetrics().density;
        boolean[] filled = new boolean[count];
        for (int i = 0; i < count; i++) {
            // Samples the center of dot i on the middle pixel row, with the dots centered in the
            // view. For 2 dots at density 1 in a view 100 wide, x is 50 - 6 = 44 and 50 + 6 = 56.
            // Any pixel that is not fully transparent counts as filled.
            int x = Math.round(bitmap.getWidth() / 2f + (i - (count - 1) / 2f) * step);
            filled[i] = bitmap.getPixel(x, bitmap.getHeight() / 2) != 0;
        }
        return filled;
    }

    @Test
    public void headerShowsTheDoctorTagsAndVideoCarousel() throws Exception {
        View top = row(recyclerView, 0);
        // The expected order pairs 1024, the dasknumber value, with professor_item_hot, and 98,
        // the dpeoplehot value, with professor_item_booking_number.
        assertEquals("陈医生 主任医师 1024 98 省人民医院 神经内科 4.9", text(top, R.id.professor_item_name) + " "
                + text(top, R.id.professor_item_postion) + " " + text(top, R.id.professor_item_hot) + " "
                + text(top, R.id.professor_item_booking_number) + " " + text(top, R.id.professor_item_hospital) + " "
                + text(top, R.id.professor_item_section) + " " + text(top, R.id.professor_item_score));
        View avatar = top.findViewById(R.id.professor_item_img);
        assertEquals("file:///陈医生.png", glideModel(avatar));
        assertTrue(glideTransformation(avatar) instanceof GlideRoundTransform);
        assertEquals("file:///陈医生-big.png", glideModel(top.findViewById(R.id.doctor_big_iv)));
        ViewGroup tags = (ViewGroup) top.findViewById(R.id.tagcontainerLayout);
        assertEquals(3, tags.getChildCount());
        assertEquals("陈医生标签1", ((TextView) tags.getChildAt(1)).getText().toString());

        assertEquals(View.VISIBLE, top.findViewById(R.id.viewFlowFrame).getVisibility());
        MyViewFlow flow = (MyViewFlow) top.findViewById(R.id.main_myviewflow);
        CircleFlowIndicator indicator = (CircleFlowIndicator) top.findViewById(R.id.main_viewflowindic);
        // Two videos give two pages; before any time passes the first page is shown and the first
        // dot is filled.
        assertEquals(2, flow.getAdapter().getCount());
        assertEquals(0, flow.getDisplayedChild());
        assertEquals("file:///video0.png", glideModel(((ViewGroup) flow.getCurrentView()).getChildAt(0)));
        assertTrue(Arrays.equals(new boolean[] {true, false}, dots(indicator, 2)));
        // Advancing the main looper five seconds moves the carousel one page. A second advance
        // wraps from the last page back to page 0, so the flow cycles instead of stopping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, flow.getDisplayedChild());
        assertEquals("file:///video1.png", glideModel(((ViewGroup) flow.getCurrentView()).getChildAt(0)));
        assertTrue(Arrays.equals(new boolean[] {false, true}, dots(indicator, 2)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, flow.getDisplayedChild());

        // The big image opens the booking link in WebViewActivity, not an article.
        click(top.findViewById(R.id.doctor_big_iv));
        started(activity, WebViewActivity.class, "https://example.org/book/陈医生");
    }

    @Test
    public void withoutVideosTheCarouselIsHidden() {
        adapter.clearAdapter();
        adapter.addDatas(doctor("周医生", 0, "头痛"));
        Screens.idle();

        // With zero videos the whole carousel frame is gone rather than shown empty.
        assertEquals(View.GONE, row(recyclerView, 0).findViewById(R.id.viewFlowFrame).getVisibility());
    }

    @Test
    public void articleRowsOpenTheirOwnArticle() throws Exception {
        // Row 0 is the header, so article i sits at row i + 1 and row 2 is the second article.
        View second = row(recyclerView, 2);
        assertEquals("发作时怎么办", text(second, R.id.doctor_title_tv));
        Spanned desc = (Spanned) ((TextView) second.findViewById(R.id.doctor_desc_tv)).getText();
        assertEquals("发作时怎么办的介绍>>>点击查看详情", desc.toString());
        ForegroundColorSpan color = desc.getSpans(0, desc.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFF0099EE, color.getForegroundColor());
        // Nine characters from the end is exactly the appended ">>>点击查看详情" suffix, three marks and
        // six characters, so the color and underline cover only that link text.
        assertEquals(desc.length() - 9, desc.getSpanStart(color));
        UnderlineSpan underline = desc.getSpans(0, desc.length(), UnderlineSpan.class)[0];
        assertEquals(desc.length() - 9, desc.getSpanStart(underline));
        View image = second.findViewById(R.id.doctor_iv);
        assertEquals("file:///陈医生-article1.png", glideModel(image));
        // The article's width and height strings "320" and "180" become the Glide override size as
        // integers.
        assertEquals(320, glide(image, "overrideWidth"));
        assertEquals(180, glide(image, "overrideHeight"));

        click(second.findViewById(R.id.doctor_detail_ll));

        // The extras come from the second article: id 陈医生1, its description, its image and gstyle
        // 2. The page title is its gtitle followed by 详情.
        openedArticle(activity, "https://example.org/article/陈医生1", "陈医生1 发作时怎么办 发作时怎么办的介绍 file:///陈医生-article1.png 2",
                "专家文章陈医生1详情");
    }

    @Test
    public void footerGridAndButtonsOpenTheBookingLink() {
        // The footer is row 4, after the header and three articles.
        View bottom = row(recyclerView, 4);
        RecyclerView grid = (RecyclerView) bottom.findViewById(R.id.item_recyclerview_grid);
        // Three cells come from the three scheduling days, on an eight-span grid with two
        // decorations.
        assertEquals(8, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getItemDecorationCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        View cell = row(grid, 2);
        assertEquals("周3上午", text(cell, R.id.scheduling_date_tv));

        // A day cell, the asking button and the small image each start WebViewActivity with the
        // same booking link. Each started() call consumes the next started intent, so clicks and
        // checks must stay in the same order.
        click(cell.findViewById(R.id.scheduling_date_tv));
        started(activity, WebViewActivity.class, "https://example.org/book/陈医生");
        click(bottom.findViewById(R.id.asking_btn));
        started(activity, WebViewActivity.class, "https://example.org/book/陈医生");
        click(bottom.findViewById(R.id.doctor_small_iv));
        started(activity, WebViewActivity.class, "https://example.org/book/陈医生");
    }

    @Test
    public void reloadShowsOnlyTheOtherDoctor() {
        adapter.clearAdapter();
        adapter.addDatas(doctor("林医生", 2, "睡眠与癫痫"));
        Screens.idle();

        // A count of 3 after the reload with one article shows the old doctor's rows were removed,
        // not kept, so the footer is now row 2.
        assertEquals(3, adapter.getItemCount());
        assertEquals("睡眠与癫痫", text(row(recyclerView, 1), R.id.doctor_title_tv));
        // Tag and grid counts of 1 show the header and footer rebind to the new doctor instead of
        // keeping 陈医生's three entries.
        assertEquals(1, ((ViewGroup) row(recyclerView, 0).findViewById(R.id.tagcontainerLayout)).getChildCount());
        RecyclerView grid = (RecyclerView) row(recyclerView, 2).findViewById(R.id.item_recyclerview_grid);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
