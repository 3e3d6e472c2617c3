/*
 * Walks the app from its launcher through to a section's question card in one test, the way a user
 * would, and prints each screen it passes. The launcher is found through the package manager, not
 * hard-coded. next() waits on the simulated clock for the activity each step starts, then builds
 * it, and show() settles, lists the visible texts and draws the window to a numbered PNG. The
 * shown counter keeps the file names in visiting order.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the app's own launcher, StartActivity, against the exam server's stand-in. It moves
 * on as a user would (through the guides, logs in with the code the server sends, grants the permissions, picks
 * a book and lets its question bank download, opens chapter exercises and a section's question card) and shows
 * each screen it reaches: its texts, and a PNG of the window in target/screens. It does Android's part: the
 * permission answer and running the download service.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun extends ServerTest {
    /**
     * Counts the screens shown so far. Two-digit numbering keeps the PNG files sorted in visiting
     * order.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pellavia.mfexam");
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before they are read.
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        final ViewPager pager = ((RollPagerView) start.findViewById(R.id.pager)).getViewPager();
        // The guide pages come from the server, so the test waits until the pager has any before
        // stepping through them.
        waitUntil(() -> pager.getAdapter().getCount() > 0);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            show(start);
        }
        Activity login = next(start);
        show(login);
        ((TextView) login.findViewById(R.id.phone_bind_edit)).setText("13800000001");
        login.findViewById(R.id.get_verificationcode_btn).performClick();
        waitUntil(() -> "验证码已发送".equals(toast()));
        System.out.println("toast: " + toast());
        // the code comes by text message, which the server's stand-in keeps for the phone's owner
        ((TextView) login.findViewById(R.id.message_verificationcode_edit)).setText(server.sentCode("13800000001"));
        // Idling runs pending main-looper work, including the previous click's debounce, before
        // the login button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_btn).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) next(login);
        show(main);
        shadowOf(main.getApplication()).grantPermissions(MainActivityTest.PERMS);
        // The grant is answered directly. A result of 0 is PackageManager.PERMISSION_GRANTED for
        // each requested permission.
        main.onRequestPermissionsResult(10, MainActivityTest.PERMS, new int[]{0, 0, 0});
        MainActivityTest.clickItem(main, R.id.book_recyclerview, 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The question-bank download runs only when the test starts the service itself. The
        // confirmation dialog closes once the download has finished.
        MainActivityTest.runService(true);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        show(main);
        MainActivityTest.clickItem(main, R.id.recyclerview, 0);
        Activity chapters = next(main);
        show(chapters);
        RecyclerView list = MainActivityTest.recycler(chapters.findViewById(R.id.recyclerview));
        // The first chapter row is clicked and the list is let update. Then the icon in the second
        // row opens the next screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView2).performClick();
        show(next(chapters));
    }

    private Activity next(Activity from) throws Exception {
        // Waits for at most 300 steps of 100 ms of simulated time, 30 seconds in all. If nothing
        // starts, getNextStartedActivity returns null and the next line fails.
        for (int i = 0; i < 300 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Settling lets the new screen finish loading before it is shown or used.
        settle();
        return activity;
    }

    private void show(Activity activity) throws Exception {
        settle();
        // Each call increments the counter, so one activity shown twice gives two files.
        String name = String.format("%02d-%s", ++shown, activity.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== screen " + name + ":" + texts);
        View decor = activity.getWindow().getDecorView();
        try {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screens/" + name + ".png");
            out.getParentFile().mkdirs();
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            System.out.println("   png: " + out.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("   no png on this machine: " + e);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown also checks the ancestors, so a hidden group skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text is printed in brackets. An empty field prints its hint instead, wrapped in
            // parentheses, and a view with neither adds nothing.
            if (text.length() > 0) {
                texts.append(" [").append(text).append(']');
            } else if (hint != null && hint.length() > 0) {
                texts.append(" [(").append(hint).append(")]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
