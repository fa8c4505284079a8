// Stand-in for uCrop's UCrop: builds the request that UCropActivity carries out and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The aspect ratio and Options go into the intent, but UCropActivity here reads only the two Uris,
 * so none of them takes effect, unlike uCrop, whose cropping screen applies them.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat("AspectRatioX", x);
        cropOptionsBundle.putFloat("AspectRatioY", y);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, UCropActivity.class);
        cropIntent.putExtras(cropOptionsBundle);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    // settings of the cropping screen; the stand-in shows none
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionQuality(int compressQuality) {
            optionBundle.putInt("CompressionQuality", compressQuality);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean("FreeStyleCrop", enabled);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("ToolbarColor", color);
        }

        public void setToolbarTitle(String text) {
            optionBundle.putString("ToolbarTitle", text);
        }
    }
}
