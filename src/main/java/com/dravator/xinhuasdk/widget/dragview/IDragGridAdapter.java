/*
 * Adapter contract DragGridView relies on to hide, swap, show and pin-check items while dragging.
 */
package com.dravator.xinhuasdk.widget.dragview;

public interface IDragGridAdapter {
    public void notifyLongClick();

    public void hideView(int position);

    public void showHideView();

    public void swapView(int from, int to);
    
    public void removeView(int position);

    public boolean isPin(int position);
}
