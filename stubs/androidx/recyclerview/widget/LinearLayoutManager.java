// Stand-in for AndroidX recyclerview's LinearLayoutManager: a single vertical or horizontal line of items.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mOrientation = VERTICAL;
    private boolean mStackFromEnd;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    public int findFirstVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findFirstVisible();
    }

    /**
     * The owning RecyclerView reads these flags and lays out the children itself; in AndroidX the
     * layout manager does the layout.
     */
    @Override
    boolean isVertical() {
        return mOrientation == VERTICAL;
    }

    @Override
    int spanCount() {
        return 1;
    }

    @Override
    boolean stackFromEnd() {
        return mStackFromEnd;
    }
}
