package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final MemberListFragment profileList;

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        if (dy > 0) {
            final MemberListFragment profileList = this.profileList;
            profileList.visibleItemCount = profileList.membersLayoutManager.getChildCount();
            final MemberListFragment profileList2 = this.profileList;
            profileList2.totalItemCount = profileList2.membersLayoutManager.getItemCount();
            final MemberListFragment profileList3 = this.profileList;
            profileList3.selectedIndex = profileList3.membersLayoutManager.findFirstVisibleItemPosition();
            final MemberListFragment profileList4 = this.profileList;
            // Load the next page once the end of the list is visible
            if (!profileList4.isLoading && profileList4.visibleItemCount + profileList4.selectedIndex == profileList4.totalItemCount) {
                profileList4.searchMembers();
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
