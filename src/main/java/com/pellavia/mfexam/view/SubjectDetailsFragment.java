/*
 * Shows one exam question in a fragment and lets the user reveal its answer and analysis and add,
 * edit or delete a note on it. initData builds the presenter from the fragment arguments and the
 * host's OnDataCallBack, wires the note buttons and asks the presenter for the adapter. The
 * presenter then drives the screen through this class's contract methods, such as setInfo,
 * updataAnalysisAndNote, showNote and deleteNote, and through the two dialog methods. The host
 * calls showjieXi, showNote, collect and getData, which all go through mPresenter, so none of them
 * may run before initData.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.base.BaseFragment;
import com.pellavia.mfexam.contract.SubjectDetailsFContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.image.FixImage;
import com.pellavia.mfexam.presenter.SubjectDetailsFPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.weight.EditDialogBiJi;
import com.zzhoujay.richtext.RichText;

import java.util.List;

@SuppressLint("InflateParams")
public class SubjectDetailsFragment extends BaseFragment<SubjectDetailsFPresenter> implements SubjectDetailsFContract.View {
    /**
     * This is non-null only while attached to a context that implements OnDataCallBack, and it is
     * handed to the presenter in initData.
     */
    private SubjectDetailsFragment.OnDataCallBack mOnDataCallBack;
    /**
     * The bound fields are package-private so the binder can assign them directly.
     */
    @Bind(R.id.biji_delete)
    TextView deleteNoteTv;                          //笔记删除
    @Bind(R.id.right_key)
    TextView rightKeyTv;                            //答案
    @Bind(R.id.daan_linear)
    LinearLayout answerGroupLL;                     //答案组
    @Bind(R.id.textjiexi)
    TextView analysisTextTv;                        //解析
    @Bind(R.id.label_tv)
    TextView labelTv;                               //知识点
    @Bind(R.id.biji_content)
    TextView noteContentTv;                         //笔记内容
    @Bind(R.id.jiexi_liear)
    LinearLayout analysisGroupLL;                   //解析组
    @Bind(R.id.you_key)
    TextView youKeyTv;                              //你的答案
    @Bind(R.id.current_tv)
    TextView indexTv;                               //当前页
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;                  //选择按钮
    @Bind(R.id.subject_tv)
    TextView titleTv;                               //题目
    @Bind(R.id.jiexi_content_tv)
    TextView analysisContentTv;                     //解析内容
    @Bind(R.id.total_tv)
    TextView countTv;                               //总数
    @Bind(R.id.add_biji)
    TextView addNoteTv;                             //添加笔记
    @Bind(R.id.biji_update)
    TextView noteUpdateTv;                          //笔记修改
    @Bind(R.id.biji_linear)
    LinearLayout noteGroupLL;                       //笔记组
    /**
     * One listener serves all three note buttons and dispatches on view id. Any other id falls
     * through and does nothing.
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_biji:
                    mPresenter.addNote();
                    break;
                case R.id.biji_update:
                    mPresenter.updataNote();
                    break;
                case R.id.biji_delete:
                    mPresenter.deleteNote();
                    break;

            }
        }
    };

    /**
     * The entity is stored in the arguments under "data_key" so it survives fragment recreation;
     * the presenter receives the Bundle through getArguments in initData.
     */
    public static SubjectDetailsFragment getInstance(QuestionEntity mEntity) {
        SubjectDetailsFragment mTopicDetailFragment = new SubjectDetailsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data_key", mEntity);
        mTopicDetailFragment.setArguments(mBundle);
        return mTopicDetailFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check leaves the callback null for a host that does not implement the
        // interface, instead of throwing ClassCastException.
        if (context instanceof OnDataCallBack) {
            mOnDataCallBack = (OnDataCallBack) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field on detach drops the reference to the host context.
        mOnDataCallBack = null;
    }

    /**
     * This fragment has no arguments, so initData passes the presenter a null Bundle.
     */
    public static SubjectDetailsFragment getInstance() {
        return new SubjectDetailsFragment();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void showjieXi() {
        mPresenter.showJieXi();
    }

    public void showNote() {
        mPresenter.showNote();
    }

    public void collect() {
        mPresenter.collect();
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void killMyself() {
        mActivity.finish();
    }

    @Override
    public void setAdapter(SubjectAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }


    /**
     * The layout is inflated without a parent, which is why the class suppresses InflateParams. As
     * a result, the root's XML layout params are not applied.
     */
    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_topic_detail, null, false);
    }

    @Override
    protected void initData() {
        // The presenter must exist before the click listeners can fire or initAdapter is called.
        // It receives this view so it can call back into it, for example through setAdapter.
        mPresenter = new SubjectDetailsFPresenter(this, getArguments(), mOnDataCallBack);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        noteUpdateTv.setOnClickListener(mOnClick);
        addNoteTv.setOnClickListener(mOnClick);
        deleteNoteTv.setOnClickListener(mOnClick);
        mPresenter.initAdapter(getContext());
    }

    public QuestionEntity getData() {
        return mPresenter.get();
    }


    @Override
    public void setInfo(QuestionEntity one) {
        // Appending "" passes setText a String, so a numeric field is never taken as a string
        // resource id.
        countTv.setText(one.total + "");
        // numbertotal counts from zero, so a value of 0 is shown as "1".
        indexTv.setText((one.numbertotal + 1) + "");
        String str = "";
        // The error count is appended only when it is non-zero, as a colored HTML span that
        // contains the count.
        if (one.error_num != 0) {
            str = "<font color=#FF3030>*此题已错" + one.error_num + "次</font>";
        }
        // For example, numbertotal 4 and title "Foo" render as "5.Foo" followed by any error span.
        // The text is parsed as HTML, images go through FixImage, and autoFix is off.
        RichText.fromHtml((one.numbertotal + 1) + "." + one.title + str).bind(getContext()).autoFix(false).fix(new FixImage()).into(titleTv);
        // An empty label leaves labelTv with whatever it showed before.
        if (!TextUtils.isEmpty(one.lables)) {
            RichText.fromHtml(one.lables).bind(getContext()).autoFix(false).fix(new FixImage()).into(labelTv);
        }
    }

    @Override
    public void updataAnalysisAndNote(QuestionEntity one) {
        RichText.fromHtml("正确答案：<font color=#37d0c7>" + one.curdaan + "</font>").bind(getContext()).autoFix(false).fix(new FixImage()).into(rightKeyTv);
        // The analysis, answer and note groups are all revealed together; isShowNote later reads
        // the note group's visibility.
        analysisGroupLL.setVisibility(View.VISIBLE);
        answerGroupLL.setVisibility(View.VISIBLE);
        noteGroupLL.setVisibility(View.VISIBLE);

        // An existing note switches the buttons to update/delete mode. An empty note leaves the
        // button states as they were.
        if (!TextUtils.isEmpty(one.bj)) {
            addNoteTv.setVisibility(View.GONE);
            noteUpdateTv.setVisibility(View.VISIBLE);
            deleteNoteTv.setVisibility(View.VISIBLE);
            noteContentTv.setVisibility(View.VISIBLE);
            noteContentTv.setText(one.bj);
        }

        String str = "";
        // A matching answer is wrapped in one color and a mismatch in the other.
        if (one.curdaan.equals(one.mydaan)) {
            str = "<font color=#37d0c7>" + one.mydaan + "</font>";
        } else {
            str = "<font color=#FF3030>" + one.mydaan + "</font>";
        }

        // An empty mydaan yields a bare font tag in either color, so both exact strings mean the
        // user gave no answer and the row is hidden.
        if (str.equals("<font color=#37d0c7></font>")) {
            youKeyTv.setVisibility(View.GONE);
        } else if (str.equals("<font color=#FF3030></font>")) {
            youKeyTv.setVisibility(View.GONE);
        } else {
            youKeyTv.setVisibility(View.VISIBLE);
            RichText.fromHtml("我的答案：" + str).bind(getContext()).autoFix(false).fix(new FixImage()).into(youKeyTv);
        }
        // With no analysis a toast is shown instead, and analysisContentTv keeps its earlier text.
        if (!TextUtils.isEmpty(one.jiexi)) {
            RichText.fromHtml(one.jiexi).bind(getContext()).autoFix(false).fix(new FixImage()).into(analysisContentTv);
        } else {
            GUtils.showShort("该题目没有解析");
        }
    }

    /**
     * Only the text changes; visibility is left to showNote and deleteNote.
     */
    public void updataNoteUI(String content) {
        noteContentTv.setText(content);
    }

    @Override
    public void showBiJiDialog(String content, final CallBack2 back2) {
        final EditDialogBiJi biJi = new EditDialogBiJi(getActivity());
        // The edit box is prefilled only when there is existing note text.
        if (!TextUtils.isEmpty(content)) {
            biJi.setText(content);
        }
        biJi.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the edited text is handed to back2.onSuc.
                biJi.dismiss();
                back2.onSuc(biJi.getEditTextStr());
            }
        });
        biJi.setCancleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling dismisses without calling back2.
                biJi.dismiss();
            }
        });
    }

    @Override
    public void showNote(String s) {
        // Non-empty text switches to update/delete mode and shows the note. Empty text changes
        // nothing.
        if (!TextUtils.isEmpty(s)) {
            addNoteTv.setVisibility(View.GONE);
            noteUpdateTv.setVisibility(View.VISIBLE);
            deleteNoteTv.setVisibility(View.VISIBLE);
            noteContentTv.setVisibility(View.VISIBLE);
            noteContentTv.setText(s);
        }
    }

    @Override
    public void deleteNote() {
        // This reverses showNote: only the add button stays visible. The note group itself stays
        // visible, and the content text is hidden but not cleared.
        addNoteTv.setVisibility(View.VISIBLE);
        noteUpdateTv.setVisibility(View.GONE);
        deleteNoteTv.setVisibility(View.GONE);
        noteContentTv.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowNote() {
        // The null check covers calls before binding or after unbind, and both return false.
        if (noteGroupLL != null && noteGroupLL.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;

    }

    @Override
    public void showDeleteBiJiDialog(final CallBack back) {
        // Only the positive button calls back.onSuc. The negative button has a null listener, so
        // it just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.delete_note);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                back.onSuc();
            }
        });
        builder.show();
    }

    /**
     * The host activity implements this to receive data from the presenter, which gets this
     * interface through initData.
     */
    public interface OnDataCallBack {
        void setData(int index, List<SubjectEntity> data);
    }

}
