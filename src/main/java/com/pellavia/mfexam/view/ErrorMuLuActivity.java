/*
 * Shows a grid of items for one id passed in through the Intent. The static getIntent packs the
 * id, title text, type and two flags into extras, and the presenter is built from that same
 * Intent. initPresenter creates the presenter. initView sets up a six-column grid with spacing and
 * pull-to-refresh, then asks the presenter for an adapter. initData starts the first load. The
 * presenter drives the screen back through the contract methods: the refresh spinner, toasts,
 * closing, launching and setAdapter. initView uses mPresenter, so initPresenter must have run
 * first.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.ErrorMuLuContract;
import com.pellavia.mfexam.presenter.ErrorMuLuPresenter;

public class ErrorMuLuActivity extends BaseActivity<ErrorMuLuPresenter> implements ErrorMuLuContract.View {
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.title)
    TextView title;

    private GridLayoutManager manager;

    /**
     * Whatever reads these from the Intent handed to the presenter must use the same keys. Note
     * that isHaiDaoList goes under "boolean", isError under "ISERROR_KEY", the id under "cid_key"
     * and titles under "string".
     */
    public static Intent getIntent(Context context, String id , String titles , int type
            ,boolean isError,boolean isHaiDaoList) {
        Intent intent = new Intent(context, ErrorMuLuActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("cid_key",id);
        intent.putExtra("string",titles);
        intent.putExtra("boolean",isHaiDaoList);
        intent.putExtra("ISERROR_KEY",isError);
        return intent;
    }
    @OnClick({R.id.back_img})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Checks that the list is bound and has a swipe layout. It only starts refreshing when not
        // already refreshing, so repeated calls do nothing extra. hideLoading uses the same guard
        // in reverse.
        if(recyclerview != null && recyclerview.getSwipeToRefresh() != null && !recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if(recyclerview != null && recyclerview.getSwipeToRefresh() != null && recyclerview.getSwipeToRefresh().isRefreshing())
            recyclerview.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_mulu;
    }

    @Override
    public void initPresenter() {
        // The presenter receives the launching Intent, which is how the extras packed by getIntent
        // reach it.
        mPresenter = new ErrorMuLuPresenter(this,getIntent());
    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("题卡");
        // Six spans per row. setAdapter later replaces the default lookup, where every item takes
        // one span, with one from the adapter built for this span count.
        manager = new GridLayoutManager(getContext(), 6);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshingColorResources(R.color.light_blue);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the same true argument that initData uses for the
                // first load.
                mPresenter.getData(true);
            }
        });
        // The 8dp gap is converted to pixels. Edge and start padding are on, so outer cells get
        // the gap too; header and footer padding is off.
        SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(8f));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerview.addItemDecoration(itemDecoration);

        // Runs last so the layout manager and decoration are already set when the presenter builds
        // the adapter.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void setAdapter(TitleCatalogueFAdapter adapter) {
        recyclerview.setAdapter(adapter);
        // Needs manager to exist, so it must come after initView. The lookup is built for
        // manager.getSpanCount(), which is 6 here.
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(manager.getSpanCount()));
    }

    @Override
    public void initData() {
        // Same call as pull-to-refresh; the first load and a manual refresh take the same path.
        mPresenter.getData(true);
    }

}
