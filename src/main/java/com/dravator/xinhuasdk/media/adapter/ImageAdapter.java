/*
 * Recycler adapter for the image picker grid. Items with id 0 use the camera tile layout; other
 * items show a thumbnail through the injected loader, along with their selection state and a GIF
 * badge.
 */
package com.dravator.xinhuasdk.media.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.media.bean.Image;
import com.dravator.xinhuasdk.media.contract.ImageLoaderListener;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RecyclerViewHolder;

public class ImageAdapter extends BaseRecyclerAdapter<Image> {

    private ImageLoaderListener loader;

    public ImageAdapter(Context context, ImageLoaderListener loader) {
        super(context);
        this.loader = loader;
    }

    @Override
    public int getItemViewType(int position) {
        Image image = mData.get(position);
        // Id 0 marks the camera entry as type 0 and every other id is type 1; getItemLayoutId maps
        // these types to the camera and image layouts.
        return image.getId() == 0 ? 0 : 1;
    }

    public void updateItem(int position) {
        // Skips positions at or past the end, so a stale index does not notify an item that is
        // gone.
        if (getItemCount() > position) {
            notifyItemChanged(position);
        }
    }

    public Image getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return viewType == 0 ? R.layout.item_list_cam : R.layout.item_list_image;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, Image item) {
        // The camera tile has no bound data, so only real images are filled in.
        if (item.getId() != 0) {
            SimpleDraweeView imageView = holder.getView(R.id.iv_image);
            loader.displayImage(imageView, item.getPath());
            ImageView checkView = holder.getView(R.id.cb_selected);
            checkView.setSelected(item.isSelect());
            View view = holder.getView(R.id.lay_mask);
            view.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            ImageView gifView = holder.getView(R.id.iv_is_gif);
            // The badge shows when the path ends in gif in any letter case, for example photo.GIF.
            gifView.setVisibility(item.getPath().toLowerCase().endsWith("gif") ? View.VISIBLE : View.GONE);
        }
    }
}
