/*
 * Base for Robolectric tests that run the app against a fresh ExamServer for each test. Before a
 * test it starts the server on a free local port and sets the exam.api system property to that
 * address. After the test it drains the main looper, clears the download hook, stops the server
 * and removes the property. The helpers open screens, drive the main looper while requests finish
 * elsewhere, fake a pull, read and fill views, and log a user in.
 */
package com.pellavia.mfexam;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.mfexam.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import examserver.ExamServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the exam server's stand-in on 127.0.0.1 (a free port) and points the app's API setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Static so that static helpers such as login can reach the running test's server; it is
     * replaced in every startServer.
     */
    protected static ExamServer server;

    @Before
    public void startServer() throws Exception {
        server = new ExamServer();
        // The value start(0) returns is used as the port.
        System.setProperty("exam.api", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void stopServer() {
        // ButterKnife turns clicks back on in a posted task: let it run before the next test
        shadowOf(Looper.getMainLooper()).idle();
        // a main screen left open by a test must not get the next test's download progress
        DlService.onProgress = null;
        server.stop();
        System.clearProperty("exam.api");
    }

    /** Runs the main looper until the condition holds (requests run on an IO thread). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds with a 20 ms sleep each, about 10 seconds before failing. The condition
        // is checked right after each idle, so one that is already true returns without sleeping.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Lets the requests in flight finish and their answers reach the screen. */
    protected static void settle() throws Exception {
        // A fixed 15 rounds, about 300 ms, for cases with no condition to wait on.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The pull gesture: the spinner shows and the listener is told. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        layout.setRefreshing(true);
        // setRefreshing(true) alone does not call the listener. The listener is therefore read
        // from the private mListener field and called directly, which ties this helper to that
        // field name.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        // setup() takes the activity through create, start and resume, so it is on screen when
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last; null when none. */
    protected static Intent started(Activity activity) {
        // Each call removes the intent it returns from the recorded list.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick runs the listener at once. A second click before the looper idles is
        // dropped by the debouncing listener.
        view.performClick();
    }

    /** Logs the seed user in through the server's own calls and keeps the user as the app does. */
    protected static UserEntity login(String mobile) {
        // Asks the server to send a code, reads that code back from the server and logs in with
        // it. Each toBlocking().single() waits on this thread for exactly one reply.
        ApiHelper.getService().getCode("exam_v3", "verificationCode", mobile).toBlocking().single();
        String code = server.sentCode(mobile);
        WrapperRspEntity<UserEntity> rsp = ApiHelper.getService().quickLogin("exam_v3", "quickLogin", mobile, code)
                .toBlocking().single();
        UserInfoUtils.getInstance().saveUserInfo(rsp.getData());
        return rsp.getData();
    }
}
