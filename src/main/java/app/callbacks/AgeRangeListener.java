/*
 * Copies a range seek bar's two values into the fragment's age label and its two search strings on
 * each change.
 */
package app.callbacks;

public final class AgeRangeListener implements com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener {
    public final MemberListFragment screen;

    @Override
    public final void valueChanged(Number number, Number number1) {
        // Value 80 adds a plus, so 25 and 80 read "25 - 80+".
        if (String.valueOf(number1).equals("80")) {
            screen.ageRangeText.setText(number + " - " + number1 + "+");
        } else {
            screen.ageRangeText.setText(number + " - " + number1);
        }
        screen.searchTextA = String.valueOf(number);
        screen.searchTextB = String.valueOf(number1);
    }

    public AgeRangeListener(MemberListFragment screen) {
        this.screen = screen;
    }
}
