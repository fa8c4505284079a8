/*
 * Holds one shared purchases-update listener and some static helpers that build strings, combine a
 * hash and map small integer codes to fixed names. None of these members call each other or share
 * per-instance state.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.allador.app.Market;

import java.util.List;

public final class BillingUpdateListener implements PurchasesUpdatedListener {
    public static final BillingUpdateListener instance = new BillingUpdateListener();

    /**
     * Returns everything the builder holds, not just the two parts appended here: a builder
     * already holding "x", given "a" and "b", yields "xab".
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void appendThree(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * Plain int arithmetic, so overflow wraps silently; for example "a" hashes to 97, and with
     * seed 1 and multiplier 31 the result is 98 * 31 = 3038.
     */
    public static int hashCombine(String text, int seed, int multiplier) {
        return (text.hashCode() + seed) * multiplier;
    }

    public static String logLevelName(int level) {
        switch (level) {
            case 1:
                return "NONE";
            case 2:
                return "FATAL";
            case 3:
                return "ERROR";
            case 4:
                return "WARN";
            case 5:
                return "INFO";
            case 6:
                return "DEBUG";
            case 7:
                return "VERBOSE";
            default:
                // Values outside 1 to 7 throw a NullPointerException here.
                throw null;
        }
    }

    public static String billingResultName(int code) {
        switch (code) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
        }
        // Codes other than 1 to 4 give the four-letter text "null", not a null reference.
        return "null";
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Only reads Market's static state; purchases are not processed here.
        int i = Market.DEFAULT_FLAG;
    }
}
