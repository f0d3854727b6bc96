/*
 * getItemOffsets reserves mSize pixels after each child, and onDraw paints exactly that gap, so
 * the two methods must agree on side and size. The last child gets a gap as well, so three rows at
 * size 2 add 6 px to a vertical list.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given colour and height (px) under each row (a vertical list) or to the
 * right of each column (a horizontal list).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared only with LinearLayoutManager.VERTICAL, so any other value is treated as
     * horizontal.
     */
    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int color, int height) {
        mOrientation = orientation;
        mSize = height;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children, the ones laid out on screen, are painted on each pass.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line fills from the child's bottom edge down mSize px, the band reserved in
                // getItemOffsets.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
