package app.callbacks;

import androidx.core.widget.NestedScrollView;

/**
 * Loads the members past those already shown when the scroll view around the member grid reaches its bottom.
 */
public final class MemberListEndScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final MemberListFragment fragment;

    public MemberListEndScrollListener(MemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !fragment.isLoading) {
            fragment.selectedIndex = fragment.memberIds.size();
            fragment.searchMembers();
        }
    }
}
