/*
 * Pages through a list of questions handed over in the intent, one SubjectDetailsFragment per
 * question, starting at a chosen index. The toolbar buttons act on whichever fragment is on
 * screen, found through current(). The card button opens TitleCatalogueActivity with the question
 * ids and moves the pager to the index it sends back. Fragments report their loaded subjects
 * through setData, which stores them on the shared questions list.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.weight.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题：每道题一页 SubjectDetailsFragment
 */
public class SubjectDetailsActivity extends BaseActivity<BasePresenter> implements SubjectDetailsFragment.OnDataCallBack {

    /**
     * Request code that marks the card's answer in onActivityResult.
     */
    private static final int CARD_CODE = 1;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.pager)
    ViewPager pager;
    /**
     * Read once from the intent in initView. Page positions, card ids and setData indexes all
     * count into this same list.
     */
    private List<QuestionEntity> questions;
    private FragmentStatePagerAdapter adapter;

    /**
     * @param list  题目
     * @param index 从第几题开始
     * @param cid   分类ID（打开题卡用）
     * @param title 标题
     * @param type  做题类型标识：1 做题，2 看解析（交卷时的作答）
     */
    public static Intent getIntent(Context context, ArrayList<QuestionEntity> list, int index, String cid, String title, int type) {
        // The list travels as a Serializable, so each QuestionEntity must be serializable too. The
        // keys here are the ones initView and onClick read back.
        Intent intent = new Intent(context, SubjectDetailsActivity.class);
        intent.putExtra("data_key", list);
        intent.putExtra("INDEX_KEY", index);
        intent.putExtra("cid_key", cid);
        intent.putExtra("string", title);
        intent.putExtra("type", type);
        return intent;
    }

    @OnClick({R.id.back_img, R.id.right, R.id.jiexi_tv, R.id.note_tv, R.id.card_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.right:
                current().collect();
                break;
            case R.id.jiexi_tv:
                current().showjieXi();
                break;
            case R.id.note_tv:
                current().showNote();
                break;
            case R.id.card_tv:
                ArrayList<String> ids = new ArrayList<>();
                for (QuestionEntity q : questions) {
                    ids.add(q.id);
                }
                // ids are in list order, so an index the card returns matches a pager position.
                // The cid, title and type come from this screen's own intent, with type falling
                // back to 1.
                startActivityForResult(TitleCatalogueActivity.getIntent(getContext(), getIntent().getStringExtra("cid_key"),
                        getIntent().getStringExtra("string"), getIntent().getIntExtra("type", 1), false, true)
                        .putStringArrayListExtra("data_key", ids), CARD_CODE);
                break;
        }
    }

    private SubjectDetailsFragment current() {
        // instantiateItem returns the fragment the adapter already holds for that position, and
        // only builds one through getItem when none exists. The button therefore acts on the page
        // shown.
        return (SubjectDetailsFragment) adapter.instantiateItem(pager, pager.getCurrentItem());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_details;
    }

    @Override
    public void initPresenter() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setText("收藏");
        right.setVisibility(View.VISIBLE);
        title.setText(getIntent().getStringExtra("string"));
        questions = (List<QuestionEntity>) getIntent().getSerializableExtra("data_key");
        // A missing extra leaves an empty list, which gives a pager with no pages.
        if (questions == null) {
            questions = new ArrayList<>();
        }
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = SubjectDetailsFragment.getInstance(questions.get(position));
                // Relies on getInstance having set an arguments Bundle. Every page gets the same
                // type, which is 1 when the intent has none.
                fragment.getArguments().putInt("type", getIntent().getIntExtra("type", 1));
                return fragment;
            }

            @Override
            public int getCount() {
                return questions.size();
            }
        };
        pager.setAdapter(adapter);
        // ViewPager clamps an index past the end to the last page.
        pager.setCurrentItem(getIntent().getIntExtra("INDEX_KEY", 0));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CARD_CODE && resultCode == RESULT_OK) {
            // The card answers with the chosen question's position in INDEX_KEY; a result without
            // it goes to the first page.
            pager.setCurrentItem(data.getIntExtra("INDEX_KEY", 0));
        }
    }

    @Override
    public void setData(int index, List<SubjectEntity> data) {
        // index is a position in questions and must be in range.
        questions.get(index).subjects = data;
    }
}
