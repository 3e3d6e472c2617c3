/*
 * Robolectric tests of how StartActivity routes. A first run shows three guide pages and opens
 * LoginActivity exactly 1000 ms after the last one is selected. A FIRST_KEY stored as false shows
 * a start image instead: a tap skips on to LoginActivity, and for a logged-in user MainActivity
 * follows after about 3000 ms. Each delay is pinned by idling the main looper to just before, then
 * just at, the expected moment.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.jude.rollviewpager.RollPagerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.constant.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends ServerTest {

    @Test
    public void firstRunShowsTheGuidesThenTheLoginScreen() throws Exception {
        final StartActivity activity = open(StartActivity.class);
        final RollPagerView pager = (RollPagerView) activity.findViewById(R.id.pager);
        // Waits until all three guide pages are there before selecting the last one (index 2),
        // since the 1000 ms count starts from that selection.
        waitUntil(() -> pager.getViewPager().getAdapter().getCount() == 3);
        pager.getViewPager().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(started(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void aTapOnTheStartImageMovesOnAtOnce() throws Exception {
        // Storing FIRST_KEY as false skips the guides; commit writes synchronously, so the
        // activity sees the value when it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(Constant.FIRST_KEY, false).commit();
        final StartActivity activity = open(StartActivity.class);
        waitUntil(() -> activity.findViewById(R.id.image).isShown());
        activity.findViewById(R.id.image).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void laterRunsShowTheStartImageThenTheMainScreenForAUser() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(Constant.FIRST_KEY, false).commit();
        login("13800000001");
        long opened = SystemClock.uptimeMillis();
        final StartActivity activity = open(StartActivity.class);
        waitUntil(() -> activity.findViewById(R.id.image).isShown());
        long shown = SystemClock.uptimeMillis();
        // The time spent in open and waitUntil is not fixed, so the lower bound (10 ms short of
        // 3000) counts from opening and the upper bound counts from when the image showed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 2990 - shown));
        assertNull(started(activity));
        // A user is logged in, so MainActivity opens here, where the tap test without a login gets
        // LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shown + 3000 - SystemClock.uptimeMillis()));
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
