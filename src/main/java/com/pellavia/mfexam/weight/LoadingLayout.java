/*
 * Wraps content declared inside it in XML. setStatus chooses exactly one of three things to show:
 * the content, an empty or error page with a reload button, or a loading page. The two placeholder
 * pages are added in the constructor; any other child counts as content.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellavia.mfexam.R;

/**
 * 包住内容的占位布局：0 内容，1 空数据，2 加载失败，4 加载中
 */
public class LoadingLayout extends FrameLayout {
    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int LOADING = 4;

    private View emptyPage;
    private TextView emptyText;
    private View loadingPage;
    private OnReloadListener onReloadListener;
    /**
     * Starts at 0 (SUCCESS), so content shows until setStatus is called.
     */
    private int status;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 占位页面先加入，之后加入（布局里包住）的子 View 都是内容
        emptyPage = LayoutInflater.from(context).inflate(R.layout.loading_empty, this, false);
        emptyText = (TextView) emptyPage.findViewById(R.id.loading_empty_text);
        emptyPage.findViewById(R.id.loading_reload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button does nothing until a listener is set.
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        emptyPage.setVisibility(GONE);
        addView(emptyPage);
        loadingPage = new ProgressBar(context);
        loadingPage.setVisibility(GONE);
        addView(loadingPage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 换掉加载页面，返回本布局（可在其中找到新页面的控件）
     */
    public LoadingLayout setLoadingPage(int layoutId) {
        // The new page is added last and takes on the current status, so swapping it while loading
        // keeps it visible.
        removeView(loadingPage);
        loadingPage = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(loadingPage);
        setStatus(status);
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
        // Any status other than SUCCESS hides every content child. A value other than the four
        // constants hides all pages.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyPage && child != loadingPage) {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
        emptyPage.setVisibility(status == EMPTY || status == ERROR ? VISIBLE : GONE);
        // The same page serves EMPTY and ERROR; only its text differs.
        emptyText.setText(status == ERROR ? "加载失败" : "暂无数据");
        loadingPage.setVisibility(status == LOADING ? VISIBLE : GONE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }
}
