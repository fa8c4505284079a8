/*
 * Pins a view to the left or right edge of its RelativeLayout parent. Each method takes the view's
 * current layout params, sets one of ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT, clears the other,
 * and returns the same params object. The ImageView, LinearLayout and TextView overloads differ
 * only in their parameter type.
 */
package app.callbacks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LayoutParamsHelper {
    public final RelativeLayout.LayoutParams alignLeft(ImageView imageView) {
        // The cast needs the view to sit in a RelativeLayout; params of any other type throw
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Passing 0 removes the right rule; without this step, both rules would stay set when a
        // view changes sides, and it would be laid out against both edges.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Changes are made in place on the view's own params object, not on a copy.
        return layoutParams;
    }

    public final RelativeLayout.LayoutParams alignLeft(LinearLayout linearLayout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        return layoutParams;
    }

    public final RelativeLayout.LayoutParams alignLeft(TextView textView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        return layoutParams;
    }

    /**
     * Mirror of alignLeft: enables ALIGN_PARENT_RIGHT and clears ALIGN_PARENT_LEFT.
     */
    public final RelativeLayout.LayoutParams alignRight(ImageView imageView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        return layoutParams;
    }

    public final RelativeLayout.LayoutParams alignRight(LinearLayout linearLayout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        return layoutParams;
    }

    public final RelativeLayout.LayoutParams alignRight(TextView textView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        return layoutParams;
    }
}
