package com.pellavia.mfexam.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.entity.BookEntity;

/**
 * 当前选择的书籍，跨次启动保存
 */
public class SystemHelper {
    private static SystemHelper instance;
    private final Gson gson = new Gson();

    private SystemHelper() {
    }

    public static synchronized SystemHelper getInstance() {
        if (instance == null) {
            instance = new SystemHelper();
        }
        return instance;
    }

    public void putBook(BookEntity book) {
        sp().edit().putString(Constant.BOOK_KEY, gson.toJson(book)).commit();
    }

    /**
     * Each call parses a new BookEntity from the stored JSON, so edits to the returned object are
     * not saved until putBook.
     */
    public BookEntity getBook() {
        return gson.fromJson(sp().getString(Constant.BOOK_KEY, ""), BookEntity.class);
    }

    /**
     * The id is kept apart from the book JSON, so callers call putBookId alongside putBook to keep
     * the two in step.
     */
    public void putBookId(String id) {
        sp().edit().putString(Constant.BOOK_ID_KEY, id).commit();
    }

    public String getBookId() {
        return sp().getString(Constant.BOOK_ID_KEY, "");
    }

    /**
     * The preferences are fetched on every call from the application Context, so the helper holds
     * no Context of its own.
     */
    private SharedPreferences sp() {
        return AppAplication.getContext().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
    }
}
