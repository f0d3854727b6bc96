/*
 * Recycler adapter for the album folder list. Each folder's name and image count come straight
 * from the ImageFolder, and its cover path goes to the injected ImageLoaderListener.
 */
package com.dravator.xinhuasdk.media.adapter;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.media.bean.ImageFolder;
import com.dravator.xinhuasdk.media.contract.ImageLoaderListener;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RecyclerViewHolder;

/**
 * <b>类描述：</b><br/>
 * 图片文件夹列表<br/>
 * <p/>
 */
public class ImageFolderAdapter extends BaseRecyclerAdapter<ImageFolder> {

    private ImageLoaderListener loader;

    public ImageFolderAdapter(Context context, ImageLoaderListener loader) {
        super(context);
        this.loader = loader;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses the same folder layout, whatever the view type.
        return R.layout.item_list_folder;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ImageFolder item) {
        SimpleDraweeView imageView = holder.getView(R.id.iv_folder);
        TextView textViewName = holder.getView(R.id.tv_folder_name);
        TextView textViewCount = holder.getView(R.id.tv_size);
        textViewName.setText(item.getName());
        // The count is wrapped in parentheses, so a folder with 12 images shows (12).
        textViewCount.setText(String.format("(%s)", item.getImages().size()));
        // With no loader the cover is not loaded, but the name and count are still bound.
        if (loader != null) {
            loader.displayImage(imageView, item.getAlbumPath());
        }
    }
}
