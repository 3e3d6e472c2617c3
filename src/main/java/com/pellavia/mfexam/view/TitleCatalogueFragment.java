/*
 * Shows one page of the answer card: a six-column grid of questions in an EasyRecyclerView with
 * pull-to-refresh. initData creates TitleCatalogueFPresenter from the fragment arguments, sets up
 * the grid, then asks the presenter for the adapter and the first load. Results return through
 * setAdapter, setInfo and the loading methods. Counts from setInfo are forwarded to the host
 * activity when it implements OnDataChangeListener, and the page reloads when the user comes back
 * to it.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BasePagerFragment;
import com.pellavia.mfexam.contract.TitleCatalogueFContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.presenter.TitleCatalogueFPresenter;

/**
 * 每个界面的视图
 * Fragment
 */
@SuppressLint("InflateParams")
public class TitleCatalogueFragment extends BasePagerFragment<TitleCatalogueFPresenter> implements TitleCatalogueFContract.View {

    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    private OnDataChangeListener mOnDataChangeListener;
    private GridLayoutManager manager;
    private boolean isLeft;//离开过题卡

    /**
     * @param type      做题模式标识
     * @param isTest    是否为测试模式
     * @param isError   是否为错题模式
     * @param isResult 是否为结果模式
     */
    public static TitleCatalogueFragment getInstance(int type, boolean isTest, boolean isError, boolean isResult) {
        // isTest is stored under "boolean" and the mode under "int". The bundle is handed whole to
        // the presenter in initData, and fragment arguments survive re-creation.
        TitleCatalogueFragment fragment = new TitleCatalogueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("int", type);
        bundle.putBoolean("boolean", isTest);
        bundle.putBoolean("ISRESULT_KEY", isResult);
        bundle.putBoolean("ISERROR_KEY", isError);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only if the host implements the interface; otherwise setInfo drops
        // the counts.
        if (context instanceof OnDataChangeListener) {
            mOnDataChangeListener = (OnDataChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnDataChangeListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once set, the flag is never cleared, so every resume after the first pause reloads the
        // data, while the very first resume does not.
        isLeft = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从答题界面回到题卡：如下拉刷新，重新读取各题的作答
        if (isLeft && mPresenter != null) {
            mPresenter.getData(true);
        }
    }

    @Override
    public void showLoading() {
        // Starts the spinner only when it is not already spinning; recyclerview can be null before
        // binding or after unbinding.
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }


    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(false);
        }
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
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list, null, false);
    }

    @Override
    protected void initData() {
        mPresenter = new TitleCatalogueFPresenter(this, getArguments());
        // setAdapter later installs the adapter's span lookup against these 6 columns.
        manager = new GridLayoutManager(getContext(), 6);//每行6列
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);//刷新数据
            }
        });
        SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(8));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerview.addItemDecoration(itemDecoration);//设置间隔


        mPresenter.initAdapter(getContext());
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(TitleCatalogueFAdapter adapter) {//设置适配器
        recyclerview.setAdapter(adapter);
        // Lets the adapter decide how many of the 6 columns each position spans; this must run
        // after the adapter is set and use the same span count.
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(manager.getSpanCount()));
    }

    @Override
    public void setVResult(int resultCode, Intent intent) {//返回启动界面结果
        // Sets the result on the host activity, which passes it to whoever started that activity
        // once it finishes.
        mActivity.setResult(resultCode, intent);
    }

    @Override
    public void setInfo(MuluEntity data) {//设置数据
        // mPresenter.isTest is read at call time, so the activity picks its test or non-test
        // counter layout.
        if (mOnDataChangeListener != null)
            mOnDataChangeListener.setInfo(data, mPresenter.isTest);
    }

    public interface OnDataChangeListener {
        void setInfo(MuluEntity data, boolean isTest);
    }
}
