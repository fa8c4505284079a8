package app.callbacks;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final MemberListFragment owner;

    @Override
    public final void onClick(View view) {
        MemberListFragment fragment = owner;
        x2.o userListRequest = new UserListRequest(fragment, new UserListResponseListener(fragment), new UserListErrorListener());
        userListRequest.G = new x2.f(100000);
        fragment.requestQueue.a(userListRequest);
    }

    public RefreshClickListener(MemberListFragment owner) {
        this.owner = owner;
    }
}
