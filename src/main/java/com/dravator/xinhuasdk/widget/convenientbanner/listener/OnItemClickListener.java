/*
 * Callback receiving the position of a clicked item.
 */
package com.dravator.xinhuasdk.widget.convenientbanner.listener;

public interface OnItemClickListener {

    public void onItemClick(int position);
}
