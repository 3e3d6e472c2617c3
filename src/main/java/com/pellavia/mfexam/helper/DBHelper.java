package com.pellavia.mfexam.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.pellavia.mfexam.entity.ChapterEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地题库: the book's chapters (pid "0" for a chapter, else its chapter's id) and questions
 * (cid = section id; options = JSON array of the option texts; status 0 未做 1 正确 2 错误).
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * The file name importBank looks for when it is handed an unzipped folder instead of the JSON
     * file itself.
     */
    public static final String BANK_FILE = "bank.json";

    /**
     * Receives import progress as a whole percentage from 0 to 100; report sends a value only when
     * it changes, and importBank makes sure the last value is 100.
     */
    public interface OnProgress {
        void onProgress(int progress);
    }

    /**
     * Opens bank.db at schema version 1 with the default cursor factory.
     */
    public DBHelper(Context context) {
        super(context, "bank.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bank (bookid TEXT PRIMARY KEY, version TEXT)");
        db.execSQL("CREATE TABLE chapter (id TEXT PRIMARY KEY, bookid TEXT, pid TEXT, catname TEXT, sort INTEGER)");
        // importBank never sets status, mydaan or error_num, so every imported question starts at
        // status 0, with an empty answer and a wrong count of zero.
        db.execSQL("CREATE TABLE question (id TEXT PRIMARY KEY, bookid TEXT, cid TEXT, type INTEGER, title TEXT,"
                + " options TEXT, daan TEXT, jiexi TEXT, lables TEXT, sort INTEGER,"
                + " status INTEGER DEFAULT 0, mydaan TEXT DEFAULT '', error_num INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The imported version of a book's bank, null when none is.
     */
    public String getBankVersion(String bookId) {
        // bookid is the primary key, so at most one row comes back. The finally block closes the
        // cursor even if reading throws.
        Cursor c = getReadableDatabase().rawQuery("SELECT version FROM bank WHERE bookid = ?", new String[]{bookId});
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /**
     * 搜索：书中题目含有每个关键字（空格分开）的题，第 page 页（从 1 起）
     */
    public List<QuestionEntity> search(String bookId, String words, int page, int size) {
        // args collects the bound values in the same order as the placeholders are appended: book
        // id first, then one pattern per word, then LIMIT and OFFSET.
        List<String> args = new ArrayList<>();
        args.add(bookId);
        StringBuilder sql = new StringBuilder("bookid = ?");
        // Each whitespace-separated word adds one ANDed LIKE clause, so a title matches only if it
        // holds every word. For example, words "heart rate", page 2, size 20 gives bookid = ? AND
        // title LIKE ? AND title LIKE ? ORDER BY rowid LIMIT ? OFFSET ? with the args bookId,
        // %heart%, %rate%, 20, 20. An empty or all-space string yields one empty word, whose
        // pattern %% matches every non-null title.
        for (String word : words.trim().split("\\s+")) {
            sql.append(" AND title LIKE ?");
            args.add("%" + word + "%");
        }
        // Ordering by rowid keeps pages in insertion order between calls. Pages start at 1, and
        // OFFSET is (page - 1) * size, so page 1 starts at row 0.
        sql.append(" ORDER BY rowid LIMIT ? OFFSET ?");
        args.add(String.valueOf(size));
        args.add(String.valueOf((page - 1) * size));
        // The whole condition, including ORDER BY and LIMIT, goes to the shared reader as the text
        // after WHERE.
        return getQuestions(sql.toString(), args.toArray(new String[0]), new ArrayList<QuestionEntity>());
    }

    /**
     * Reads bank.json (the file, or the one in the unzipped folder) and replaces that book's rows.
     */
    public void importBank(File jsonOrDir, OnProgress progress) throws IOException {
        // A directory is read through its bank.json; any other path is read as the JSON file
        // itself.
        File file = jsonOrDir.isDirectory() ? new File(jsonOrDir, BANK_FILE) : jsonOrDir;
        Bank bank;
        // The reader is closed before any database work, even if parsing throws, so a parse
        // failure leaves the database untouched.
        Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
        try {
            bank = new Gson().fromJson(reader, Bank.class);
        } finally {
            reader.close();
        }
        Gson gson = new Gson();
        // total counts chapters plus questions, so progress is done * 100 / total across both
        // loops; with 3 chapters and 97 questions, each row adds one percent. Both lists must be
        // present in the JSON, since size() is called on each. For an empty bank total is 0, but
        // report is never called then, because both loops are empty.
        int total = bank.chapters.size() + bank.questions.size();
        int done = 0;
        // last holds the percent most recently reported; starting at -1 makes the first row always
        // report.
        int last = -1;
        SQLiteDatabase db = getWritableDatabase();
        // The transaction makes the delete and the re-insert all-or-nothing: any insertOrThrow
        // failure skips setTransactionSuccessful, so endTransaction rolls back and the book keeps
        // its old rows and version.
        db.beginTransaction();
        try {
            String[] book = new String[]{bank.id};
            // Deleting the book's rows first lets a re-import replace them, but it also drops the
            // user's status, answers and wrong counts for every question of that book.
            db.delete("chapter", "bookid = ?", book);
            db.delete("question", "bookid = ?", book);
            for (Chapter ch : bank.chapters) {
                ContentValues v = new ContentValues();
                v.put("id", ch.id);
                v.put("bookid", bank.id);
                v.put("pid", ch.pid);
                v.put("catname", ch.catname);
                v.put("sort", ch.sort);
                // insertOrThrow raises on a duplicate id, from this file or another book, and that
                // aborts the whole import.
                db.insertOrThrow("chapter", null, v);
                last = report(progress, ++done, total, last);
            }
            for (Question q : bank.questions) {
                ContentValues v = new ContentValues();
                v.put("id", q.id);
                v.put("bookid", bank.id);
                v.put("cid", q.cid);
                v.put("type", q.type);
                v.put("title", q.title);
                // The option list is stored as a JSON array string, which the private getQuestions
                // parses back as String[].
                v.put("options", gson.toJson(q.options));
                v.put("daan", q.daan);
                v.put("jiexi", q.jiexi);
                v.put("lables", q.lables);
                v.put("sort", q.sort);
                db.insertOrThrow("question", null, v);
                last = report(progress, ++done, total, last);
            }
            // The version row is written last, inside the transaction, so getBankVersion reports a
            // version only after every row is in; CONFLICT_REPLACE overwrites an earlier version
            // of the same book.
            ContentValues v = new ContentValues();
            v.put("bookid", bank.id);
            v.put("version", bank.version);
            db.insertWithOnConflict("bank", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The final row always yields exactly 100, so this fires only for an empty bank, where
        // last is still -1.
        if (last < 100 && progress != null) {
            progress.onProgress(100);
        }
    }

    /**
     * The book's chapters (pid "0") or a chapter's sections, with their questions (num), those done
     * (alreadycount), those right and those wrong.
     */
    public List<ChapterEntity> getChapters(String bookId, String pid) {
        // Each chapter joins the questions filed directly under it and those under its child
        // sections, so a chapter's counts cover its sections; only one level below is included.
        // The LEFT JOIN keeps chapters with no questions: COUNT(q.id) is then 0, and the NULL sums
        // come back from getInt as 0. SQLite comparisons yield 1 or 0, so status > 0 counts
        // answered questions, = 1 right ones and = 2 wrong ones.
        Cursor c = getReadableDatabase().rawQuery("SELECT c.id, c.catname, COUNT(q.id), SUM(q.status > 0), SUM(q.status = 1), SUM(q.status = 2)"
                + " FROM chapter c LEFT JOIN question q ON q.cid = c.id OR q.cid IN (SELECT id FROM chapter WHERE pid = c.id)"
                + " WHERE c.bookid = ? AND c.pid = ? GROUP BY c.id ORDER BY c.sort", new String[]{bookId, pid});
        List<ChapterEntity> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                ChapterEntity ch = new ChapterEntity();
                ch.id = c.getString(0);
                ch.catname = c.getString(1);
                ch.num = c.getInt(2) + "";
                ch.alreadycount = c.getInt(3) + "";
                ch.right = c.getInt(4);
                ch.wrong = c.getInt(5);
                // index is the row's position and count is the total number of rows, the same for
                // every item in the list.
                ch.index = list.size();
                ch.count = c.getCount();
                list.add(ch);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * A section's questions in order, with the user's last answer (mydaan) and wrong count.
     */
    public ArrayList<QuestionEntity> getQuestions(String cid) {
        // Returns only questions filed directly under cid, ordered by sort; numbertotal is the
        // zero-based position and total is the section size.
        return getQuestions("cid = ? ORDER BY sort", new String[]{cid}, new ArrayList<QuestionEntity>());
    }

    /**
     * A paper's questions in its order.
     */
    public ArrayList<QuestionEntity> getQuestions(List<String> ids) {
        // Runs one query per id, appending to a single list, so questions keep the order of ids.
        // An id with no row is skipped, and a repeated id appears twice. Each query sets total to
        // its own count of 1, so total is rewritten afterwards to the full list size. For example,
        // ids a, b, c with b missing gives numbertotal 0 and 1 and total 2.
        ArrayList<QuestionEntity> list = new ArrayList<>();
        for (String id : ids) {
            getQuestions("id = ?", new String[]{id}, list);
        }
        for (QuestionEntity q : list) {
            q.total = list.size();
        }
        return list;
    }

    /**
     * where is pasted into the SELECT as given, so callers pass fixed text and keep values in
     * args. Rows are appended to list, and numbertotal is taken from list.size() before each add,
     * so it also counts rows added by earlier calls.
     */
    private ArrayList<QuestionEntity> getQuestions(String where, String[] args, ArrayList<QuestionEntity> list) {
        Cursor c = getReadableDatabase().rawQuery("SELECT id, cid, type, title, options, daan, jiexi, lables, mydaan, error_num"
                + " FROM question WHERE " + where, args);
        Gson gson = new Gson();
        try {
            while (c.moveToNext()) {
                QuestionEntity q = new QuestionEntity();
                q.id = c.getString(0);
                q.cid = c.getString(1);
                q.type = c.getInt(2);
                q.title = c.getString(3);
                q.subjects = new ArrayList<>();
                // Each option string becomes a SubjectEntity with selected left at 0.
                for (String option : gson.fromJson(c.getString(4), String[].class)) {
                    SubjectEntity subject = new SubjectEntity();
                    subject.content = option;
                    q.subjects.add(subject);
                }
                // curdaan starts out as the correct answer, the same as daan.
                q.daan = q.curdaan = c.getString(5);
                q.jiexi = c.getString(6);
                q.lables = c.getString(7);
                q.mydaan = c.getString(8);
                q.error_num = c.getInt(9);
                q.numbertotal = list.size();
                // This is the single query's row count; the List overload overwrites it
                // afterwards.
                q.total = c.getCount();
                list.add(q);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Records the user's answer: status 1 right or 2 wrong, a wrong one counted in error_num.
     */
    public void saveAnswer(String id, String mydaan, boolean right) {
        // A right answer sets status 1 and adds 0 to error_num; a wrong one sets status 2 and adds
        // 1. error_num therefore counts every wrong attempt, even after a later right one. An
        // unknown id updates no row.
        getWritableDatabase().execSQL("UPDATE question SET status = ?, mydaan = ?, error_num = error_num + ? WHERE id = ?",
                new Object[]{right ? 1 : 2, mydaan, right ? 0 : 1, id});
    }

    /**
     * Integer percent of done over total, passed on only when it differs from last, so rows that
     * share a percent trigger one callback. For example, with 250 rows, rows 1, 2 and 3 give 0, 0
     * and 1, so callbacks come at rows 1 and 3. p is returned whether or not it was sent, so the
     * caller's last stays current even with no listener.
     */
    private int report(OnProgress progress, int done, int total, int last) {
        int p = done * 100 / total;
        if (p != last && progress != null) {
            progress.onProgress(p);
        }
        return p;
    }

    /**
     * The shape Gson reads from bank.json; field names must match the JSON keys.
     */
    private static class Bank {
        String id;
        String version;
        List<Chapter> chapters;
        List<Question> questions;
    }

    /**
     * sort orders sibling chapters in getChapters.
     */
    private static class Chapter {
        String id;
        String pid;
        String catname;
        int sort;
    }

    /**
     * options holds the answer texts in display order; sort orders questions within their section.
     */
    private static class Question {
        String id;
        String cid;
        int type;
        String title;
        List<String> options;
        String daan;
        String jiexi;
        String lables;
        int sort;
    }
}
