/*
 * Presents header views, then the wrapped adapter's rows, then footer views as one list. An
 * observer on the wrapped adapter re-sends its change events shifted by the header count, so
 * changes made through it reach the RecyclerView at the right positions. Each header and footer
 * gets a view type of its own, which lets onCreateViewHolder return that exact view as a holder;
 * any other type is delegated to the wrapped adapter.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a BaseRecyclerAdapter with header views before its rows and footer views after them.
 * Item clicks report the wrapped adapter's position (headers not counted).
 */
public class RefreshRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Inner view types must stay outside both ranges, or onCreateViewHolder mistakes them for a
     * header or a footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final BaseRecyclerAdapter mAdapter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public RefreshRecyclerViewAdapter(BaseRecyclerAdapter adapter) {
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With two headers, a change at inner position 3 is reported at position 5.
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        // Adding a view that is already present does nothing.
        if (!mHeaders.contains(view)) {
            mHeaders.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        if (mHeaders.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (!mFooters.contains(view)) {
            mFooters.add(view);
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return mHeaders.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        int inner = position - mHeaders.size();
        if (inner < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(inner);
        }
        // With two headers, five rows and one footer, positions 0 and 1 give TYPE_HEADER and
        // TYPE_HEADER + 1, positions 2 to 6 give the inner types, and position 7 gives inner 5, so
        // TYPE_FOOTER + 0.
        return TYPE_FOOTER + inner - mAdapter.getItemCount();
    }

    private boolean isHeaderOrFooter(int position) {
        return position < mHeaders.size() || position >= mHeaders.size() + mAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
            view = mHeaders.get(viewType - TYPE_HEADER);
        } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooters.size()) {
            view = mFooters.get(viewType - TYPE_FOOTER);
        }
        if (view == null) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
        // A view can have only one parent, so it is detached from any earlier one before it
        // becomes a holder's itemView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (isHeaderOrFooter(position)) {
            return;
        }
        // The cast holds because every type that is not a header or footer was created by the
        // wrapped adapter, which builds RecyclerViewHolder instances.
        mAdapter.onBindViewHolder((RecyclerViewHolder) holder, position - mHeaders.size());
        // This replaces the click listener that the wrapped adapter just set on the same itemView,
        // so on a click this adapter's listener runs first, then the inner one through
        // performItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. After a removal, or while a change is
                // pending, it can be NO_POSITION (-1), which gives a negative value that is
                // ignored.
                int inner = holder.getAdapterPosition() - mHeaders.size();
                if (inner < 0 || inner >= mAdapter.getItemCount()) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder, inner);
                }
                mAdapter.performItemClick(inner);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // In a grid, headers and footers take a whole row.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            // Replaces any span lookup already on the manager. The manager must be set before this
            // adapter is attached, or no lookup is installed; rows take one span each.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
