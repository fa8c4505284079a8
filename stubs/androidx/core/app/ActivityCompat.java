// Stand-in for AndroidX core's ActivityCompat: finishAffinity on the framework Activity.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }
}
