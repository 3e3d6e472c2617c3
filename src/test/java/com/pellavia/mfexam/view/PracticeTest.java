/*
 * Robolectric tests of chapter practice on book "1", whose question bank @Before imports by
 * running DlService directly on the server's bank data. They cover the chapter tree and its
 * counts, the answer card's colours and its pick-a-question result mode, answering, judging and
 * the analysis on SubjectDetailsActivity, and notes and favourites. They also check that recorded
 * answers reach the chapter counts, the accuracy wave and the server's study schedule. The helpers
 * dig the RecyclerView out of an EasyRecyclerView, force a layout so every row has a view holder,
 * find the ViewPager page on screen, and tap options in order. db stays open for the whole test
 * and is closed in @After.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.app.Dialog;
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

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.mfexam.weight.WaveLoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends ServerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private DBHelper db;

    @Before
    public void bank() throws Exception {
        login("13800000001");
        db = new DBHelper(app);
        db.getWritableDatabase();
        // The same extras the main screen gives DlService: "boolean" true and the server's bank
        // for book "1", fetched synchronously with toBlocking().single().
        Intent intent = new Intent().putExtra("boolean", true).putExtra("data_key",
                ApiHelper.getService().getBank("exam_v3", "questionBank", "1").toBlocking().single().getData());
        Robolectric.buildService(DlService.class, intent).create().startCommand(0, 1);
        // The service does the import. The stored version becoming non-null marks it as done.
        waitUntil(() -> db.getBankVersion("1") != null);
        // Screens opened afterwards read this book's bank.
        SystemHelper.getInstance().putBookId("1");
    }

    /** The list inside an EasyRecyclerView. */
    private static RecyclerView list(View easy) {
        // Child 0 of the EasyRecyclerView is taken as a ViewGroup and scanned for its RecyclerView
        // child.
        ViewGroup swipe = (ViewGroup) ((ViewGroup) easy).getChildAt(0);
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) swipe.getChildAt(i);
            }
        }
    }

    @After
    public void closeBank() {
        db.close();
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs. A 1080×5000 layout is tall enough that every row
        // in these short lists gets a view holder; without it, findViewHolderForAdapterPosition
        // can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The question page on screen. */
    private static View page(SubjectDetailsActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // ViewPager children also include off-screen neighbours, in no set order, so the page
            // is matched by its number text. For example, currentItem 1 matches the page showing
            // "2". If no page matches, an AssertionError is thrown.
            if (((TextView) child.findViewById(R.id.current_tv)).getText().toString().equals(pager.getCurrentItem() + 1 + "")) {
                return child;
            }
        }
        throw new AssertionError("no page");
    }

    private static String pageText(SubjectDetailsActivity activity, int id) {
        return ((TextView) page(activity).findViewById(id)).getText().toString();
    }

    private static void choose(SubjectDetailsActivity activity, int... options) {
        RecyclerView list = list(page(activity).findViewById(R.id.recyclerview));
        for (int option : options) {
            // Idling after each tap lets that option's state update before the next tap, so the
            // order of taps decides the outcome.
            row(list, option).performClick();
            idle();
        }
    }

    private SubjectDetailsActivity question(String cid, int index) {
        // Opens the question screen on the stored questions of section cid at index, with the
        // section title and 1.
        return open(SubjectDetailsActivity.class, SubjectDetailsActivity.getIntent(app,
                db.getQuestions(cid), index, cid, "会计的概念", 1));
    }

    private static Dialog dialog(String text) throws Exception {
        // Settle first so the dialog opened by the last click is showing. text null leaves the
        // edit field as it is; any other value, "" included, replaces it.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) {
            ((TextView) dialog.findViewById(R.id.dialog_edit)).setText(text);
        }
        return dialog;
    }

    @Test
    public void chaptersShowTheirProgressAndASectionOpensItsCard() throws Exception {
        ChapterExercisesActivity activity = open(ChapterExercisesActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Book "1" has 2 chapters and 12 questions, none done yet. Chapter 1 shows "/6".
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("总题数：12", text(activity, R.id.textView1));
        assertEquals("已做：0", text(activity, R.id.textView2));
        assertEquals("第1章 会计概述", row(list, 0, R.id.book_name_tv2));
        assertEquals("/6", row(list, 0, R.id.textView1));
        // Expanding chapter 1 adds its 2 sections (4 rows). The section has 0 done out of 3, and
        // its imageView2 opens the card for cid "111".
        row(list, 0).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("会计的概念", row(list, 1, R.id.book_name_tv2));
        assertEquals("0", row(list, 1, R.id.textView11));
        assertEquals("/3", row(list, 1, R.id.textView1));
        row(list, 1).findViewById(R.id.imageView2).performClick();
        Intent intent = started(activity);
        assertEquals(TitleCatalogueActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("111", intent.getStringExtra("cid_key"));
        assertEquals("会计的概念", intent.getStringExtra("string"));

        // a book with no bank imported shows the empty page
        SystemHelper.getInstance().putBookId("2");
        // Book "2" has no imported bank, so the refresh leaves no rows and shows the empty page.
        pull(activity.idSwipeLy);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.loading_empty_text).isShown());
    }

    @Test
    public void theCardColoursEachQuestionAndOpensIt() throws Exception {
        // Question 1001 is saved right, 1002 wrong, and the third is untouched. That gives counts
        // of 1 each and cells coloured right, wrong and undone. The 4th item is the footer.
        db.saveAnswer("1001", "A", true);
        db.saveAnswer("1002", "AB", false);
        TitleCatalogueActivity activity = open(TitleCatalogueActivity.class,
                TitleCatalogueActivity.getIntent(app, "111", "会计的概念", 1, false, false));
        settle();
        assertEquals("1", text(activity, R.id.duitimu_tv));
        assertEquals("1", text(activity, R.id.cuotimu_tv));
        assertEquals("1", text(activity, R.id.weitimu_tv));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        RecyclerView all = list(pager.getChildAt(0).findViewById(R.id.recyclerview));
        assertEquals(4, all.getAdapter().getItemCount());
        int[] colours = {R.color.cell_right, R.color.cell_wrong, R.color.cell_undone};
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1 + "", ((TextView) row(all, i)).getText().toString());
            assertEquals(app.getColor(colours[i]), ((ColorDrawable) row(all, i).getBackground()).getColor());
        }
        settle();
        assertEquals("没有更多了", ((TextView) ((ViewGroup) row(all, 3)).getChildAt(0)).getText().toString());

        // the wrong ones' tab holds question 2; its cell opens the answer screen there
        pager.setCurrentItem(1);
        settle();
        RecyclerView wrong = list(pager.getChildAt(1).findViewById(R.id.recyclerview));
        assertEquals("2", ((TextView) row(wrong, 0)).getText().toString());
        row(wrong, 0).performClick();
        Intent intent = started(activity);
        assertEquals(SubjectDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Index 1 is question 2's place in the section's full list of 3 questions, not in the
        // wrong-answers list.
        assertEquals(1, intent.getIntExtra("INDEX_KEY", 0));
        assertEquals(3, ((List<?>) intent.getSerializableExtra("data_key")).size());

        // opened for a result, a cell returns its index and closes
        activity = open(TitleCatalogueActivity.class, TitleCatalogueActivity.getIntent(app, "111", "会计的概念", 1, false, true));
        settle();
        all = list(((ViewPager) activity.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.recyclerview));
        row(all, 2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("INDEX_KEY", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCardShowsAnAnswerGivenFromItWhenTheUserComesBack() throws Exception {
        // A controller keeps the card in the test's hands, so it can be paused while the question
        // screen runs and resumed afterwards.
        ActivityController<TitleCatalogueActivity> screen = Robolectric.buildActivity(TitleCatalogueActivity.class,
                TitleCatalogueActivity.getIntent(app, "111", "会计的概念", 1, false, false)).setup();
        TitleCatalogueActivity card = screen.get();
        settle();
        RecyclerView all = list(((ViewPager) card.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.recyclerview));
        row(all, 0).performClick();
        screen.pause();
        SubjectDetailsActivity question = open(SubjectDetailsActivity.class, started(card));
        settle();
        choose(question, 0);
        click(question, R.id.jiexi_tv);
        settle();
        // On resume the card shows the answer given meanwhile: 1 right, 2 undone, and cell 1
        // coloured right.
        screen.resume();
        settle();
        assertEquals("1", text(card, R.id.duitimu_tv));
        assertEquals("2", text(card, R.id.weitimu_tv));
        assertEquals(app.getColor(R.color.cell_right), ((ColorDrawable) row(all, 0).getBackground()).getColor());
    }

    @Test
    public void anAnswerIsJudgedRecordedAndExplained() throws Exception {
        SubjectDetailsActivity activity = question("111", 0);
        settle();
        assertEquals("1", pageText(activity, R.id.current_tv));
        assertEquals("3", pageText(activity, R.id.total_tv));
        assertEquals("1.会计的基本职能是（）。", pageText(activity, R.id.subject_tv));
        // single choice keeps one option: B then C leaves C, judged wrong against A
        choose(activity, 1, 2);
        click(activity, R.id.jiexi_tv);
        settle();
        assertEquals("正确答案：A", pageText(activity, R.id.right_key));
        assertEquals("我的答案：C", pageText(activity, R.id.you_key));
        assertEquals("会计的基本职能是核算和监督。", pageText(activity, R.id.jiexi_content_tv));
        assertTrue(page(activity).findViewById(R.id.jiexi_liear).isShown());

        // the next question is multiple choice: every option tapped stays chosen, judged right
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        settle();
        assertEquals("2", pageText(activity, R.id.current_tv));
        // Taps all four options; the judged answer then reads ABCD.
        choose(activity, 0, 1, 2, 3);
        idle();
        click(activity, R.id.jiexi_tv);
        settle();
        assertEquals("我的答案：ABCD", pageText(activity, R.id.you_key));

        // the card button opens the card for a result and the chosen index is shown
        idle();
        click(activity, R.id.card_tv);
        Intent card = started(activity);
        assertTrue(card.getBooleanExtra("boolean", false));
        assertEquals("111", card.getStringExtra("cid_key"));
        // Simulates the card returning index 2, so the pager moves to the third question.
        shadowOf(activity).receiveResult(card, Activity.RESULT_OK, new Intent().putExtra("INDEX_KEY", 2));
        settle();
        assertEquals("3", pageText(activity, R.id.current_tv));
        // once the analysis is seen, a later answer is not recorded
        click(activity, R.id.jiexi_tv);
        assertEquals("正确答案：B", pageText(activity, R.id.right_key));
        choose(activity, 1);
        click(activity, R.id.jiexi_tv);
        // true/false takes one option
        SubjectDetailsActivity judge = question("111", 2);
        settle();
        // Tapping 0 then 1 leaves option 0 in the normal colour, so only the last tap is kept.
        choose(judge, 0, 1);
        assertEquals(app.getColor(R.color.option_normal), ((ColorDrawable) row(list(page(judge)
                .findViewById(R.id.recyclerview)), 0).getBackground()).getColor());

        // recorded where the card, the chapters and the study progress read it
        assertEquals("1.会计的基本职能是（）。*此题已错1次", pageText(question("111", 0), R.id.subject_tv));
        ChapterExercisesActivity chapters = open(ChapterExercisesActivity.class);
        // 2 answered: question 1 wrong and question 2 right, with question 3's late answer left
        // out. The accuracy is therefore 1 of 2, 50.00%.
        assertEquals("已做：2", text(chapters, R.id.textView2));
        // The accuracy text is read straight from the view's field by reflection.
        Field accuracy = WaveLoadingView.class.getDeclaredField("bottomTitle");
        accuracy.setAccessible(true);
        assertEquals("50.00%", accuracy.get(chapters.shulian));
        // The server's schedule entry for "154" reports "2" for both suc and fail.
        BookEntity book = ApiHelper.getService().getSchedule("exam_v3", "schedule", "154").toBlocking().single().getData().get(0);
        assertEquals("2", book.suc);
        assertEquals("2", book.fail);
    }

    @Test
    public void notesAreKeptWithTheQuestionAndFavouritesToggle() throws Exception {
        SubjectDetailsActivity activity = question("111", 0);
        settle();
        click(activity, R.id.note_tv);
        // An empty note is refused with a toast. The idle lets that dialog's click finish before
        // the note button is tapped again.
        dialog("").findViewById(R.id.dialog_left).performClick();
        settle();
        assertEquals("笔记内容不能为空", toast());
        idle();
        click(activity, R.id.note_tv);
        dialog("核算与监督").findViewById(R.id.dialog_left).performClick();
        settle();
        assertEquals("保存成功", toast());

        // the note comes back with the question and shows under its analysis
        activity = question("111", 0);
        settle();
        click(activity, R.id.jiexi_tv);
        assertEquals("核算与监督", pageText(activity, R.id.biji_content));
        page(activity).findViewById(R.id.biji_update).performClick();
        // The edit dialog opens filled with the saved note, and saving the change updates the text
        // shown.
        Dialog edit = dialog(null);
        assertEquals("核算与监督", ((TextView) edit.findViewById(R.id.dialog_edit)).getText().toString());
        ((TextView) edit.findViewById(R.id.dialog_edit)).setText("基本职能");
        edit.findViewById(R.id.dialog_left).performClick();
        settle();
        assertEquals("基本职能", pageText(activity, R.id.biji_content));
        page(activity).findViewById(R.id.biji_delete).performClick();
        ((AlertDialog) dialog(null)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertTrue(page(activity).findViewById(R.id.add_biji).isShown());
        activity = question("111", 0);
        settle();
        click(activity, R.id.jiexi_tv);
        assertTrue(page(activity).findViewById(R.id.add_biji).isShown());

        // the title bar's toggle adds the question to the favourites, then takes it out
        idle();
        // The title-bar button toggles the favourite: the first tap adds the question, the second
        // removes it, each with its own toast.
        assertEquals("收藏", text(activity, R.id.right));
        click(activity, R.id.right);
        settle();
        assertEquals("收藏成功", toast());
        click(activity, R.id.right);
        settle();
        assertEquals("已取消收藏", toast());
    }
}
