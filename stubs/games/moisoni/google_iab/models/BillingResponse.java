// Stand-in for google-inapp-billing's BillingResponse.
package games.moisoni.google_iab.models;

import games.moisoni.google_iab.enums.ErrorType;

/**
 * Has no getters, unlike the library's, so only toString exposes the fields.
 */
public class BillingResponse {
    private final ErrorType errorType;
    private final String debugMessage;
    private final int responseCode;

    public BillingResponse(ErrorType errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "BillingResponse: Error type: " + errorType + " Response code: " + responseCode + " Message: " + debugMessage;
    }
}
