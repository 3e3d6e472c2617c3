package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.MainContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.view.ChapterExercisesActivity;
import com.pellavia.mfexam.view.CollectionActivity;
import com.pellavia.mfexam.view.MineErrorActivity;
import com.pellavia.mfexam.view.MineNoteActivity;
import com.pellavia.mfexam.view.MockExaminationActivity;
import com.pellavia.mfexam.view.OnlineTeachingActivity;
import com.pellavia.mfexam.view.RankingActivity;

import java.util.Arrays;

public class MainPresenter extends BasePresenter<BaseModel, MainContract.View>
        implements MainContract.Presenter {
    private static final String[] MENU_NAMES = new String[]{"章节练习", "模拟试卷", "我的错题",
            "我的笔记", "我的收藏", "在线教学", "排行榜"};
    private static final Class[] MENU_CLASSES = new Class[]{ChapterExercisesActivity.class,
            MockExaminationActivity.class, MineErrorActivity.class, MineNoteActivity.class,
            CollectionActivity.class, OnlineTeachingActivity.class, RankingActivity.class};
    private StartAdapter leadAdapter;
    private HistoryBookAdapter bookAdapter;

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(final Context context) {
        leadAdapter = new StartAdapter(context);
        MainMenuAdapter menuAdapter = new MainMenuAdapter(context);
        menuAdapter.addAll(Arrays.asList(MENU_NAMES));
        menuAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mRootView.launchActivity(new Intent(context, MENU_CLASSES[position]));
            }
        });
        bookAdapter = new HistoryBookAdapter(context);
        mRootView.setAdapter(leadAdapter, menuAdapter, bookAdapter);
    }

    @Override
    public void getData() {
        // phase 2
    }

    @Override
    public void startWeb(Context context) {
        // phase 2
    }

    @Override
    public void upData() {
        // phase 2
    }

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
            super.setData(data);
            ((TextView) itemView.findViewById(android.R.id.text1)).setText(data.catname + "");
        }
    }
}
