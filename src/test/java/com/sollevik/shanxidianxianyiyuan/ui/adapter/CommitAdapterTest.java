/*
 * Checks the comment list adapter under Robolectric. Comments given to addDatas appear as rows
 * with name, content and date text and a face image loaded by Glide. A later addDatas call appends
 * rather than replaces, and clearAdapter empties the list. Rows are read back through the shared
 * Screens helpers, which fetch the Glide request stored on each image view.
 */
package com.sollevik.shanxidianxianyiyuan.ui.adapter;

import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.glideModel;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.glideTransformation;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.row;
import static com.sollevik.shanxidianxianyiyuan.ui.adapter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sollevik.shanxidianxianyiyuan.R;
import com.sollevik.shanxidianxianyiyuan.bean.UserComment;
import com.sollevik.shanxidianxianyiyuan.ui.widget.CircleImageView;
import com.sollevik.shanxidianxianyiyuan.ui.widget.GlideRoundTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommitAdapterTest {
    private static UserComment comment(String name, String content, String date) {
        UserComment comment = new UserComment();
        comment.setUcname(name);
        comment.setUccontent(content);
        comment.setUcdate(date);
        comment.setUcface("file:///faces/" + name + ".png");
        return comment;
    }

    @Test
    public void listsAppendsAndClearsComments() throws Exception {
        AppCompatActivity activity = Screens.activity();
        CommitAdapter adapter = new CommitAdapter(activity);
        adapter.addDatas(new ArrayList<>(Arrays.asList(comment("小王", "讲得很清楚", "2026-12-01"),
                comment("李阿姨", "谢谢医生", "2026-12-02"))), "video1");
        // The adapter is filled before it is attached, so the first layout pass already binds both
        // rows; recycler idles the main looper so the view holders exist before row() looks them
        // up.
        RecyclerView recyclerView = Screens.recycler(activity, new LinearLayoutManager(activity), adapter);

        View second = row(recyclerView, 1);
        assertEquals("李阿姨 谢谢医生 2026-12-02", text(second, R.id.videocommente_name_tv) + " "
                + text(second, R.id.videocommente_content_tv) + " " + text(second, R.id.videocommente_date_tv));
        View face = second.findViewById(R.id.videocommente_iv);
        assertTrue(face instanceof CircleImageView);
        assertEquals("file:///faces/李阿姨.png", glideModel(face));
        // Passes only if the face is loaded with a center crop followed by the round transform, as
        // compared through MultiTransformation.equals.
        assertEquals(new MultiTransformation<Bitmap>(new CenterCrop(), new GlideRoundTransform(activity)),
                glideTransformation(face));

        // Row 2 exists only if this batch is appended after the first two comments; idle lets
        // RecyclerView lay out the new item before it is read.
        adapter.addDatas(new ArrayList<>(Arrays.asList(comment("老张", "已收藏", "2026-12-03"))), "video1");
        Screens.idle();
        assertEquals("老张", text(row(recyclerView, 2), R.id.videocommente_name_tv));

        // The count is read at once, without idling, so clearAdapter must change the item count
        // immediately.
        adapter.clearAdapter();
        assertEquals(0, adapter.getItemCount());
    }
}
