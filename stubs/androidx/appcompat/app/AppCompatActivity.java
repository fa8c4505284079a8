// Stand-in for AndroidX appcompat's AppCompatActivity: a FragmentActivity, no action bar or theming of its own.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
