/*
 * Drives the home screen. It builds three list adapters: guide items, a fixed menu of feature
 * screens, and a list of books. It requests guide, books and, once permission is granted, the
 * question bank and app version, then turns each result into view calls. Picking a book stores it
 * in SystemHelper and re-runs getData, so every bank request uses the stored book id. The bank and
 * update observers compare remote versions with local ones and either start a download right away
 * or ask the view to confirm through a Down callback.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.MainContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.mfexam.view.ChapterExercisesActivity;
import com.pellavia.mfexam.view.CollectionActivity;
import com.pellavia.mfexam.view.HtmlActivity;
import com.pellavia.mfexam.view.MineErrorActivity;
import com.pellavia.mfexam.view.MineNoteActivity;
import com.pellavia.mfexam.view.MockExaminationActivity;
import com.pellavia.mfexam.view.OnlineTeachingActivity;
import com.pellavia.mfexam.view.RankingActivity;

import java.util.Arrays;
import java.util.List;

import rx.Observer;

public class MainPresenter extends BasePresenter<BaseModel, MainContract.View>
        implements MainContract.Presenter {
    /**
     * Labels shown in order; a click at position i launches MENU_CLASSES[i], so both arrays must
     * keep the same length and order when an entry is added or moved.
     */
    private static final String[] MENU_NAMES = new String[]{"章节练习", "模拟试卷", "我的错题",
            "我的笔记", "我的收藏", "在线教学", "排行榜"};
    private static final Class[] MENU_CLASSES = new Class[]{ChapterExercisesActivity.class,
            MockExaminationActivity.class, MineErrorActivity.class, MineNoteActivity.class,
            CollectionActivity.class, OnlineTeachingActivity.class, RankingActivity.class};
    /**
     * Set in initAdapter and used later by the bank and update observers for the database,
     * connectivity and package lookups, so initAdapter must run before any response arrives.
     */
    private Context context;
    private StartAdapter leadAdapter;
    private MainMenuAdapter menuAdapter;
    private HistoryBookAdapter bookAdapter;
    /**
     * Notice from the latest guide response; it stays null until one arrives, and startWeb does
     * nothing while it is null.
     */
    private StartEntity.GuideEntity notice;
    /** 权限已给，题库可以下载 */
    private boolean isGranted;

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(final Context context) {
        this.context = context;
        leadAdapter = new StartAdapter(context);
        menuAdapter = new MainMenuAdapter(context);
        menuAdapter.addAll(Arrays.asList(MENU_NAMES));
        menuAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position maps straight into MENU_CLASSES, which works because both arrays
                // hold seven entries.
                mRootView.launchActivity(new Intent(context, MENU_CLASSES[position]));
            }
        });
        bookAdapter = new HistoryBookAdapter(context);
        bookAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saves both the whole book and its id, then reloads, so the header name, lists
                // and (if granted) the bank check all follow the new choice.
                SystemHelper.getInstance().putBook(bookAdapter.getItem(position));
                SystemHelper.getInstance().putBookId(bookAdapter.getItem(position).id);
                getData();
            }
        });
        // Adapters go to the view before any data arrives; the guide observer hands them over
        // again after refilling.
        mRootView.setAdapter(leadAdapter, menuAdapter, bookAdapter);
    }

    @Override
    public void getData() {
        BookEntity book = SystemHelper.getInstance().getBook();
        // With no stored book the title is left as it was, but the requests below still run.
        if (book != null) {
            mRootView.setBookName(book.catname);
        }
        mRootView.showLoading();
        // The guide and book requests run in parallel, and only guideObserver hides the loading
        // view, so the indicator tracks the guide request alone.
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getGuide("exam_v3", "guide"), guideObserver));
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
                .getSchedule("exam_v3", "schedule", "154"), booksObserver));
        // The bank is fetched from getData only after upData has set isGranted.
        if (isGranted) {
            getBank();
        }
    }

    @Override
    public void startWeb(Context context) {
        if (notice != null) {
            HtmlActivity.startActivity(context, notice.url, notice.title);
        }
    }

    @Override
    public void upData() {
        isGranted = true;
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getUpdata("exam_v3", "version"), updataObserver));
        getBank();
    }

    private void getBank() {
        // An empty or null id, meaning no book stored yet, sends no bank request.
        String id = SystemHelper.getInstance().getBookId();
        if (!TextUtils.isEmpty(id)) {
            addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getBank("exam_v3", "questionBank", id), bankObserver));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static progress hook so a running download stops calling into this
        // presenter's view after it is destroyed.
        DlService.onProgress = null;
    }

    /**
     * 版本号逐段比较，如 1.0.10 比 1.0.9 新
     */
    public static boolean isNewer(String version, String current) {
        // Both strings are split on a literal dot; a segment that is not a plain integer makes
        // parseInt throw NumberFormatException. Missing trailing segments count as 0, so "2.1" and
        // "2.1.0" are equal and the method returns false. For "1.0.10" against "1.0.9", the first
        // two segments match and 10 > 9 returns true.
        String[] a = version.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * Replaces the guide items, stores the notice and tells the view whether a notice exists; both
     * completion and error hide the loading view.
     */
    private Observer<WrapperRspEntity<StartEntity>> guideObserver = new Observer<WrapperRspEntity<StartEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<StartEntity> data) {
            leadAdapter.clear();
            leadAdapter.addAll(data.getData().guide);
            mRootView.setAdapter(leadAdapter, menuAdapter, bookAdapter);
            notice = data.getData().notice;
            mRootView.setData(notice, notice != null);
        }
    };

    /**
     * Fills the book list; on error the old contents stay and the failure is only logged.
     */
    private Observer<WrapperRspEntity<List<BookEntity>>> booksObserver = new Observer<WrapperRspEntity<List<BookEntity>>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<BookEntity>> data) {
            bookAdapter.clear();
            bookAdapter.addAll(data.getData());
        }
    };

    private Observer<WrapperRspEntity<DBZipEntity>> bankObserver = new Observer<WrapperRspEntity<DBZipEntity>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<DBZipEntity> data) {
            // The local version for this bank id is read and the helper closed at once. An equal
            // version means nothing to download; any other value, including null, goes on to the
            // download path.
            final DBZipEntity entity = data.getData();
            DBHelper helper = new DBHelper(context);
            String version = helper.getBankVersion(entity.id);
            helper.close();
            if (entity.version.equals(version)) {
                return;
            }
            // The hook is installed before the download starts, so the service's progress values
            // reach the view.
            DlService.onProgress = new DBHelper.OnProgress() {
                @Override
                public void onProgress(int progress) {
                    mRootView.onProgress(progress);
                }
            };
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // On mobile data the user confirms first through a Down carrying the bank. Wi-Fi,
            // other network types and a null active network all start the download directly.
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                mRootView.showOrDownDialog(new Down(entity, null));
            } else {
                mRootView.openDownService(entity);
            }
        }
    };

    private Observer<WrapperRspEntity<UpdataEntity>> updataObserver = new Observer<WrapperRspEntity<UpdataEntity>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<UpdataEntity> data) {
            try {
                // Compares the server version with the installed versionName and shows the dialog
                // only when the server's is strictly newer; a missing package name is just logged.
                String current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (isNewer(data.getData().version, current)) {
                    mRootView.showUpDataDialog(data.getData(), new Down(null, data.getData()));
                }
            } catch (PackageManager.NameNotFoundException e) {
                GUtils.Log(e.getMessage());
            }
        }
    };

    /**
     * 确认后下载题库或安装包
     */
    private class Down implements CallBack {
        private DBZipEntity bank;
        private UpdataEntity app;

        Down(DBZipEntity bank, UpdataEntity app) {
            this.bank = bank;
            this.app = app;
        }

        @Override
        public void onSuc() {
            if (bank != null) {
                mRootView.openDownService(bank);
            } else {
                mRootView.openDownService(app);
            }
        }

        @Override
        public void onError() {
        }

        @Override
        public void onCancle() {
        }
    }

    /**
     * Menu rows are plain text in the platform's simple_list_item_1 layout.
     */
    public class MainMenuAdapter extends RecyclerArrayAdapter<String> {

        public MainMenuAdapter(Context context) {
            super(context);
        }

        @Override
        public MainMenuViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MainMenuViewHolder(parent);
        }
    }

    public class MainMenuViewHolder extends BaseViewHolder<String> {

        public MainMenuViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data);
        }
    }

    public class HistoryBookAdapter extends RecyclerArrayAdapter<BookEntity> {

        public HistoryBookAdapter(Context context) {
            super(context);
        }

        @Override
        public HistoryBookViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new HistoryBookViewHolder(parent);
        }
    }

    public class HistoryBookViewHolder extends BaseViewHolder<BookEntity> {

        public HistoryBookViewHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(BookEntity data) {
            // The row shows catname followed by an empty string, so setText gets a String and a
            // null catname shows as the text "null".
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.catname + "");
        }
    }
}
