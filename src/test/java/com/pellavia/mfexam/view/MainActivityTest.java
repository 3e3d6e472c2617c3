/*
 * Robolectric tests of the main screen, run against the test server that ServerTest provides. They
 * cover the banner, notice, menu grid and book list, back-to-exit, the question-bank download
 * through DlService, the mobile-network confirmation, refused permissions, and the app
 * self-update. The static helpers find the RecyclerView inside a wrapping view, count its rows and
 * read the stored bank version. They also select a book in SystemHelper, fake a Wi‑Fi connection,
 * and run whatever service the screen asked for, because Robolectric only records startService
 * calls. Tests that expect a download grant PERMS before opening the screen, so the permission
 * request flow is skipped.
 */
package com.pellavia.mfexam.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.mfexam.weight.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTest {
    /**
     * The three permissions the screen asks for. Granting all of them up front skips the request.
     * The refusal test passes this same array, in this order, to onRequestPermissionsResult with
     * one result per entry.
     */
    static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * Its shadow is where permission grants, started services and started activities are recorded
     * for the assertions below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void user() {
        // Every test in this class runs logged in as this number.
        login("13800000001");
    }

    /** Taps the row at position of an EasyRecyclerView. */
    static void clickItem(android.app.Activity activity, int listId, int position) {
        // The id may name a wrapper view rather than the list itself, so the list is searched for.
        // If none is found, the next call throws a NullPointerException.
        RecyclerView list = recycler(activity.findViewById(listId));
        // Pending layout work must run first: findViewHolderForAdapterPosition returns null for a
        // row that has not been laid out, and the click would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling again lets the work posted by the click handler finish (a started activity, a
        // title change) before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null when
     * the subtree has none. A RecyclerView passed in directly is returned at once.
     */
    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static int count(android.app.Activity activity, int listId) {
        // A missing adapter counts as 0, so waitUntil conditions can poll before the screen sets
        // one.
        RecyclerView.Adapter adapter = recycler(activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String bankVersion(String id) {
        // try-with-resources closes the helper after the read, so each call uses its own
        // connection.
        try (DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication())) {
            return helper.getBankVersion(id);
        }
    }

    static void useBook(String id, String name) {
        // Only id and catname are filled in. Both the book and its id are stored, so a screen
        // opened afterwards starts on this book.
        BookEntity book = new BookEntity();
        book.id = id;
        book.catname = name;
        SystemHelper.getInstance().putBook(book);
        SystemHelper.getInstance().putBookId(id);
    }

    static void wifi() {
        // Makes the active network a connected Wi‑Fi one. The mobile-network test omits this call
        // and gets a confirmation dialog instead of an immediate download.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Does Android's part: runs the service the screen started; null when it started none. */
    static Intent runService(boolean expected) throws Exception {
        // When a service is expected, wait until one is recorded; peek leaves it in place for the
        // getNext call below. Otherwise settle and take whatever is there, which may be null.
        if (expected) {
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        } else {
            settle();
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent != null) {
            // Robolectric records startService without running anything, so the service is built
            // from the same intent and given one start command (flags 0, startId 1).
            Robolectric.buildService(DlService.class, intent).create().startCommand(0, 1);
        }
        return intent;
    }

    @Test
    public void mainScreenShowsBannerNoticeAndBooksAndOpensItsScreens() throws Exception {
        final MainActivity activity = open(MainActivity.class);
        final RollPagerView pager = (RollPagerView) activity.findViewById(R.id.pager);
        // Both counts come from the server: 3 banner pages and 2 books.
        waitUntil(() -> pager.getViewPager().getAdapter().getCount() == 3 && count(activity, R.id.book_recyclerview) == 2);
        assertEquals("请选择书籍", text(activity, R.id.title));
        TextSwitcher notice = (TextSwitcher) activity.findViewById(R.id.auto_text);
        assertEquals("新版题库已上线，欢迎使用", ((TextView) notice.getCurrentView()).getText().toString());
        notice.performClick();
        // Tapping the notice opens HtmlActivity on the server's notice page.
        Intent web = started(activity);
        assertEquals(HtmlActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/page/notice"));

        // Grid position 0 opens chapter practice and position 6 opens the ranking.
        clickItem(activity, R.id.recyclerview, 0);
        assertEquals(ChapterExercisesActivity.class.getName(), started(activity).getComponent().getClassName());
        clickItem(activity, R.id.recyclerview, 6);
        assertEquals(RankingActivity.class.getName(), started(activity).getComponent().getClassName());

        // Choosing the second book changes both the title and the stored book id to "2".
        clickItem(activity, R.id.book_recyclerview, 1);
        assertEquals("财经法规", text(activity, R.id.title));
        assertEquals("2", SystemHelper.getInstance().getBookId());

        // The first back press only shows the prompt. After 2001 ms the prompt's window has
        // lapsed, so the second press shows it again and does not finish. The third press, made
        // within the window, finishes the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bankIsDownloadedAndImportedOnceUntilTheServerVersionChanges() throws Exception {
        // Permissions and Wi‑Fi are set up first so the download starts with no dialog. The
        // service intent carries a DBZipEntity for book "1".
        shadowOf(app).grantPermissions(PERMS);
        wifi();
        useBook("1", "会计基础");
        MainActivity activity = open(MainActivity.class);
        Intent service = runService(true);
        assertEquals("1", ((DBZipEntity) service.getSerializableExtra("data_key")).id);
        // The import is counted as finished once the progress dialog has reached 100 and been
        // dismissed. The stored bank version is then "1".
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress() == 100
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", bankVersion("1"));

        // A refresh while the stored version matches the server's starts no service.
        activity.onRefresh();
        assertNull(runService(false));
        try (DBHelper helper = new DBHelper(app)) {
            // Setting the stored version to '0' makes it differ from the server's, so the next
            // refresh downloads again, this time with the "boolean" extra set to true.
            helper.getWritableDatabase().execSQL("UPDATE bank SET version = '0'");
        }
        activity.onRefresh();
        assertTrue(runService(true).getBooleanExtra("boolean", false));
    }

    @Test
    public void onAMobileNetworkTheDownloadWaitsForConfirmation() throws Exception {
        // Without wifi() the network is not Wi‑Fi, so a support AlertDialog asks first and no
        // service starts until its positive button is pressed.
        shadowOf(app).grantPermissions(PERMS);
        useBook("2", "财经法规");
        open(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertNull(runService(false));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2", ((DBZipEntity) runService(true).getSerializableExtra("data_key")).id);
    }

    @Test
    public void aPermissionRefusedForGoodOffersTheSettingsAndFetchesNothing() throws Exception {
        // Nothing is granted, so opening the screen records a permission-request activity.
        useBook("1", "会计基础");
        MainActivity activity = open(MainActivity.class);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(activity).getAction());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Request code 10 and all three results denied: the screen answers with a dialog whose
        // positive button opens this app's settings page. No download starts, and no other dialog
        // replaces that one.
        activity.onRequestPermissionsResult(10, PERMS, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(activity).getAction());
        assertNull(runService(false));
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerAppVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        // The installed versionName is set below the server's 1.0.1 so the update dialog appears.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        open(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.0.1", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // The dialog's left button starts DlService with ISUPDATA set. Once the file is fetched,
        // an installer activity is started with the APK MIME type.
        dialog.findViewById(R.id.dialog_left).performClick();
        assertTrue(runService(true).getBooleanExtra("ISUPDATA", false));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        InputStream in = app.getContentResolver().openInputStream(install.getData());
        // The \A delimiter makes Scanner return the whole stream as one token, so the entire
        // downloaded file is compared.
        assertEquals("mfexam 1.0.1", new Scanner(in, "UTF-8").useDelimiter("\\A").next());
    }
}
