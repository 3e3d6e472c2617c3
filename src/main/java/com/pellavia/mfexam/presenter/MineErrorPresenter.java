/*
 * Builds the error-review chapter tree from the local database. Top-level chapters of the stored
 * book are fetched first, then each one's sub-chapters, and both levels keep only chapters with at
 * least one wrong answer. Rows with a child list become non-clickable group rows (type 0); the
 * rest become rows that open ErrorMuLuActivity for that chapter. initAdapter must run before
 * getData, which uses the stored context and adapter.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;

import com.pellavia.mfexam.adapter.ListClick;
import com.pellavia.mfexam.adapter.MineErrorTwoViewHolder;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.MineErrorContract;
import com.pellavia.mfexam.entity.ChapterEntity;
import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.view.ErrorMuLuActivity;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class MineErrorPresenter extends BasePresenter<BaseModel, MineErrorContract.View>
        implements MineErrorContract.Presenter {
    private Context context;
    private BaseExpandableAdapter adapter;

    public MineErrorPresenter(MineErrorContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(final Context context) {
        this.context = context;
        final ListClick click = new ListClick() {
            @Override
            public void clickedChild(MineErrorChildEntity entity) {
                mRootView.launchActivity(ErrorMuLuActivity.getIntent(context, entity.id, entity.catname, 2, true, false));
            }
        };
        adapter = new BaseExpandableAdapter(new ArrayList<>()) {
            @Override
            public int getViewType(Object model) {
                // The view type depends only on whether child is set, and getData sets child on
                // every top-level chapter, even to an empty list.
                return ((ChapterEntity) model).child != null ? 0 : 1;
            }

            @Override
            public AbstractExpandableAdapterItem getItemView(int viewType) {
                // Only type-1 rows get the click handler; group rows receive null.
                return new MineErrorTwoViewHolder(viewType == 0 ? 0 : 1, viewType == 0 ? null : click);
            }
        };
        mRootView.setAdapter(adapter);
    }

    @Override
    public void getData(boolean isRefresh) {
        mRootView.showProgressLoding();
        DBHelper helper = new DBHelper(context);
        String bookId = SystemHelper.getInstance().getBookId();
        // The top level is queried with "0" in the slot where the loop below passes a chapter id,
        // so each top-level chapter's children come from a second query. The helper is closed only
        // after all queries finish.
        List<ChapterEntity> list = wrong(helper.getChapters(bookId, "0"));
        for (ChapterEntity ch : list) {
            ch.child = wrong(helper.getChapters(bookId, ch.id));
        }
        helper.close();
        adapter.setDataList(list);
        mRootView.hideLoading();
        // No top-level chapter with wrong answers shows the empty state; sub-chapters alone never
        // count.
        if (list.isEmpty()) {
            mRootView.showEmpty();
        } else {
            mRootView.hideProgressLoding();
        }
    }

    /**
     * 有错题的章节，显示错题数 / 题数
     */
    private List<ChapterEntity> wrong(List<ChapterEntity> all) {
        // Mutates and returns the kept chapters: alreadycount becomes the wrong count as text,
        // index is the position in the filtered list, and count is the filtered size. count needs
        // a second pass because the size is known only at the end. For wrong values 0, 3 and 1,
        // two chapters are kept with index 0 and 1, count 2, and alreadycount "3" and "1".
        List<ChapterEntity> list = new ArrayList<>();
        for (ChapterEntity ch : all) {
            if (ch.wrong > 0) {
                ch.alreadycount = ch.wrong + "";
                ch.index = list.size();
                list.add(ch);
            }
        }
        for (ChapterEntity ch : list) {
            ch.count = list.size();
        }
        return list;
    }
}
