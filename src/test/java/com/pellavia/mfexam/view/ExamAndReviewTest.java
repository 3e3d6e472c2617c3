/*
 * Exercises the mock exam, wrong-question, note, favourite and ranking screens against question
 * bank "1" loaded into the local database. Before each test, bank logs in, opens DBHelper and runs
 * DlService with the bank data fetched from the service. It waits until a bank version is stored
 * and then makes book "1" current; closeBank closes the database afterwards. list lays lists out
 * by hand so their rows get holders, and row reads them. inPaper answers paper questions from the
 * answer card, and answer saves answers through the service. Results are checked on screen, in the
 * local bank and on the server, which shows exam records and practice answers stay apart.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.api.ApiService;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.ExamEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.DlService;
import com.torletor.ShareBean;
import com.torletor.ShareDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamAndReviewTest extends ServerTest {
    /**
     * The question ids of mock paper 1 in card order; card and score cells are checked by position
     * in this list.
     */
    private static final List<String> PAPER = Arrays.asList("1001", "1002", "1003", "1004", "1005", "1006");
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened in bank for each test and closed in closeBank.
     */
    private DBHelper db;

    @Before
    public void bank() throws Exception {
        login("13800000001");
        db = new DBHelper(app);
        // getWritableDatabase opens or creates the database before DlService writes the bank into
        // it.
        db.getWritableDatabase();
        Intent intent = new Intent().putExtra("boolean", true).putExtra("data_key",
                api().getBank("exam_v3", "questionBank", "1").toBlocking().single().getData());
        // startCommand(0, 1) runs the service's start command once, with flags 0 and start id 1,
        // for the intent carrying the bank data under data_key.
        Robolectric.buildService(DlService.class, intent).create().startCommand(0, 1);
        // Loading finishes later than the call, and a stored version for bank "1" marks it done.
        waitUntil(() -> db.getBankVersion("1") != null);
        // The screens read the current book from SystemHelper, so book "1" must be set before any
        // of them opens.
        SystemHelper.getInstance().putBookId("1");
    }

    private static ApiService api() {
        return ApiHelper.getService();
    }

    @After
    public void closeBank() {
        db.close();
    }

    /** The list inside an EasyRecyclerView (or the RecyclerView itself), laid out. */
    private static RecyclerView list(Activity activity) {
        // 5000 pixels is tall enough for every row, including a load-more footer, to be bound.
        return list(activity, 5000);
    }

    /** The list laid out to the given height: a short one doesn't reach the footer. */
    private static RecyclerView list(Activity activity, int height) {
        View view = activity.findViewById(R.id.recyclerview);
        // When recyclerview is a wrapper view, the RecyclerView is looked for among the children
        // of the wrapper's first child, in order.
        if (!(view instanceof RecyclerView)) {
            ViewGroup swipe = (ViewGroup) ((ViewGroup) view).getChildAt(0);
            for (int i = 0; !(view instanceof RecyclerView); i++) {
                view = swipe.getChildAt(i);
            }
        }
        // Measuring with unspecified specs and laying out 1080 wide by the given height binds only
        // the rows that fit. A 300-high list keeps the footer off screen, so no next page loads.
        view.measure(0, 0);
        view.layout(0, 0, 1080, height);
        return (RecyclerView) view;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of one TextView in the given row.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The empty page counts as shown only when loading_empty_text is actually visible.
     */
    private static boolean empty(Activity activity) {
        return activity.findViewById(R.id.loading_empty_text).isShown();
    }

    private TitleCatalogueActivity paper() throws Exception {
        // Opens paper "1" with a limit of 1800000 ms, which is 30 minutes, and passes the paper's
        // ids under data_key.
        TitleCatalogueActivity card = open(TitleCatalogueActivity.class, TitleCatalogueActivity.getIntent(app, "1",
                "会计基础模拟试卷（一）", 1, 1800000L, false, false).putStringArrayListExtra("data_key", new ArrayList<>(PAPER)));
        settle();
        return card;
    }

    /** Answers in the paper, from its card's cell. */
    private static SubjectDetailsActivity inPaper(TitleCatalogueActivity card, int cell, int... options) throws Exception {
        // Tapping a cell starts the question screen, which is opened from that intent. The option
        // positions are tapped in turn, so 0, 1, 2, 3 gives the answer ABCD. jiexi_tv is tapped
        // after choosing, but in a paper the analysis stays hidden.
        row(list(card), cell).performClick();
        SubjectDetailsActivity question = open(SubjectDetailsActivity.class, started(card));
        for (int option : options) {
            row(list(question), option).performClick();
        }
        click(question, R.id.jiexi_tv);
        settle();
        return question;
    }

    private static int colour(View view) {
        // Colours are read from ColorDrawable backgrounds, which is how cells and options mark
        // their state.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void papersListTheirRecordsStartTimedCardsAndDropADeletedRecord() throws Exception {
        // The screen is built through a controller so that pause and resume can be driven later.
        ActivityController<MockExaminationActivity> screen = Robolectric.buildActivity(MockExaminationActivity.class,
                new Intent(app, MockExaminationActivity.class)).setup();
        MockExaminationActivity activity = screen.get();
        settle();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("会计基础模拟试卷（一）（30分钟）", row(list, 0, R.id.shijuan_title));
        // Paper one has no record yet, so its record bar (chongzuo_linear) is hidden.
        assertFalse(row(list, 0).findViewById(R.id.chongzuo_linear).isShown());
        row(list, 0).performClick();
        Intent card = started(activity);
        assertEquals(TitleCatalogueActivity.class.getName(), card.getComponent().getClassName());
        // The card receives the 30-minute limit in ms and the paper's ids.
        assertEquals(1800000L, card.getLongExtra("LONG_KEY", 0));
        assertEquals(PAPER, card.getStringArrayListExtra("data_key"));

        // a paper handed in shows its record when the list comes back
        String id = api().commitPaper("exam_v3", "commitPaper", "1", "A,ABCD,A", 60).toBlocking().single().getData();
        screen.pause().resume();
        settle();
        list = list(activity);
        assertTrue(row(list, 0, R.id.chongzuo_date).endsWith("答对2题"));
        row(list, 0).findViewById(R.id.chongzuo_look).performClick();
        Intent score = started(activity);
        assertEquals(CommitExamActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(id, score.getStringExtra("id"));

        // deleting asks first; the record is gone from the list and the server
        row(list, 0).findViewById(R.id.chongzuo_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertFalse(row(list(activity), 0).findViewById(R.id.chongzuo_linear).isShown());
        assertEquals("记录不存在", api().getExam("exam_v3", "examResult", id).toBlocking().single().getMsg());

        // a book without papers shows the empty page
        SystemHelper.getInstance().putBookId("2");
        activity = open(MockExaminationActivity.class);
        settle();
        assertTrue(empty(activity));
    }

    @Test
    public void handingInMarksThePaperAndTheScoreScreenShowsIt() throws Exception {
        // Question 1003 is practised beforehand, yet the paper still starts with 0 right and 6
        // undone, and afterwards the bank still holds A for it.
        db.saveAnswer("1003", "A", false);
        TitleCatalogueActivity card = paper();
        // the paper starts afresh, timed
        assertEquals("0", text(card, R.id.duitimu_tv));
        assertEquals("6", text(card, R.id.weitimu_tv));
        assertEquals("倒计时 30:00", text(card, R.id.topbar_daojishi));
        // Advancing 65 seconds moves the countdown from 30:00 to 28:55; the score screen later
        // reports this as 1分5秒.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("倒计时 28:55", text(card, R.id.topbar_daojishi));
        // in the paper an answer is only chosen: nothing is revealed
        SubjectDetailsActivity question = inPaper(card, 0, 1);
        assertEquals(app.getColor(R.color.option_chosen), colour(row(list(question), 1)));
        assertFalse(question.findViewById(R.id.jiexi_liear).isShown());
        inPaper(card, 1, 0, 1, 2, 3);

        // handing in asks first: 取消 keeps the paper, 交卷 marks it
        click(card, R.id.commit_shijuan);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        settle();
        assertTrue(card.findViewById(R.id.commit_shijuan).isShown());
        // Drains the looper so the cancelled dialog is gone before the hand-in button is tapped
        // again.
        idle();
        click(card, R.id.commit_shijuan);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        settle();
        assertEquals("交卷成功", toast());
        assertTrue(card.isFinishing());
        Intent intent = started(card);
        assertEquals(CommitExamActivity.class.getName(), intent.getComponent().getClassName());

        CommitExamActivity score = open(CommitExamActivity.class, intent);
        settle();
        assertEquals("会计基础模拟试卷（一）", text(score, R.id.submit_title));
        // Of the 6 questions, 1 is right, 1 wrong and 4 undone, and the first three cells are
        // coloured wrong, right and undone.
        assertEquals("1分5秒", text(score, R.id.submit_timer));
        assertEquals("1", text(score, R.id.duitimu_tv));
        assertEquals("1", text(score, R.id.cuotimu_tv));
        assertEquals("4", text(score, R.id.weitimu_tv));
        RecyclerView cells = list(score);
        assertEquals(6, cells.getAdapter().getItemCount());
        int[] colours = {R.color.cell_wrong, R.color.cell_right, R.color.cell_undone};
        for (int i = 0; i < 3; i++) {
            assertEquals(app.getColor(colours[i]), colour(row(cells, i)));
        }

        // analysis: the paper's questions with the answers handed in
        click(score, R.id.submit_fenxi);
        Intent answers = started(score);
        assertEquals(SubjectDetailsActivity.class.getName(), answers.getComponent().getClassName());
        // The analysis screen gets the whole paper by position, and entry 1 carries the ABCD that
        // was handed in.
        List<?> questions = (List<?>) answers.getSerializableExtra("data_key");
        assertEquals(6, questions.size());
        assertEquals("ABCD", ((QuestionEntity) questions.get(1)).mydaan);
        // analysis shown, choices marked; taps record nothing
        question = open(SubjectDetailsActivity.class, answers);
        settle();
        assertTrue(question.findViewById(R.id.jiexi_liear).isShown());
        // Option 1 of question 0 is marked wrong in the analysis. Tapping option 0 and jiexi_tv
        // afterwards still shows 我的答案：B, so taps there record nothing.
        assertEquals(app.getColor(R.color.cell_wrong), colour(row(list(question), 1)));
        row(list(question), 0).performClick();
        click(question, R.id.jiexi_tv);
        settle();
        assertEquals("我的答案：B", text(question, R.id.you_key));
        // practice is untouched, in the bank and on the server
        List<QuestionEntity> bank = db.getQuestions(PAPER);
        // The exam left the local bank alone: question 0 has no answer and no errors, and 1003
        // keeps its practised A.
        assertEquals("", bank.get(0).mydaan);
        assertEquals(0, bank.get(0).error_num);
        assertEquals("A", bank.get(2).mydaan);
        // The server's schedule still reports 3 right and 1 wrong for the first book, so handing
        // in changed nothing there.
        BookEntity book = api().getSchedule("exam_v3", "schedule", "154").toBlocking().single().getData().get(0);
        assertEquals("3", book.suc);
        assertEquals("1", book.fail);
        // share carries the score
        idle();
        click(score, R.id.rightimg);
        ShareBean bean = (ShareBean) started(score).getSerializableExtra("data_key");
        // The share text carries the counts: 1 right and 1 wrong.
        assertTrue(bean.getContent().contains("答对1题，答错1题"));
        // again: the same paper, timed afresh
        idle();
        // Again restarts the card with the same ids and the full limit, and closes the score
        // screen.
        click(score, R.id.submit_reset);
        Intent again = started(score);
        assertEquals(1800000L, again.getLongExtra("LONG_KEY", 0));
        assertEquals(PAPER, again.getStringArrayListExtra("data_key"));
        assertTrue(score.isFinishing());
    }

    @Test
    public void whenTheTimeRunsOutThePaperIsHandedInByItself() throws Exception {
        TitleCatalogueActivity card = paper();
        // Only question 3 is answered, with option 0 (A).
        SubjectDetailsActivity question = inPaper(card, 3, 0);
        // the answer screen's card is the paper's: answered or not
        idle();
        // card_tv opens a card built from the answer screen: it counts 1 right, has a pager with
        // one page and colours cell 3 as right.
        click(question, R.id.card_tv);
        TitleCatalogueActivity answered = open(TitleCatalogueActivity.class, started(question));
        settle();
        assertEquals("1", text(answered, R.id.duitimu_tv));
        assertEquals(1, ((ViewPager) answered.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(app.getColor(R.color.cell_right), colour(row(list(answered), 3)));
        // Advancing 30 minutes runs the countdown out. The card then hands in by itself and starts
        // the score screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        settle();
        Intent intent = started(card);
        assertEquals(CommitExamActivity.class.getName(), intent.getComponent().getClassName());
        ExamEntity exam = api().getExam("exam_v3", "examResult", intent.getStringExtra("id")).toBlocking().single().getData();
        // The record shows the full 1800 seconds used, 5 undone and the answers by position, with
        // A only in slot 3.
        assertEquals(1800, exam.usetime);
        assertEquals(1, exam.cuowu);
        assertEquals(5, exam.weizuo);
        assertEquals(Arrays.asList("", "", "", "A", "", ""), exam.daan);
    }

    @Test
    public void wrongQuestionsByChapterOpenTheirCardAndQuestion() throws Exception {
        MineErrorActivity activity = open(MineErrorActivity.class);
        // The page is empty until answers are saved; loading_reload then refetches the list.
        assertTrue(empty(activity));
        db.saveAnswer("1002", "AB", false);
        db.saveAnswer("1003", "B", true);
        db.saveAnswer("1007", "B", false);
        click(activity, R.id.loading_reload);
        RecyclerView list = list(activity);
        // After these saves there are two chapter rows, and chapter 1 shows 1 against its 6
        // questions.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("第1章 会计概述", row(list, 0, R.id.book_name_tv2));
        assertEquals("1", row(list, 0, R.id.textView11));
        assertEquals("/6", row(list, 0, R.id.textView1));
        // Tapping a chapter expands its sections in the same list, so 2 rows become 3.
        row(list, 0).performClick();
        list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("会计的概念", row(list, 1, R.id.book_name_tv2));
        assertEquals("/3", row(list, 1, R.id.textView1));
        // imageView2 on a section opens that section's card, with cid 111.
        row(list, 1).findViewById(R.id.imageView2).performClick();
        Intent intent = started(activity);
        assertEquals("111", intent.getStringExtra("cid_key"));

        ErrorMuLuActivity card = open(ErrorMuLuActivity.class, intent);
        RecyclerView cells = list(card);
        assertEquals(1, cells.getAdapter().getItemCount());
        // The only cell is labelled "2" and opens index 1 of the section's 3 questions, so labels
        // count from 1.
        assertEquals("2", ((TextView) row(cells, 0)).getText().toString());
        row(cells, 0).performClick();
        Intent question = started(card);
        assertEquals(SubjectDetailsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(1, question.getIntExtra("INDEX_KEY", 0));
        assertEquals(3, ((List<?>) question.getSerializableExtra("data_key")).size());
    }

    @Test
    public void notesComeInPagesOpenTheirQuestionAndGoWhenDeleted() throws Exception {
        MineNoteActivity activity = open(MineNoteActivity.class);
        settle();
        assertTrue(empty(activity));
        // Eleven notes on 1001 to 1011 are more than one page of 10.
        for (int i = 1; i <= 11; i++) {
            api().keepNote("exam_v3", "keepNote", "" + (1000 + i), "笔记" + i).toBlocking().single();
        }
        activity = open(MineNoteActivity.class);
        settle();
        // the first page and its footer; laid out, the footer loads the next page
        RecyclerView list = list(activity);
        // The first page is 10 notes plus a footer, 11 items. Once laid out, the footer loads page
        // two, giving 11 notes plus the footer, 12 items, with 笔记11 in row 10.
        assertEquals(11, list.getAdapter().getItemCount());
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("笔记11", row(list(activity), 10, R.id.chongzuo_date));
        assertEquals("下列属于资产要素的是（）。", row(list, 3, R.id.shijuan_title));
        row(list, 3).performClick();
        Intent intent = started(activity);
        // Row 3 opens the question list at index 3, and that question carries its note, 笔记4.
        assertEquals(3, intent.getIntExtra("INDEX_KEY", 0));
        assertEquals("笔记4", ((QuestionEntity) ((List<?>) intent.getSerializableExtra("data_key")).get(3)).bj);

        row(list, 0).findViewById(R.id.chongzuo_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        settle();
        assertEquals("删除成功", toast());
        // Deleting row 0, 笔记1, moves 笔记2 to the top, and the server's note for 1001 comes back
        // empty.
        assertEquals("笔记2", row(list(activity), 0, R.id.chongzuo_date));
        assertEquals("", api().getNote("exam_v3", "getNote", "1001").toBlocking().single().getData());
    }

    @Test
    public void aNotedQuestionNeverAnsweredShowsNoAnswerOfTheUsers() throws Exception {
        // 1005 gets a note but is never answered, so the analysis shows the correct answer ABC and
        // hides the user's answer line.
        api().keepNote("exam_v3", "keepNote", "1005", "笔记").toBlocking().single();
        MineNoteActivity notes = open(MineNoteActivity.class);
        settle();
        row(list(notes), 0).performClick();
        SubjectDetailsActivity question = open(SubjectDetailsActivity.class, started(notes));
        settle();
        click(question, R.id.jiexi_tv);
        settle();
        assertEquals("正确答案：ABC", text(question, R.id.right_key));
        assertFalse(question.findViewById(R.id.you_key).isShown());
    }

    @Test
    public void aDeleteBeforeTheLastPageLeavesEveryOtherNoteAndFavouriteReachable() throws Exception {
        for (int i = 1; i <= 11; i++) {
            api().keepNote("exam_v3", "keepNote", "" + (1000 + i), "笔记" + i).toBlocking().single();
            api().collect("exam_v3", "collect", "" + (1000 + i)).toBlocking().single();
        }
        // The same steps run for notes and for favourites, each on its own screen.
        for (String m : Arrays.asList("notes", "collects")) {
            Class<? extends Activity> screen = m.equals("notes") ? MineNoteActivity.class : CollectionActivity.class;
            Activity activity = open(screen);
            settle();
            // only the first page is loaded when its first row is deleted
            String next = api().getQuestions("exam_v3", m, 1, 10).toBlocking().single().getData().get(1).id;
            // Laid out 300 high, so only the first page is loaded when its first row is deleted.
            row(list(activity, 300), 0).findViewById(R.id.chongzuo_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
            RecyclerArrayAdapter<QuestionEntity> adapter = (RecyclerArrayAdapter<QuestionEntity>) list(activity, 300).getAdapter();
            try { waitUntil(() -> adapter.getCount() > 0 && next.equals(adapter.getItem(0).id)); } catch (AssertionError e) { System.out.println("DBG next=" + next + " toast=" + toast()); for (QuestionEntity q : adapter.getAllData()) System.out.println("DBG " + m + " " + q.id); System.out.println("DBG server " + api().getQuestions("exam_v3", m, 1, 10).toBlocking().single().getData().size()); throw e; }
            // Full height then brings in the footer and the rest: 11 minus 1 deleted is 10 rows
            // plus the footer, 11 items.
            waitUntil(() -> list(activity).getAdapter().getItemCount() == 11);
            settle();
            RecyclerView list = list(activity);
            assertEquals(11, list.getAdapter().getItemCount());
            // Row 9 matches the server's tenth item, so no entry was lost or repeated at the page
            // boundary.
            assertEquals(api().getQuestions("exam_v3", m, 1, 10).toBlocking().single().getData().get(9).title,
                    row(list, 9, R.id.shijuan_title));
        }
    }

    @Test
    public void favouritesOpenTheirQuestionAndGoWhenRemoved() throws Exception {
        CollectionActivity activity = open(CollectionActivity.class);
        settle();
        assertTrue(empty(activity));
        // 1004 is collected before 1001, and the list shows 1004 first.
        api().collect("exam_v3", "collect", "1004").toBlocking().single();
        api().collect("exam_v3", "collect", "1001").toBlocking().single();
        activity = open(CollectionActivity.class);
        settle();
        RecyclerView list = list(activity);
        settle();
        assertEquals("下列属于资产要素的是（）。", row(list(activity), 0, R.id.shijuan_title));
        // Row 1 opens the question list at 1001, which carries its cid 111.
        row(list, 1).performClick();
        QuestionEntity q = (QuestionEntity) ((List<?>) started(activity).getSerializableExtra("data_key")).get(1);
        assertEquals("1001", q.id);
        assertEquals("111", q.cid);

        // Removing row 0 leaves 1001 at the top and a single favourite on the server.
        row(list, 0).findViewById(R.id.chongzuo_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        settle();
        assertEquals("已取消收藏", toast());
        assertEquals("会计的基本职能是（）。", row(list(activity), 0, R.id.shijuan_title));
        assertEquals(1, api().getQuestions("exam_v3", "collects", 1, 10).toBlocking().single().getData().size());
    }

    @Test
    public void theRankingOrdersUsersByTheirResults() throws Exception {
        RankingActivity activity = open(RankingActivity.class);
        settle();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        // 张同学 ranks first and 李同学 second, and the current user is shown as 1st.
        assertEquals("张同学", row(list, 0, R.id.mingzi_tv));
        assertEquals("李同学", row(list, 1, R.id.mingzi_tv));
        assertEquals("第1名", text(activity, R.id.mine_rank));
        // The user's own picture is loaded from an app resource URI.
        assertTrue(String.valueOf(((SimpleDraweeView) activity.findViewById(R.id.mine_img)).getController())
                .contains("res://com.pellavia.mfexam/2130837785"));

        // another user's right answers move them up; users with none right are not ranked
        login("13800000002");
        // A null answer makes answer use the bank's correct answer, so user 2 gets three right and
        // moves to the top, dropping user 1 to 2nd.
        answer(null, "1004", "1006", "1007");
        login("13800000001");
        activity = open(RankingActivity.class);
        settle();
        assertEquals("李同学", row(list(activity), 0, R.id.mingzi_tv));
        assertEquals("第2名", text(activity, R.id.mine_rank));
        // Both users then answer with "C". Afterwards the ranking screen shows the empty page,
        // which the comment above ties to no user having a right answer.
        answer("C", "1001", "1002", "1004");
        login("13800000002");
        answer("C", "1001", "2001", "1004", "1006", "1007");
        activity = open(RankingActivity.class);
        settle();
        assertTrue(empty(activity));
    }

    /** Answers the questions through the server: the given answer, or the right one. */
    private void answer(String daan, String... ids) {
        for (String id : ids) {
            // A given answer is sent as is, without reading the bank, which is why an id outside
            // the bank, such as 2001, can be answered with "C".
            api().saveAnswer("exam_v3", "saveAnswer", id, daan != null ? daan
                    : db.getQuestions(Arrays.asList(id)).get(0).daan).toBlocking().single();
        }
    }
}
