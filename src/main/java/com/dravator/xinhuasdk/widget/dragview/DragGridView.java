/*
 * A GridView whose items can be reordered by long-press and drag; its adapter must implement
 * IDragGridAdapter, because it is cast to that type. A long press on an unpinned item copies the
 * cell's drawing into an enlarged floating ImageView in the window, hides the cell and starts drag
 * mode. onTouchEvent then moves the image with the finger and asks the adapter to swap items as
 * the finger crosses cells, skipping pinned ones. On up or cancel the cell is shown again, the
 * image is removed and the finish handler is called.
 */
package com.dravator.xinhuasdk.widget.dragview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

public class DragGridView extends GridView {
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mDragImageViewParams;
    private ImageView mDragImageView;

    private IOnDragFinished mDragFinishedHandler = null;
    private boolean mIsViewOnDrag = false;           //标记是否进入拖拽状态
    /**
     * The drag image's tag holds one of these two values to record whether it is attached to the
     * window, so removeView is only called after addView.
     */
    private static final int DRAG_IMG_NOT_SHOW = 0;
    private static final int DRAG_IMG_SHOW = 1;
    /**
     * Scale applied to the snapshot size: a 100x80 cell becomes a 120x96 floating image.
     */
    private static final float AMP_FACTOR = 1.2f;
    /**
     * Position the dragged item currently occupies; each swap starts from it and it moves to the
     * swap target.
     */
    private int preDraggedOverPosition = AdapterView.INVALID_POSITION;


    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragGridView(Context context) {
        super(context);
        initView();
    }

    public void setOnDragFinishedHandler(IOnDragFinished handler) {
        mDragFinishedHandler = handler;
    }

    /**
     * Called by each constructor; the drag image starts tagged as not shown and is only added to
     * the window on a long press.
     */
    public void initView() {
        setOnItemLongClickListener(onLongClickListener);
        mDragImageView = new ImageView(getContext());
        mDragImageView.setTag(DRAG_IMG_NOT_SHOW);
        mDragImageViewParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Returns true even for pinned items, so the long press is consumed without starting a drag.
     */
    private AdapterView.OnItemLongClickListener onLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            IDragGridAdapter adapter = (IDragGridAdapter) getAdapter();
            if(!adapter.isPin(position)) {
                adapter.notifyLongClick();      //通知数据源发生长按
                preDraggedOverPosition = position;
                // The drawing cache is rebuilt and copied into a new bitmap, so the floating image
                // keeps the snapshot taken at the press.
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                mDragImageViewParams.gravity = Gravity.TOP | Gravity.LEFT;    //指定重力（重要）
                mDragImageViewParams.width = (int) (bitmap.getWidth() * AMP_FACTOR);    //指定尺寸（重要），
                mDragImageViewParams.height = (int) (bitmap.getHeight() * AMP_FACTOR);    //稍微放大一点获得更好的效果图
                // downRawX and downRawY come from the earlier ACTION_DOWN in onTouchEvent. For
                // example, a press at (300, 500) with a 120x96 image puts its top-left corner at
                // (240, 452).
                mDragImageViewParams.x = downRawX - mDragImageViewParams.width / 2;        //将图片置于第一次点击的位置的中心
                mDragImageViewParams.y = downRawY - mDragImageViewParams.height / 2;
                // The overlay takes neither focus nor touches, so the grid keeps receiving the
                // move events that drive the drag.
                mDragImageViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                mDragImageViewParams.format = PixelFormat.TRANSLUCENT;
                mDragImageViewParams.windowAnimations = 0;
                // An image still attached from an earlier drag is removed first, since the window
                // manager rejects adding a view that is already added.
                if ((Integer) mDragImageView.getTag() == DRAG_IMG_SHOW) {
                    mWindowManager.removeView(mDragImageView);
                    mDragImageView.setTag(DRAG_IMG_NOT_SHOW);
                }
                mDragImageView.setImageBitmap(bitmap);
                mWindowManager.addView(mDragImageView, mDragImageViewParams);   //向窗口管理器里面添加内容
                mDragImageView.setTag(DRAG_IMG_SHOW);
                mIsViewOnDrag = true;
                adapter.hideView(position);
            }
            return true;
        }
    };

    /**
     * Raw screen coordinates of the last down event, read when a long press places the drag image.
     */
    private int downRawX, downRawY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mIsViewOnDrag) {
            // Centers the image on the finger using raw screen coordinates, while pointToPosition
            // below uses coordinates local to the grid.
            mDragImageViewParams.x = (int) (ev.getRawX() - mDragImageView.getWidth() / 2);
            mDragImageViewParams.y = (int) (ev.getRawY() - mDragImageView.getHeight() / 2);
            mWindowManager.updateViewLayout(mDragImageView, mDragImageViewParams);
            int currDraggedPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            // Over a pinned cell nothing is swapped and preDraggedOverPosition stays, so the next
            // unpinned cell swaps from the same place.
            if(currDraggedPosition != AdapterView.INVALID_POSITION && ((IDragGridAdapter)getAdapter()).isPin(currDraggedPosition))
                return super.onTouchEvent(ev);
            // A swap happens only when the finger enters a different cell: moving from cell 2 onto
            // cell 3 gives one swapView(2, 3), then tracking continues from 3.
            if (currDraggedPosition != AdapterView.INVALID_POSITION && currDraggedPosition != preDraggedOverPosition) {
                ((IDragGridAdapter) getAdapter()).swapView(preDraggedOverPosition, currDraggedPosition);
                preDraggedOverPosition = currDraggedPosition;
            }
        } else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && mIsViewOnDrag) {
            ((IDragGridAdapter) getAdapter()).showHideView();
            // Up and cancel end the drag the same way; the hidden cell is restored before the
            // overlay is removed.
            if ((Integer) mDragImageView.getTag() == DRAG_IMG_SHOW) {
                mWindowManager.removeView(mDragImageView);
                mDragImageView.setTag(DRAG_IMG_NOT_SHOW);
            }
            mIsViewOnDrag = false;
            if (mDragFinishedHandler != null)
                mDragFinishedHandler.onDragFinished();
        }
        // Every branch also passes the event to GridView's own handling.
        return super.onTouchEvent(ev);
    }

    /**
     * Called once a drag ends by up or cancel.
     */
    public interface IOnDragFinished {
        /**
         * 当拖拽结束后调用此函数
         */
        public void onDragFinished();
    }
}
