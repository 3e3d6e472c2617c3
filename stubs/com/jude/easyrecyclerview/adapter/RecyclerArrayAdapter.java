// Stand-in for the jude EasyRecyclerView list adapter: a list of items plus, once the list has
// items, a footer row showing the more / no-more / error layout. The more footer asks
// OnMoreListener.onMoreShow for the next page when it comes into view (the list's end).
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library's adapter, this one takes no header or extra footer views, so an item's
 * adapter position always equals its index in the list; the click handler and the grid span lookup
 * both rely on that.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1;
    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NOMORE = 2;
    private static final int STATUS_ERROR = 3;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    private final List<T> mObjects = new ArrayList<>();
    private final Context mContext;
    private OnItemClickListener mItemClickListener;
    private OnMoreListener mMoreListener;
    private OnErrorListener mErrorListener;
    private int mMoreRes;
    private int mNoMoreRes;
    private int mErrorRes;
    private int mStatus = STATUS_NONE;
    /** onMoreShow was called and no data, clear or resume followed yet. */
    private boolean mLoadingMore;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setMore(int res, OnMoreListener listener) {
        mMoreRes = res;
        mMoreListener = listener;
        setStatus(STATUS_MORE);
    }

    public void setNoMore(int res) {
        mNoMoreRes = res;
    }

    public void setError(int res, OnErrorListener listener) {
        mErrorRes = res;
        mErrorListener = listener;
    }

    public void stopMore() {
        setStatus(STATUS_NOMORE);
    }

    public void pauseMore() {
        setStatus(STATUS_ERROR);
    }

    /** Shows the more footer again; the caller loads the next page itself. */
    public void resumeMore() {
        mLoadingMore = true;
        setStatus(STATUS_MORE);
    }

    private void setStatus(int status) {
        mStatus = status;
        notifyDataSetChanged();
    }

    public void add(T object) {
        mObjects.add(object);
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            stopMore();
            return;
        }
        mObjects.addAll(collection);
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyDataSetChanged();
    }

    public void update(T object, int position) {
        mObjects.set(position, object);
        notifyItemChanged(position);
    }

    public void remove(T object) {
        mObjects.remove(object);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    /** Empties the list; a list with a more footer can load again from its first page. */
    public void clear() {
        mObjects.clear();
        mLoadingMore = false;
        if (mMoreRes != 0) {
            mStatus = STATUS_MORE;
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < mObjects.size() ? 1 : maxCount;
            }
        };
    }

    private int footerRes() {
        if (mObjects.isEmpty()) {
            return 0;
        }
        switch (mStatus) {
            case STATUS_MORE:
                return mMoreRes;
            case STATUS_NOMORE:
                return mNoMoreRes;
            case STATUS_ERROR:
                return mErrorRes;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerRes() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mObjects.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mStatus == STATUS_MORE && mMoreListener != null) {
                        mMoreListener.onMoreClick();
                    } else if (mStatus == STATUS_ERROR && mErrorListener != null) {
                        mErrorListener.onErrorClick();
                    }
                }
            });
            return new BaseViewHolder(footer);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION && position < mObjects.size()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < mObjects.size()) {
            holder.setData(mObjects.get(position));
            return;
        }
        ViewGroup footer = (ViewGroup) holder.itemView;
        footer.removeAllViews();
        LayoutInflater.from(footer.getContext()).inflate(footerRes(), footer, true);
        if (mStatus == STATUS_MORE && mMoreListener != null && !mLoadingMore) {
            mLoadingMore = true;
            // posted: the listener may change the list, which RecyclerView forbids during layout
            footer.post(new Runnable() {
                @Override
                public void run() {
                    mMoreListener.onMoreShow();
                }
            });
        } else if (mStatus == STATUS_ERROR && mErrorListener != null) {
            mErrorListener.onErrorShow();
        }
    }
}
