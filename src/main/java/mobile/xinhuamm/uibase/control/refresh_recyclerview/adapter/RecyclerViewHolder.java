/*
 * Caches a row's child views by id, so binding the same holder again skips findViewById; the typed
 * getters all go through getView and its unchecked cast.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holder for BaseRecyclerAdapter rows; looks views up by id once and caches them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        // A missing id is stored as null, which reads as absent, so it is looked up again on every
        // call. A view of the wrong type fails with ClassCastException in the caller, not here.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public SimpleDraweeView getDraweeView(int id) {
        return getView(id);
    }

    public View getViewRoot() {
        return itemView;
    }
}
