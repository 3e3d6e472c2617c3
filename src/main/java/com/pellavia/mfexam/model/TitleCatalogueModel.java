package com.pellavia.mfexam.model;

import android.text.TextUtils;

import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.TitleCatalogueEntity;
import com.pellavia.mfexam.helper.DBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

public class TitleCatalogueModel extends BaseModel {
    /**
     * Number of cells per page; page 1 covers cells 0 to 29.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * 当前题卡的分类ID（TitleCataloguePresenter 设置）
     */
    public static String cid;
    /**
     * 模拟试卷的题目ID（非试卷时为 null）
     */
    public static List<String> ids;
    /**
     * 考试中试卷的作答（题目ID -> 答案），只属于这张试卷；不在考试时为 null
     */
    public static Map<String, String> answers;

    /**
     * 当前分类的题目（本地题库）
     */
    public ArrayList<QuestionEntity> questions() {
        // A fresh helper is opened on every call and closed once the list has been read.
        DBHelper helper = new DBHelper(AppAplication.getContext());
        ArrayList<QuestionEntity> list = ids != null ? helper.getQuestions(ids) : helper.getQuestions(cid);
        helper.close();
        // During an exam, answers replaces every saved mydaan, and an unanswered question gets an
        // empty string, so earlier practice answers don't show up as done.
        if (answers != null) {
            for (QuestionEntity q : list) {
                q.mydaan = answers.containsKey(q.id) ? answers.get(q.id) : "";
            }
        }
        return list;
    }

    /**
     * 题卡一页：type 1 练习 2 错题, test 1 为考试（已答的都为 1）
     */
    public Observable<WrapperRspEntity<MuluEntity>> titleCtalogue(final int page, final int type, final int test) {
        // fromCallable defers the database work until subscription, so it runs on the subscribing
        // thread unless a scheduler is applied, and exceptions reach onError.
        return Observable.fromCallable(new Callable<WrapperRspEntity<MuluEntity>>() {
            @Override
            public WrapperRspEntity<MuluEntity> call() {
                MuluEntity mulu = new MuluEntity();
                List<TitleCatalogueEntity> cells = new ArrayList<>();
                for (QuestionEntity q : questions()) {
                    TitleCatalogueEntity cell = new TitleCatalogueEntity();
                    cell.id = q.id;
                    cell.numbertotal = q.numbertotal;
                    // No answer gives 0. In an exam (test 1) any answer gives 1. Otherwise the
                    // status is 1 when mydaan equals daan exactly and 2 when it doesn't; for
                    // example, daan "AB" with mydaan "BA" counts as wrong.
                    cell.statustype = TextUtils.isEmpty(q.mydaan) ? 0 : test == 1 || q.mydaan.equals(q.daan) ? 1 : 2;
                    // The counts cover every question, including those that the type 2 filter
                    // drops.
                    if (cell.statustype == 0) {
                        mulu.weizuo++;
                    } else if (cell.statustype == 1) {
                        mulu.zque++;
                    } else {
                        mulu.cuowu++;
                    }
                    // type 2 keeps only wrong cells; any other type keeps them all.
                    if (type != 2 || cell.statustype == 2) {
                        cells.add(cell);
                    }
                }
                // from is clamped to the list size, so a page past the end comes back empty. For
                // example, with 70 cells, page 3 gives cells 60 to 70 and page 4 gives an empty
                // range at 70.
                int from = Math.min((page - 1) * PAGE_SIZE, cells.size());
                // The slice is copied, so the page does not hold a view into cells.
                mulu.data = new ArrayList<>(cells.subList(from, Math.min(from + PAGE_SIZE, cells.size())));
                WrapperRspEntity<MuluEntity> rsp = new WrapperRspEntity<>();
                rsp.setData(mulu);
                return rsp;
            }
        });
    }
}
