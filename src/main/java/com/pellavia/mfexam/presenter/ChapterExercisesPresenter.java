/*
 * Builds a two-level chapter tree for the current book from the local database and shows overall
 * practice statistics in a header. initAdapter stores the context that getData later uses to open
 * DBHelper, so it must be called first. Top-level chapters are loaded with parent id "0", and each
 * one's children are loaded by that chapter's own id. Clicking a child opens its question
 * catalogue.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;

import com.pellavia.mfexam.adapter.ListClick;
import com.pellavia.mfexam.adapter.MineErrorTwoViewHolder;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.ChapterExercisesContract;
import com.pellavia.mfexam.entity.ChapterEntity;
import com.pellavia.mfexam.entity.MineErrorChildEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.mfexam.view.TitleCatalogueActivity;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChapterExercisesPresenter extends BasePresenter<BaseModel, ChapterExercisesContract.View>
        implements ChapterExercisesContract.Presenter {
    private Context context;
    private BaseExpandableAdapter adapter;

    public ChapterExercisesPresenter(ChapterExercisesContract.View view) {
        super(view);
    }

    @Override
    public void initAdapter(final Context context) {
        this.context = context;
        final ListClick click = new ListClick() {
            @Override
            public void clickedChild(MineErrorChildEntity entity) {
                mRootView.launchActivity(TitleCatalogueActivity.getIntent(context, entity.id, entity.catname, 1, false, false));
            }
        };
        // Rows with a non-null child list are view type 0 and get no click listener. Rows whose
        // child is null are type 1 and get the listener that opens TitleCatalogueActivity.
        adapter = new BaseExpandableAdapter(new ArrayList<>()) {
            @Override
            public int getViewType(Object model) {
                return ((ChapterEntity) model).child != null ? 0 : 1;
            }

            @Override
            public AbstractExpandableAdapterItem getItemView(int viewType) {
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
        List<ChapterEntity> list = helper.getChapters(bookId, "0");
        // Counts are summed over top-level chapters only. alreadycount and num are strings parsed
        // by StringUtils.to, and right is an int.
        int already = 0, total = 0, right = 0;
        for (ChapterEntity ch : list) {
            ch.child = helper.getChapters(bookId, ch.id);
            already += StringUtils.to(ch.alreadycount);
            total += StringUtils.to(ch.num);
            right += ch.right;
        }
        helper.close();
        // Accuracy as a percent, set to 0 when nothing has been answered so there is no division
        // by zero. Example: right 7 and already 9 give 77.777…, which is shown as 77.77% because
        // ROUND_DOWN cuts it to two places.
        float zw = already == 0 ? 0 : right * 100f / already;
        adapter.setDataList(list);
        mRootView.setHaed(already + "", total + "", new BigDecimal(zw).setScale(2, BigDecimal.ROUND_DOWN) + "%", zw);
        mRootView.hideLoading();
        if (list.isEmpty()) {
            mRootView.showEmpty();
        } else {
            mRootView.hideProgressLoding();
        }
    }
}
