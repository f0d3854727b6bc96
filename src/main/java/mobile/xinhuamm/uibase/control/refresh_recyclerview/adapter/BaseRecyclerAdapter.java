package mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData: each row is inflated from getItemLayoutId(viewType) and filled by
 * bindData. A tapped row is reported to the OnItemClickListener with its position and item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    /**
     * The list is kept, not copied: callers that change it then call notifyDataSetChanged.
     */
    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        // From construction mData is never null; a null list becomes an empty one.
        mData = data != null ? data : new ArrayList<T>();
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
        // A new listener on every bind, reading the position at click time because the row may
        // have moved since. When wrapped by RefreshRecyclerViewAdapter, this listener is replaced
        // right after.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performItemClick(holder.getAdapterPosition());
            }
        });
    }

    void performItemClick(int position) {
        // Drops clicks from rows being removed, whose adapter position is -1, and any position
        // past the end.
        if (mOnItemClickListener != null && position >= 0 && position < mData.size()) {
            mOnItemClickListener.itemClick(position, mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Unlike delete, an out-of-range position throws.
     */
    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getDataList() {
        return mData;
    }

    /**
     * A refresh replaces the rows with the list; otherwise the list is appended.
     */
    public void addList(boolean isRefresh, List<T> list) {
        if (isRefresh) {
            // A refresh with a null list leaves the adapter empty.
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        // A full change, which RefreshRecyclerViewAdapter passes on as a full change too.
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the row at the position, if there is one; the caller notifies the change.
     */
    public void delete(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * item is typed Object; listeners cast it to the row type.
         */
        void itemClick(int position, Object item);
    }
}
