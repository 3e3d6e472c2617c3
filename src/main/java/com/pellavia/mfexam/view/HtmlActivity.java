/*
 * Shows a single web page whose url and title arrive as Intent extras; the static startActivity is
 * the way in. initView reads the extras and configures the WebView. initData then loads the url,
 * or shows a toast if it is empty. MyWebChrome drives the progress bar, and MyWebViewClient keeps
 * link navigation inside the same WebView. The back key walks the WebView history before closing
 * the screen. onDestroy detaches and destroys the WebView.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.weight.StatusBarUtil;

/**
 * The lint warning is suppressed because initView and initData both turn JavaScript on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class HtmlActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.id_web)
    WebView mWeb;
    @Bind(R.id.webContent)
    RelativeLayout webContent;
    @Bind(R.id.id_progress)
    ProgressBar load;

    /**
     * Both start empty and are overwritten in initView. getStringExtra returns null for a missing
     * extra, so url can become null; initData's TextUtils.isEmpty covers both null and empty.
     */
    String url = "";
    String titles = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_about;
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }

    }

    /**
     * Shares the name of Activity.startActivity but takes other parameters. The keys "url" and
     * "title" must match the ones initView reads.
     */
    public static void startActivity(Context context ,String url,String title){
        Intent intent = new Intent(context,HtmlActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * Back first steps through the WebView history. Only when there is nothing to go back to does
     * it fall through to the default handling, which closes the screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWeb.canGoBack()) {
            mWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The WebView is detached from its parent before removeAllViews and destroy. Each phase has
     * its own try, so a failure in detaching does not skip destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (webContent != null && mWeb != null) {
                webContent.removeView(mWeb);
            }
        } catch (Exception e) {
            // do nothing;
        }
        try {
            mWeb.removeAllViews();
            mWeb.destroy();
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.light_blue));
        right.setVisibility(View.GONE);
        url = getIntent().getStringExtra("url");
        titles = getIntent().getStringExtra("title");
        title.setText(titles + "");
        WebSettings mWSettings = mWeb.getSettings();
        mWeb.setScrollbarFadingEnabled(false);
        mWeb.setVerticalScrollBarEnabled(false);
        mWeb.setHorizontalScrollBarEnabled(false);
        mWSettings.setDefaultTextEncodingName("UTF-8");
        mWSettings.setSupportZoom(false);
        mWeb.clearFocus();
        mWeb.clearView();
        mWeb.setVisibility(View.VISIBLE);
        // Uses a cached copy whenever one exists, even a stale one, and goes to the network only
        // when nothing is cached.
        mWSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWSettings.setJavaScriptEnabled(true);// 浏览器支持JS
        mWeb.setBackgroundColor(Color.WHITE);
        mWSettings.supportMultipleWindows();
        mWSettings.setAllowFileAccess(false);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        mWSettings.setUseWideViewPort(true);
        mWSettings.setLoadWithOverviewMode(true);
        // Each guarded setting exists only from that API level, so the version checks keep older
        // devices from calling methods they lack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWSettings.setAllowContentAccess(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWSettings.setAllowFileAccessFromFileURLs(false);
            mWSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        mWSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mWSettings.setPluginState(WebSettings.PluginState.ON);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            mWSettings.setDomStorageEnabled(true);
        }

        mWeb.clearFocus();
        mWeb.clearView();
        mWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void initData() {
        // An empty or null url only shows a toast. The page stays blank and the screen stays open.
        if (TextUtils.isEmpty(url)) {
            GUtils.showShort("链接失效");
        } else {
            mWeb.getSettings().setJavaScriptEnabled(true);
            // The clients are set before loadUrl, so the first page already reports progress and
            // keeps its links in this WebView.
            mWeb.setWebViewClient(new MyWebViewClient());
            mWeb.setWebChromeClient(new MyWebChrome());
            mWeb.loadUrl(url);
        }
    }


    private class MyWebChrome extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The null check guards against load being cleared. At 0 the bar is shown, every value
            // is written, and at 100 it is hidden. For example 0 makes it visible, 45 sets it to
            // 45, and 100 sets it full and then hides it.
            if (load != null) {
                if (newProgress == 0) {
                    load.setVisibility(View.VISIBLE);
                }
                load.setProgress(newProgress);
                if (newProgress == 100) {
                    load.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Page titles are ignored, so the header keeps the title taken from the Intent.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
