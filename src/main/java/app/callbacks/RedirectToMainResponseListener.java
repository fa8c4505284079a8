/*
 * Volley listener used by MemberListFragment that ignores the response body. It starts
 * MainActivity and finishes the fragment's current activity, so that activity leaves the back
 * stack.
 */
package app.callbacks;

import android.content.Intent;

import com.allador.app.MainActivity;

public final class RedirectToMainResponseListener implements com.android.volley.Response.Listener {
    public final MemberListFragment fragment;
    public RedirectToMainResponseListener(MemberListFragment fragment){
        this.fragment=fragment;
    }
    @Override public final void onResponse(Object obj){
        // Any successful response triggers the redirect, whatever its content.
        String resp=(String) obj;
        Intent intent=new Intent(fragment.getContext(), MainActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
