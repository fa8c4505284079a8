package app.callbacks;

import android.content.Intent;

import com.allador.app.MainActivity;

public final class RedirectToMainResponseListener implements x2.q_2.b_2 {
    public final SearchFilterScreen fragment;
    public RedirectToMainResponseListener(SearchFilterScreen fragment){
        this.fragment=fragment;
    }
    /**
     * The reply body is ignored. Any success opens MainActivity and finishes the host activity.
     */
    @Override public final void a(Object obj){
        String resp=(String) obj;
        Intent intent=new Intent(fragment.getContext(), MainActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
