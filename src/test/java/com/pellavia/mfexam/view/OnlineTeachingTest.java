/*
 * Robolectric tests of online teaching. The category list loads from the test server, expands a
 * category into its children and opens a child's video list. Pull-to-refresh is exercised both
 * with the server up and with it stopped. The video list loads in pages of ten behind a footer
 * that shows "no more" or a retry message, an empty category shows the empty page, and the player
 * either plays a video or closes. The helpers read a TextView from a laid-out row, find the
 * RecyclerView inside VideoListActivity's swipe layout, and read the footer's text after scrolling
 * to the last position.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.entity.VideoEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnlineTeachingTest extends ServerTest {

    /**
     * Throws if the row has no view holder yet (it is not laid out) or if id is not a TextView in
     * that row.
     */
    private static String row(RecyclerView list, int position, int id) {
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesExpandAndOpenTheirVideos() throws Exception {
        final OnlineTeachingActivity activity = open(OnlineTeachingActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // A single top-level category loads first. Tapping it expands the list to 3 rows: the
        // category and its two children.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("在线教学", text(activity, R.id.title));
        assertTrue(list.isShown());
        settle();
        assertEquals("会计从业资格", row(list, 0, R.id.video_cat_name));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("财经法规精讲", row(list, 2, R.id.video_cat_name));
        // Tapping the first child opens VideoListActivity with that child's cid and name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = started(activity);
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("cid_key"));
        assertEquals("会计基础精讲", intent.getStringExtra("string"));

        // pull-to-refresh loads the categories anew; with the server gone its message shows
        pull(activity.idSwipeLy);
        // The first refresh is allowed to finish before the server stops, so only the second
        // refresh fails. The failure shows a toast, stops the spinner and leaves the list on
        // screen.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && !activity.idSwipeLy.isRefreshing());
        server.stop();
        pull(activity.idSwipeLy);
        waitUntil(() -> toast() != null);
        settle();
        assertFalse(activity.idSwipeLy.isRefreshing());
        assertTrue(list.isShown());

        // loading that ends before its spinner's turn leaves no spinner
        activity.showLoading();
        // Show and hide are called back to back before the main looper runs; once it has idled, no
        // refresh spinner is left showing.
        activity.hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.idSwipeLy.isRefreshing());
    }

    private static RecyclerView inner(VideoListActivity activity) {
        SwipeRefreshLayout swipe = activity.recyclerview.getSwipeToRefresh();
        // Returns the first RecyclerView child of the swipe layout.
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) return (RecyclerView) swipe.getChildAt(i);
        }
    }

    private static String footer(RecyclerView list) {
        // The footer is the last adapter position and gets a view holder only when scrolled into
        // view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        // Returns "" while the footer is not laid out, so a waitUntil condition keeps polling
        // instead of throwing.
        return footer == null ? "" : ((TextView) ((ViewGroup) footer.itemView).getChildAt(0)).getText().toString();
    }

    @Test
    public void videoListPagesByTenAndOpensThePlayer() throws Exception {
        VideoListActivity activity = open(VideoListActivity.class,
                VideoListActivity.getCIntent(RuntimeEnvironment.getApplication(), "1", "会计基础精讲"));
        final RecyclerView list = inner(activity);
        // 11 items are 10 videos plus the footer. The footer then loads the next page, whose one
        // video brings the list to 11 rows plus a "no more" footer, 12 items in all.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("会计基础精讲", text(activity, R.id.title));
        assertEquals("第1讲 会计概述", row(list, 0, R.id.shijuan_title));
        waitUntil(() -> "没有更多了".equals(footer(list)));
        assertEquals("第11讲 复习串讲", row(list, 10, R.id.shijuan_title));

        // Scrolling back to the top gives row 0 a view holder again before it is clicked.
        list.scrollToPosition(0);
        settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started(activity);
        VideoEntity video = (VideoEntity) intent.getSerializableExtra("data_key");
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player receives a VideoEntity whose url points at the server's first video file.
        assertTrue(video.url, video.url.endsWith("/video/1.mp4"));

        // Refreshing with the server stopped turns the footer into the retry message. The 12 items
        // already loaded stay in place.
        server.stop();
        pull(activity.recyclerview.getSwipeToRefresh());
        waitUntil(() -> "加载失败，点击重试".equals(footer(list)));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryWithoutVideosShowsEmptyPage() throws Exception {
        final VideoListActivity activity = open(VideoListActivity.class,
                VideoListActivity.getCIntent(RuntimeEnvironment.getApplication(), "3", "会计从业资格"));
        // Category "3" has no videos: the empty text is shown and the list is hidden.
        waitUntil(() -> activity.findViewById(R.id.loading_empty_text).isShown());
        assertEquals("暂无数据", text(activity, R.id.loading_empty_text));
        assertFalse(activity.recyclerview.isShown());
    }

    @Test
    public void playerPlaysTheAddressOrCloses() {
        // The player is opened directly with an entity and starts playing its URI at once. With a
        // null url it shows a toast and finishes.
        VideoEntity video = new VideoEntity();
        video.mark = "第1讲 会计概述";
        video.url = "http://127.0.0.1/video/1.mp4";
        PlayerActivity activity = open(PlayerActivity.class, PlayerActivity.getIntent(RuntimeEnvironment.getApplication(), video));
        assertEquals("第1讲 会计概述", text(activity, R.id.title));
        VideoView view = (VideoView) activity.findViewById(R.id.video_view);
        assertEquals(video.url, shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());

        video.url = null;
        activity = open(PlayerActivity.class, PlayerActivity.getIntent(RuntimeEnvironment.getApplication(), video));
        assertEquals("视频地址无效", toast());
        assertTrue(activity.isFinishing());
    }
}
