// Stand-in for AndroidX fragment's FragmentManager: attaches fragments to its activity, builds their views in their containers once the activity starts, forwards onStart, and destroys their views with the activity.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    private final FragmentActivity mHost;
    private final ArrayList<Fragment> mAttached = new ArrayList<>();
    private boolean mActivityCreated;
    private boolean mStarted;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    void attach(Fragment fragment, ViewGroup container) {
        fragment.mHost = mHost;
        fragment.mContainer = container;
        if (!mAttached.contains(fragment)) {
            mAttached.add(fragment);
        }
        if (mActivityCreated) {
            createView(fragment);
        }
        if (mStarted) {
            fragment.onStart();
        }
    }

    void detach(Fragment fragment) {
        mAttached.remove(fragment);
        if (fragment.mView != null) {
            fragment.onDestroyView();
        }
        if (fragment.mView != null && fragment.mContainer != null) {
            fragment.mContainer.removeView(fragment.mView);
        }
        fragment.mView = null;
    }

    private void createView(Fragment fragment) {
        if (fragment.mView != null) {
            return;
        }
        fragment.mView = fragment.onCreateView(LayoutInflater.from(mHost), fragment.mContainer, null);
        if (fragment.mView != null && fragment.mContainer != null) {
            fragment.mContainer.addView(fragment.mView);
        }
    }

    void dispatchStart() {
        mActivityCreated = true;
        mStarted = true;
        for (Fragment fragment : new ArrayList<>(mAttached)) {
            createView(fragment);
        }
        for (Fragment fragment : new ArrayList<>(mAttached)) {
            fragment.onStart();
        }
    }

    void dispatchStop() {
        mStarted = false;
    }

    /** The activity is destroyed: each fragment's view goes, and the fragment is no longer added to it. */
    void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(mAttached)) {
            detach(fragment);
            fragment.mHost = null;
        }
    }
}
