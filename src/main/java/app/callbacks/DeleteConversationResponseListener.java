/*
 * Closes the message screen through its back-press handling once the server's JSON reply has a
 * "durum" field equal to 1.
 */
package app.callbacks;

import com.allador.app.Mesaj;

import org.json.JSONObject;

public final class DeleteConversationResponseListener implements com.android.volley.Response.Listener {
    public DeleteConversationResponseListener(Mesaj mesaj) {
        activity = mesaj;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        try {
            try {
                if (new JSONObject(str).getInt("durum") == 1) {
                    activity.onBackPressed();
                }
            } catch (Exception e) {
                // Unparsable text or a missing "durum" field ends up here and is only printed, so
                // the screen stays open.
                e.printStackTrace();
            }
        } finally {
        }
    }
    public final Mesaj activity;
}
