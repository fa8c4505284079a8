package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a single reference to the member list fragment, whose paging counters and loading flag
 * this listener reads and updates.
 */
public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final MemberListFragment profileList;

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // Only downward scrolls (positive dy) are checked, so scrolling up never triggers a load.
        if (dy > 0) {
            profileList.visibleItemCount = profileList.membersLayoutManager.getChildCount();
            profileList.totalItemCount = profileList.membersLayoutManager.getItemCount();
            profileList.selectedIndex = profileList.membersLayoutManager.findFirstVisibleItemPosition();
            // Load the next page once the end of the list is visible
            if (!profileList.isLoading && profileList.visibleItemCount + profileList.selectedIndex == profileList.totalItemCount) {
                // For example, 6 visible rows starting at position 14 of 20 items gives 6 + 14 ==
                // 20, so the next page is requested.
                profileList.searchMembers();
                this.profileList.unboxMemberIds();
            }
        }
    }

    public InfiniteScrollListener(final MemberListFragment profileList) {
        this.profileList = profileList;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
    }
}
