/*
 * Shows the wrongly answered questions of one chapter as a grid of cells read from the local
 * database. All of the chapter's questions are kept, and a tapped cell opens the detail screen on
 * that full list at the cell's numbertotal. The cells therefore show only errors, while navigation
 * covers every question. initAdapter stores the context and must run before getData.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.ErrorMuLuContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.TitleCatalogueEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.view.SubjectDetailsActivity;

import java.util.ArrayList;

public class ErrorMuLuPresenter extends BasePresenter<BaseModel, ErrorMuLuContract.View>
        implements ErrorMuLuContract.Presenter {
    private TitleCatalogueFAdapter adapter;
    private int type;
    private String cid;
    private String title;
    private Context context;
    private ArrayList<QuestionEntity> questions;

    public ErrorMuLuPresenter(ErrorMuLuContract.View view, Intent intent) {
        super(view);
        type = intent.getIntExtra("type", 0);
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        cid = String.valueOf(intent.getStringExtra("cid_key"));
        title = intent.getStringExtra("string");
    }

    @Override
    public void initAdapter(final Context context) {
        this.context = context;
        adapter = new TitleCatalogueFAdapter(context, type);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mRootView.launchActivity(SubjectDetailsActivity.getIntent(context, questions,
                        adapter.getItem(position).numbertotal, cid, title, type));
            }
        });
        mRootView.setAdapter(adapter);
    }

    /**
     * 本节答错的题（题号为在本节中的序号）
     */
    @Override
    public void getData(boolean isRefresh) {
        mRootView.showLoading();
        DBHelper helper = new DBHelper(context);
        questions = helper.getQuestions(cid);
        helper.close();
        adapter.clear();
        for (QuestionEntity q : questions) {
            // A question counts as wrong only if it was answered (mydaan is non-empty) and the
            // answer differs from daan. Unanswered questions are skipped.
            if (!TextUtils.isEmpty(q.mydaan) && !q.mydaan.equals(q.daan)) {
                TitleCatalogueEntity cell = new TitleCatalogueEntity();
                cell.id = q.id;
                cell.numbertotal = q.numbertotal;
                cell.statustype = 2;
                adapter.add(cell);
            }
        }
        mRootView.hideLoading();
    }
}
