// Stand-in for AndroidX recyclerview's RecyclerView: binds every item of its adapter as a child view, laid out by its layout manager (list or grid), rebinding on change and telling its scroll listeners when scrolled.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    public abstract static class ViewHolder {
        public final View itemView;
        boolean mRecyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final void setIsRecyclable(boolean recyclable) {
            mRecyclable = recyclable;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<RecyclerView> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Rebinds every view at once, unlike AndroidX's RecyclerView, which only marks the data as
         * changed and rebinds at the next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(mObservers)) {
                recyclerView.bindAll();
            }
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        /**
         * Counts the bound children that overlap the current viewport, or all of them before the
         * view has a size. In AndroidX it counts the views the layout manager has attached.
         */
        public int getChildCount() {
            if (mRecyclerView == null) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                if (mRecyclerView.isVisible(mRecyclerView.getChildAt(i))) {
                    count++;
                }
            }
            return count;
        }

        public int getItemCount() {
            Adapter<?> adapter = mRecyclerView == null ? null : mRecyclerView.mAdapter;
            return adapter == null ? 0 : adapter.getItemCount();
        }

        abstract boolean isVertical();

        abstract int spanCount();

        abstract boolean stackFromEnd();
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class OnScrollListener {
        /**
         * This stub never calls it, unlike AndroidX's RecyclerView, which reports dragging,
         * settling and idle states.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator;
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private int mContentWidth;
    private int mContentHeight;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(this);
        }
        removeAllViews();
        mHolders.clear();
        bindAll();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        bindAll();
    }

    /**
     * The animator is only stored, and no item animations run, unlike AndroidX's RecyclerView.
     */
    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** Makes one child per adapter item, reusing the recyclable holders already made, and binds it. */
    void bindAll() {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        ArrayList<ViewHolder> old = new ArrayList<>(mHolders);
        removeAllViews();
        mHolders.clear();
        // Every adapter item gets a bound view, however long the list is, unlike AndroidX's
        // RecyclerView, which binds only the items needed to fill the screen.
        int count = mAdapter.getItemCount();
        for (int position = 0; position < count; position++) {
            // The view type passed is always 0, and a holder is reused by position alone, unlike
            // AndroidX's RecyclerView, which asks the adapter for each item's view type.
            ViewHolder holder = position < old.size() && old.get(position).mRecyclable
                    ? old.get(position) : mAdapter.onCreateViewHolder(this, 0);
            mAdapter.onBindViewHolder(holder, position);
            mHolders.add(holder);
            addView(holder.itemView);
        }
        requestLayout();
    }

    boolean isVisible(View child) {
        if (getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        return child.getRight() > getScrollX() && child.getLeft() < getScrollX() + getWidth()
                && child.getBottom() > getScrollY() && child.getTop() < getScrollY() + getHeight();
    }

    int findFirstVisible() {
        for (int i = 0; i < mHolders.size(); i++) {
            if (isVisible(mHolders.get(i).itemView)) {
                return i;
            }
        }
        return NO_POSITION;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = mLayout == null || mLayout.isVertical();
        int span = mLayout == null ? 1 : mLayout.spanCount();
        int across = vertical ? MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()
                : MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        int acrossMode = (vertical ? MeasureSpec.getMode(widthSpec) : MeasureSpec.getMode(heightSpec)) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(0, across / span), acrossMode);
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0;
        int widest = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int hMargins = lp.leftMargin + lp.rightMargin;
            int vMargins = lp.topMargin + lp.bottomMargin;
            if (vertical) {
                child.measure(getChildMeasureSpec(cellSpec, hMargins, lp.width), getChildMeasureSpec(freeSpec, vMargins, lp.height));
                line = Math.max(line, child.getMeasuredHeight() + vMargins);
                widest = Math.max(widest, (child.getMeasuredWidth() + hMargins) * span);
            } else {
                child.measure(getChildMeasureSpec(freeSpec, hMargins, lp.width), getChildMeasureSpec(cellSpec, vMargins, lp.height));
                line = Math.max(line, child.getMeasuredWidth() + hMargins);
                widest = Math.max(widest, (child.getMeasuredHeight() + vMargins) * span);
            }
            if (i % span == span - 1 || i == getChildCount() - 1) {
                along += line;
                line = 0;
            }
        }
        if (vertical) {
            mContentWidth = widest;
            mContentHeight = along;
        } else {
            mContentWidth = along;
            mContentHeight = widest;
        }
        setMeasuredDimension(
                resolveSize(mContentWidth + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(mContentHeight + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = mLayout == null || mLayout.isVertical();
        int span = mLayout == null ? 1 : mLayout.spanCount();
        int across = vertical ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom();
        int cell = across / span;
        int along = vertical ? getPaddingTop() : getPaddingLeft();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int column = i % span;
            if (vertical) {
                int left = getPaddingLeft() + column * cell + lp.leftMargin;
                int top = along + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                line = Math.max(line, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                int left = along + lp.leftMargin;
                int top = getPaddingTop() + column * cell + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                line = Math.max(line, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            if (column == span - 1 || i == getChildCount() - 1) {
                along += line;
                line = 0;
            }
        }
        if (mLayout != null && mLayout.stackFromEnd()) {
            super.scrollTo(vertical ? 0 : maxScrollX(), vertical ? maxScrollY() : 0);
        } else {
            super.scrollTo(Math.min(getScrollX(), maxScrollX()), Math.min(getScrollY(), maxScrollY()));
        }
    }

    private int maxScrollX() {
        return Math.max(0, mContentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, mContentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    /** Absolute positions are not supported, as in RecyclerView; use scrollBy. */
    @Override
    public void scrollTo(int x, int y) {
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(getScrollX() + x, maxScrollX())),
                Math.max(0, Math.min(getScrollY() + y, maxScrollY())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }
}
