/*
 * Covers book selection, reaching the server when it is unreachable and then reachable, question
 * search in the current book's bank, and the study-progress list, all with a logged-in user.
 * Screens that change the current book finish and hand their intent to a MainActivity already in
 * the back, built by main(). The test then checks the main title, the stored book id, or the
 * download service intent that the choice started. Lists are read through the shared helpers, with
 * row() reading the text1 of a laid-out row.
 */
package com.pellavia.mfexam.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.SystemHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.pellavia.mfexam.view.MainActivityTest.PERMS;
import static com.pellavia.mfexam.view.MainActivityTest.clickItem;
import static com.pellavia.mfexam.view.MainActivityTest.count;
import static com.pellavia.mfexam.view.MainActivityTest.recycler;
import static com.pellavia.mfexam.view.MainActivityTest.runService;
import static com.pellavia.mfexam.view.MainActivityTest.useBook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BooksAndSearchTest extends ServerTest {

    @Before
    public void user() {
        // Every test here needs a logged-in user.
        login("13800000001");
    }

    private static String row(android.app.Activity activity, int listId, int position) {
        // The row must be laid out. findViewHolderForAdapterPosition returns null for rows that
        // are off screen.
        RecyclerView list = recycler(activity.findViewById(listId));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    /** The main screen in the back, as a singleTask activity gets the new intent. */
    private static ActivityController<MainActivity> main() throws Exception {
        // Permissions and the network state are set before the main screen is built, because it
        // reacts to both on creation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        MainActivityTest.wifi();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main;
    }

    @Test
    public void aChosenBookBecomesCurrentOnTheMainScreenAndAPaidOneOpensTheOrder() throws Exception {
        ActivityController<MainActivity> main = main();
        final SelectBooksActivity activity = open(SelectBooksActivity.class);
        waitUntil(() -> count(activity, R.id.recyclerview) == 3);
        final SwipeRefreshLayout swipe = ((EasyRecyclerView) activity.findViewById(R.id.recyclerview)).getSwipeToRefresh();
        pull(swipe);
        // Pull-to-refresh still ends with three rows, so a refresh replaces the list rather than
        // appending to it.
        waitUntil(() -> !swipe.isRefreshing() && count(activity, R.id.recyclerview) == 3);
        assertEquals("初级会计实务（￥30）", row(activity, R.id.recyclerview, 2));
        clickItem(activity, R.id.recyclerview, 2);
        Intent buy = started(activity);
        assertEquals(BuyBookActivity.class.getName(), buy.getComponent().getClassName());
        // The paid book opens the order screen with the chosen book as data_key. The screen stays
        // open.
        assertEquals("3", ((BookEntity) buy.getSerializableExtra("data_key")).id);

        clickItem(activity, R.id.recyclerview, 1);
        assertTrue(activity.isFinishing());
        // A free book finishes the list. Its intent, delivered to the main screen, changes the
        // title and starts a download service whose bank id matches the chosen book.
        main.newIntent(started(activity));
        assertEquals("财经法规", text(main.get(), R.id.title));
        assertEquals("2", ((DBZipEntity) runService(true).getSerializableExtra("data_key")).id);
    }

    @Test
    public void theBookListShowsTheEmptyPageWhenTheServerCannotBeReachedAndReloads() throws Exception {
        String api = System.getProperty("exam.api");
        // The address is read when the request is made, so an unreachable local port makes the
        // list fail and show the empty page. Restoring it before reload lets the reload reach the
        // server.
        System.setProperty("exam.api", "http://127.0.0.1:1/");
        final SelectBooksActivity activity = open(SelectBooksActivity.class);
        waitUntil(() -> activity.findViewById(R.id.loading_empty_text).isShown());
        System.setProperty("exam.api", api);
        click(activity, R.id.loading_reload);
        waitUntil(() -> count(activity, R.id.recyclerview) == 3 && activity.findViewById(R.id.recyclerview).isShown());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchFindsTheCurrentBooksQuestionsInPagesAndOpensOne() throws Exception {
        useBook("1", "会计基础");
        // Downloads the first book's bank from the API and runs the download service by hand.
        // Search has nothing to search until that bank's version is stored.
        final DBZipEntity bank = com.pellavia.mfexam.api.ApiHelper.getService().getBank("exam_v3", "questionBank", "1")
                .toBlocking().single().getData();
        Robolectric.buildService(com.pellavia.mfexam.progress.DlService.class,
                new Intent().putExtra("data_key", bank).putExtra("boolean", true)).create().startCommand(0, 1);
        waitUntil(() -> "1".equals(MainActivityTest.bankVersion("1")));

        final SearchActivity activity = open(SearchActivity.class);
        // An empty search is refused with a toast and loads nothing.
        click(activity, R.id.search_btn_ss);
        assertEquals("请输入搜索内容", toast());
        assertEquals(0, count(activity, R.id.recyclerview));

        search(activity, "。");
        // The first page holds 10 results. Scrolling to position 10 loads the rest of the 12
        // matches.
        waitUntil(() -> found(activity) == 10);
        recycler(activity.findViewById(R.id.recyclerview)).scrollToPosition(10);
        waitUntil(() -> found(activity) == 12);

        // Space-separated words match a question whose text has them joined, and exactly one
        // question matches.
        search(activity, "会计 主体");
        waitUntil(() -> found(activity) == 1);
        assertEquals("会计主体一定是法律主体。", row(activity, R.id.recyclerview, 0));
        clickItem(activity, R.id.recyclerview, 0);
        Intent details = started(activity);
        assertEquals(SubjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Opening a result passes a question list to the details screen, with the chosen question
        // first.
        assertEquals("1003", ((List<QuestionEntity>) details.getSerializableExtra("data_key")).get(0).id);

        search(activity, "没有这样的题");
        waitUntil(() -> activity.findViewById(R.id.loading_empty_text).isShown());
    }

    private static void search(SearchActivity activity, String words) {
        // Idles first so the previous click's debounce has passed before the next search is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.search_et_input, words);
        click(activity, R.id.search_btn_ss);
    }

    private static int found(android.app.Activity activity) {
        // Counts the items the adapter holds, including rows not laid out, which is what paging
        // changes.
        return ((RecyclerArrayAdapter) recycler(activity.findViewById(R.id.recyclerview)).getAdapter()).getCount();
    }

    @Test
    public void studyProgressShowsTheUsersCountsAndATapKeepsThatBook() throws Exception {
        ActivityController<MainActivity> main = main();
        final StudyLodingActivity activity = open(StudyLodingActivity.class);
        waitUntil(() -> count(activity, R.id.recyclerview) == 2);
        android.view.View first = recycler(activity.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView;
        // The first book's expected figures agree with each other: 3 right and 1 wrong out of 12
        // questions is 33.33%.
        assertEquals("会计基础 33.33% 3 1 8", ((TextView) first.findViewById(R.id.biaoti_tv)).getText() + " "
                + ((TextView) first.findViewById(R.id.jindu_tv)).getText() + " "
                + ((TextView) first.findViewById(R.id.zhengque_tv)).getText() + " "
                + ((TextView) first.findViewById(R.id.cuowu_tv)).getText() + " "
                + ((TextView) first.findViewById(R.id.weiwanchen_tv)).getText());
        // a book without questions shows no progress
        BookEntity none = new BookEntity();
        none.catname = "空书";
        // A book with all counts at zero shows 0.00% rather than failing on the division.
        none.num = none.suc = none.fail = "0";
        // The book is added straight to the adapter, so no server is involved for this row.
        RecyclerArrayAdapter<BookEntity> adapter = (RecyclerArrayAdapter<BookEntity>) recycler(activity.findViewById(R.id.recyclerview)).getAdapter();
        adapter.add(none);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View last = recycler(activity.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("0.00%", ((TextView) last.findViewById(R.id.jindu_tv)).getText().toString());
        clickItem(activity, R.id.recyclerview, 1);
        waitUntil(activity::isFinishing);
        // Tapping the second book finishes the screen. Delivering its intent to the main screen
        // changes both the title and the stored book id.
        main.newIntent(started(activity));
        assertEquals("财经法规", text(main.get(), R.id.title));
        assertEquals("2", SystemHelper.getInstance().getBookId());
    }
}
