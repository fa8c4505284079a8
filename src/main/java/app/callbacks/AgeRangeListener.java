package app.callbacks;

public final class AgeRangeListener implements z3.a_2 {
    public final MemberListFragment screen;

    @Override
    public final void a(Number number, Number number1) {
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
