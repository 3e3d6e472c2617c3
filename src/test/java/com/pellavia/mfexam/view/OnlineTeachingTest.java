package com.pellavia.mfexam.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.entity.VideoEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnlineTeachingTest extends ServerTest {

    private static String row(RecyclerView list, int position, int id) {
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    @Test
    public void categoriesExpandAndOpenTheirVideos() throws Exception {
        final OnlineTeachingActivity activity = open(OnlineTeachingActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("在线教学", text(activity, R.id.title));
        assertTrue(list.isShown());
        settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("财经法规精讲", row(list, 2, R.id.video_cat_name));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = started(activity);
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("cid_key"));
        assertEquals("会计基础精讲", intent.getStringExtra("string"));

        // pull-to-refresh reloads from the server; with the server gone its message shows
        server.stop();
        pull(activity.idSwipeLy);
        waitUntil(() -> toast() != null);
        settle();
        assertFalse(activity.idSwipeLy.isRefreshing());
    }
}
