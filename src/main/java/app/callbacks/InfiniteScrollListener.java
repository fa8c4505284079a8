package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final MemberListFragment profileList;

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        if (dy > 0) {
            final MemberListFragment profileList = this.profileList;
            profileList.visibleCount = profileList.membersLayoutManager.y();
            final MemberListFragment profileList2 = this.profileList;
            profileList2.totalCount = profileList2.membersLayoutManager.H();
            final MemberListFragment profileList3 = this.profileList;
            profileList3.firstVisibleItem = profileList3.membersLayoutManager.W0();
            final MemberListFragment profileList4 = this.profileList;
            // Load the next page once the end of the list is visible
            if (!profileList4.isLoading && profileList4.visibleCount + profileList4.firstVisibleItem == profileList4.totalCount) {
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
