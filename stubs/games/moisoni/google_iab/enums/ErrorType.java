// Stand-in for google-inapp-billing's ErrorType (the kinds the stand-in reports).
package games.moisoni.google_iab.enums;

public enum ErrorType {
    BILLING_UNAVAILABLE, BILLING_ERROR
}
