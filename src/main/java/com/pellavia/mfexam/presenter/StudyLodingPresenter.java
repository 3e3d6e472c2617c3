/*
 * Loads a list of book entries from the service into a RecyclerView adapter and shows each entry's
 * title, correct, wrong and unanswered counts, and a progress percentage. When the user picks an
 * entry, the presenter opens MainActivity with it. initAdapter must run before getData, because
 * booksObserver fills the adapter that initAdapter creates. A click first stores the book in
 * SystemHelper. For a logged-in user, the choice is saved through saveUserBook and navigation
 * waits for keepObserver's reply. A logged-out user goes straight to startMain. The entity field
 * carries the picked book from the click to that reply.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.StudyLodingContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.view.MainActivity;

import java.math.BigDecimal;
import java.util.List;

import rx.Observer;

public class StudyLodingPresenter extends BasePresenter<BaseModel, StudyLodingContract.View>
		implements StudyLodingContract.Presenter {

	private Context context;
	private StudyLodingAdapter adapter;
	/**
	 * Last clicked item, read by keepObserver because the server reply does not say which book it
	 * was. A second click before the reply replaces it.
	 */
	private BookEntity entity;

	public StudyLodingPresenter(StudyLodingContract.View view) {
		super(view);
	}


	@Override
	public void initAdapter(Context context) {
		this.context = context;
		adapter = new StudyLodingAdapter(context);
		mRootView.setAdapter(adapter);
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Must be set before the request goes out, since keepObserver.onNext reads it to
				// choose the book to open.
				entity = adapter.getItem(position);
				SystemHelper.getInstance().putBook(adapter.getItem(position));
				SystemHelper.getInstance().putBookId(adapter.getItem(position).id);
				// Logged-in users record the choice on the server, keyed by their mobile and the
				// book id. MainActivity opens only once that call delivers a reply.
				if (UserInfoUtils.getInstance().getUserLoginStatus()) {
					addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
							.saveUserBook("exam_v3", "keepUserBook", UserInfoUtils.getInstance()
									.readUserInfo().mobile, adapter.getItem(position).id), keepObserver));
				} else {
					startMain(context, adapter.getItem(position));
				}

			}
		});
	}


	private Observer<WrapperRspEntity<String>> keepObserver = new Observer<WrapperRspEntity<String>>() {
		@Override
		public void onCompleted() {

		}

		@Override
		public void onError(Throwable e) {
			// A failed save is only logged, so the user stays on this screen.
			GUtils.Log(e.getMessage());
		}

		@Override
		public void onNext(WrapperRspEntity<String> data) {
			startMain(context, entity);
		}
	};

	public void startMain(Context context, BookEntity book) {
		// Stores the book again because this method is also reached from keepObserver, where the
		// book comes from the entity field and not from the click.
		SystemHelper.getInstance().putBook(book);
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("ISUPDATA", true);
		mRootView.launchActivity(intent);
		mRootView.killMyself();
	}

	public void getData(final boolean isRefresh) {
		mRootView.showLoading();
		// The loading indicator is shown first. booksObserver hides it in both onCompleted and
		// onError.
		addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService()
				.getSchedule("exam_v3", "schedule","154"), booksObserver));
	}

	private Observer<WrapperRspEntity<List<BookEntity>>> booksObserver = new Observer<WrapperRspEntity<List<BookEntity>>>() {
		@Override
		public void onCompleted() {
			mRootView.hideLoading();
		}

		@Override
		public void onError(Throwable e) {
			mRootView.hideLoading();
			GUtils.Log(e.getMessage());
		}

		@Override
		public void onNext(WrapperRspEntity<List<BookEntity>> data) {
			// An empty result leaves whatever the adapter already holds. A non-empty one replaces
			// the whole list.
			if (!data.getData().isEmpty()) {
				adapter.clear();
				adapter.addAll(data.getData());
			}

		}
	};

	public class StudyLodingAdapter extends RecyclerArrayAdapter<BookEntity> {

		public StudyLodingAdapter(Context context) {
			super(context);
		}

		@Override
		public StudyLodingViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
			return new StudyLodingViewHolder(parent);
		}
	}

	public class StudyLodingViewHolder extends BaseViewHolder<BookEntity> {

		@Bind(R.id.weiwanchen_tv)
		TextView weiwanchen_tv;
		@Bind(R.id.cuowu_tv)
		TextView cuowu_tv;
		@Bind(R.id.biaoti_tv)
		TextView biaoti_tv;
		@Bind(R.id.jindu_tv)
		TextView jindu_tv;
		@Bind(R.id.zhengque_tv)
		TextView zhengque_tv;

		public StudyLodingViewHolder(ViewGroup parent) {
			super(parent, R.layout.rate_of_learning_item);
			// Fills the @Bind fields from the inflated item view. Their IDs must exist in
			// rate_of_learning_item.
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void setData(BookEntity data) {
			super.setData(data);
			// Progress: answered (correct + wrong) out of total, as a percentage truncated to 2 decimals
			int num = Integer.parseInt(data.num.trim());
			BigDecimal percent = num == 0 ? BigDecimal.ZERO : new BigDecimal((Integer.parseInt(data.suc.trim()) + Integer.parseInt(data.fail.trim())) * 100)
					.divide(new BigDecimal(num), 2, BigDecimal.ROUND_DOWN);
			// E.g. suc 3, fail 2 and num 7 give 71.428…, shown as "71.42%". All three must parse
			// as integers. A zero num shows "0.00%".
			jindu_tv.setText(percent.setScale(2, BigDecimal.ROUND_DOWN) + "%");
			biaoti_tv.setText(data.catname + "");
			cuowu_tv.setText(data.fail + "");
			zhengque_tv.setText(data.suc + "");
			// The unanswered count is total minus wrong minus correct. With num 7, fail 2 and suc
			// 3 this shows 2.
			int undone = Integer.parseInt(data.num) - Integer.parseInt(data.fail) - Integer.parseInt(data.suc);
			weiwanchen_tv.setText(undone + "");
		}
	}
}
