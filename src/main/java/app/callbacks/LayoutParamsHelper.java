package app.callbacks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Rule 9 is ALIGN_PARENT_LEFT, rule 11 is ALIGN_PARENT_RIGHT; -1 enables a rule, 0 clears it.
public final class LayoutParamsHelper {
    /**
     * Each method edits the view's current params in place and returns that same object. The
     * params must be RelativeLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public final RelativeLayout.LayoutParams alignLeft(ImageView imageView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The opposite rule is cleared first. With both rules set, RelativeLayout stretches the
        // view between both parent edges.
        layoutParams.addRule(11, 0);
        // Editing params in place does not request a layout; set them back on the view for the
        // change to show.
        layoutParams.addRule(9, -1);
        return layoutParams;
    }

    public final RelativeLayout.LayoutParams alignLeft(LinearLayout linearLayout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.addRule(11, 0);
        layoutParams.addRule(9, -1);
        return layoutParams;
    }

    public final RelativeLayout.LayoutParams alignLeft(TextView textView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.addRule(11, 0);
        layoutParams.addRule(9, -1);
        return layoutParams;
    }

    /**
     * Mirror of alignLeft: enables rule 11 and clears rule 9.
     */
    public final RelativeLayout.LayoutParams alignRight(ImageView imageView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.addRule(11, -1);
        layoutParams.addRule(9, 0);
        return layoutParams;
    }

    public final RelativeLayout.LayoutParams alignRight(LinearLayout linearLayout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.addRule(11, -1);
        layoutParams.addRule(9, 0);
        return layoutParams;
    }

    public final RelativeLayout.LayoutParams alignRight(TextView textView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.addRule(11, -1);
        layoutParams.addRule(9, 0);
        return layoutParams;
    }
}
