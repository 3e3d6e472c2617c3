/*
 * Pages question entities through a DynamicPagerAdapter. Each position gets a freshly inflated
 * page that shows the stem as HTML in a WebView and the options in a SubjectAdapter list. The
 * adapter holds the view fields and the current entity itself, and both getView and setPrimaryItem
 * rebind them. Whichever ran last decides which page setData, the note methods and
 * updataAnalysisAndNote change. Option taps edit the selected flags of their own page's question,
 * and note button clicks are forwarded to OnNoteStatusCallBack. updata, addAll and clear call
 * notifyDataSetChanged only when they change the list.
 */
package com.pellavia.mfexam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * getView inflates each page with no parent, which is what the InflateParams lint check reports.
 */
@SuppressLint("InflateParams")
public class QuestionAdapter extends DynamicPagerAdapter {

    @Bind(R.id.current_tv)
    TextView indexTv;
    @Bind(R.id.total_tv)
    TextView countTv;
    @Bind(R.id.subject_tv)
    WebView titleWv;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.right_key)
    TextView rightKeyTv;
    @Bind(R.id.you_key)
    TextView youKeyTv;
    @Bind(R.id.jiexi_content_tv)
    TextView analysisContentTv;
    @Bind(R.id.label_tv)
    TextView labelTv;
    @Bind(R.id.biji_update)
    TextView noteUpdateTv;
    @Bind(R.id.biji_delete)
    TextView deleteNoteTv;
    @Bind(R.id.add_biji)
    TextView addNoteTv;
    @Bind(R.id.daan_linear)
    LinearLayout answerGroupLL;
    @Bind(R.id.biji_linear)
    LinearLayout noteGroupLL;
    @Bind(R.id.jiexi_liear)
    LinearLayout analysisGroupLL;
    @Bind(R.id.biji_content)
    TextView noteContentTv;
    @Bind(R.id.textjiexi)
    TextView analysisTextTv;

    /**
     * Backing list for getCount, getItem and the pages. A position indexes straight into it, so an
     * out-of-range position throws.
     */
    private List<QuestionEntity> entities = new ArrayList<>();
    private Context context;
    /**
     * The question whose views are currently bound. onBind and setPrimaryItem set it, and setData
     * and updataAnalysisAndNote read it.
     */
    private QuestionEntity entity;
    /**
     * updataAnalysisAndNote turns option index i into subjets[i], so answers are spelled with at
     * most seven letters.
     */
    public static final String[] subjets = new String[]{"A", "B", "C", "D",
            "E", "F", "G"};
    /**
     * onItemClick changes option selections only while this is false.
     */
    private boolean isClick = false;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    public void updata(QuestionEntity entity, int position) {
        // Replaces a question in place. The call is ignored when the list is empty, the entity is
        // null or the position is at or past getCount. For example, with 5 questions, position 5
        // is skipped.
        if (!entities.isEmpty()&&entity!=null&&position<getCount()) {
            entities.set(position, entity);
            notifyDataSetChanged();
        }
    }

    public QuestionEntity getItem(int positon) {
        return entities.get(positon);
    }

    /**
     * Lets the host react to the three note buttons. mOnClick calls one method per button id and
     * does nothing when no callback is set.
     */
    public interface OnNoteStatusCallBack {
        void updataNote();//更新笔记

        void deleteNote();//删除笔记

        void addNote();//添加笔记
    }

    public OnNoteStatusCallBack getOnNoteStatusCallBack() {
        return mOnNoteStatusCallBack;
    }

    public void setOnNoteStatusCallBack(
            OnNoteStatusCallBack onNoteStatusCallBack) {

        this.mOnNoteStatusCallBack = onNoteStatusCallBack;
    }

    private OnNoteStatusCallBack mOnNoteStatusCallBack = null;

    public void addAll(List<QuestionEntity> entities) {
        // An empty list leaves the adapter unchanged and sends no notification.
        if (!entities.isEmpty()) {

            this.entities.addAll(entities);
            notifyDataSetChanged();

        }
    }

    public void clear() {
        if (!entities.isEmpty()) {
            entities.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Every call inflates a new page and rebinds the adapter's fields to it, so right after
        // getView the fields point at this page even if another page is on screen.
        View tempView = LayoutInflater.from(context).inflate(
                R.layout.fragment_topic_detail, null, false);
        ButterKnife.bind(this, tempView);
        // The option list needs a layout manager before it can show rows, and each page gets its
        // own.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        titleWv.setVerticalScrollBarEnabled(false);
        titleWv.setHorizontalScrollBarEnabled(false);
        // onBind must run after ButterKnife.bind, because it reads recyclerview and the note views
        // from the fields.
        onBind(tempView, position);
        return tempView;
    }

    public void onBind(View view, int position) {
        // entity is a field that other pages rebind, so the click listener below keeps its own
        // page's question.
        entity = entities.get(position);
        final QuestionEntity question = entity;
        // Each page gets its own SubjectAdapter, so the option selection state lives in that
        // page's list.
        final SubjectAdapter adapter = new SubjectAdapter(context);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!isClick) {
                    // Type 1 is single choice: every option is reset to 0 and refreshed, then only
                    // the tapped one is set to 1. Other types toggle the tapped option, so tapping
                    // an unselected option twice returns it to 0.
                    if (question.type == 1) {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            adapter.getItem(i).selected = 0;
                            adapter.update(adapter.getItem(i), i);
                        }
                        adapter.getItem(position).selected = 1;
                    } else {
                        if (adapter.getItem(position).selected == 0) {
                            adapter.getItem(position).selected = 1;
                        } else {
                            adapter.getItem(position).selected = 0;
                        }
                    }
                    // The tapped row is refreshed after the flag change so the new state shows.
                    // For type 1 the loop had refreshed it while it was still 0.
                    adapter.update(adapter.getItem(position), position);
                    // Writes the option list back into the page's own question, where
                    // updataAnalysisAndNote later reads the selected flags.
                    question.subjects = adapter.getAllData();
                }
            }
        });
        recyclerview.setAdapter(adapter);
        noteUpdateTv.setOnClickListener(mOnClick);
        addNoteTv.setOnClickListener(mOnClick);
        deleteNoteTv.setOnClickListener(mOnClick);
        adapter.clear();
        // The options come from the question's subjects. They are added after setAdapter, so the
        // list shows them once the adapter is filled.
        adapter.addAll(entity.subjects);
        setData();
    }

    private void setData() {
        countTv.setText(entity.total + "");// 题目总数
        // numbertotal is zero-based, so numbertotal 0 is shown as question 1.
        indexTv.setText((entity.numbertotal + 1) + "");// 当前题目位置
        String errorOrder = "";
        // A non-zero error_num appends a red count of earlier mistakes to the stem. An error_num
        // of 0 appends nothing.
        if(entity.error_num!=0){
        	errorOrder = "<font color=#FF3030>*此题已错"+entity.error_num+"次</font>";
        }
        // The stem is the number, a dot, the title and the mistake note, loaded as HTML. For
        // example, numbertotal 4 and title "x" render as "5.x".
        titleWv.loadDataWithBaseURL("",(entity.numbertotal + 1) +"."+ entity.title+errorOrder, "text/html", "utf-8", "");
        // When lables is null or empty, labelTv keeps the text it has in the freshly inflated
        // layout.
        if (!TextUtils.isEmpty(entity.lables)) {
            RichText.fromHtml(entity.lables).into(labelTv);
        }
    }

    /**
     * This and the other note methods act on the bound fields, that is, on the page last bound by
     * getView or setPrimaryItem.
     */
    public void updataNoteUI(String content) {
        noteContentTv.setText(content);
    }

    /**
     * Leaves only the add button visible, which is the reverse of addNoteUI.
     */
    public void deleteNoteUi() {
        addNoteTv.setVisibility(View.VISIBLE);
        noteUpdateTv.setVisibility(View.GONE);
        deleteNoteTv.setVisibility(View.GONE);
        noteContentTv.setVisibility(View.GONE);
    }

    public void addNoteUI(String content) {
        addNoteTv.setVisibility(View.GONE);
        noteUpdateTv.setVisibility(View.VISIBLE);
        deleteNoteTv.setVisibility(View.VISIBLE);
        noteContentTv.setVisibility(View.VISIBLE);
        noteContentTv.setText(content);
    }

    public void updataAnalysisAndNote(String noteContent) {
        RichText.fromHtml("正确答案：<font color=#37d0c7>" + entity.daan + "</font>").into(rightKeyTv);
        String youdaan = "";
        for (int i = 0; i < entity.subjects.size(); i++) {
            // Options whose selected flag is 2 or 3 count as chosen. They are scanned in option
            // order, so choosing options 0 and 2 gives "AC".
            if (entity.subjects.get(i).selected == 2
                    || entity.subjects.get(i).selected == 3) {
                youdaan = youdaan + subjets[i];
            }
        }
        analysisGroupLL.setVisibility(View.VISIBLE);
        answerGroupLL.setVisibility(View.VISIBLE);
        noteGroupLL.setVisibility(View.VISIBLE);
        // With an empty note, the note buttons keep whatever visibility they already had.
        if (!TextUtils.isEmpty(noteContent)) {
            addNoteTv.setVisibility(View.GONE);
            noteUpdateTv.setVisibility(View.VISIBLE);
            deleteNoteTv.setVisibility(View.VISIBLE);
            noteContentTv.setVisibility(View.VISIBLE);
            noteContentTv.setText(noteContent);
        }
        String youDaan;
        // The answer is right only when daan equals the collected letters exactly. Letters come
        // out in option order, so daan "AC" matches but "CA" does not.
        if (entity.daan.equals(youdaan)) {
            youDaan = "<font color=#37d0c7>" + youdaan + "</font>";
        } else {
            youDaan = "<font color=#FF3030>" + youdaan + "</font>";
        }
        // Either empty form means no option was chosen, so the line is hidden instead of showing
        // an empty answer.
        if (youDaan.equals("<font color=#37d0c7></font>")) {
            youKeyTv.setVisibility(View.GONE);
        } else if (youDaan.equals("<font color=#FF3030></font>")) {
            youKeyTv.setVisibility(View.GONE);
        } else {
            youKeyTv.setVisibility(View.VISIBLE);
            RichText.fromHtml("我的答案：" + youDaan).into(youKeyTv);
        }
        // When there is no analysis text, a short toast is shown instead and analysisContentTv
        // keeps its current text.
        if (!TextUtils.isEmpty(entity.jiexi)) {
            RichText.fromHtml(entity.jiexi).into(analysisContentTv);
        } else {
            GUtils.showShort("改题目没有解析");
        }
    }

    /**
     * One listener is shared by the note buttons of every page, and it picks the callback by the
     * clicked view's id.
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_biji:
                    if (mOnNoteStatusCallBack != null)
                        mOnNoteStatusCallBack.addNote();
                    break;
                case R.id.biji_update:
                    if (mOnNoteStatusCallBack != null)
                        mOnNoteStatusCallBack.updataNote();
                    break;
                case R.id.biji_delete:
                    if (mOnNoteStatusCallBack != null)
                        mOnNoteStatusCallBack.deleteNote();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The bound fields and entity follow the page shown, so the note and analysis calls change
     * that page and not the last one built.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager passes null while it has no pages
        if (object != null) {
            ButterKnife.bind(this, (View) object);
            // entity is taken from the same position as the object just bound, so the fields and
            // entity describe the same page.
            entity = entities.get(position);
        }
    }

    @Override
    public int getCount() {
        // The page count follows the list, so after clear the pager has no pages.
        return entities.size();
    }
}
