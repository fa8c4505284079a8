// Stand-in for AndroidX fragment's Fragment: a view-building piece of a FragmentActivity, attached by its FragmentManager until the activity is destroyed.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity mHost;
    ViewGroup mContainer;
    View mView;

    public Fragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onDestroyView() {
    }

    /**
     * AndroidX's isAdded also needs the fragment in its manager's added list; this stub checks
     * only for a host.
     */
    public final boolean isAdded() {
        return mHost != null;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    private Context attachedContext() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost;
    }

    public final String getString(int resId) {
        return attachedContext().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return attachedContext().getString(resId, formatArgs);
    }

    public void startActivity(Intent intent) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivity(intent);
    }
}
