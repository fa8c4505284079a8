/*
 * Volley listener for the Gizlilik privacy request. It walks the desc array of the JSON response
 * and passes each entry's data_desc string to privacyScreen.loadHtml, in array order.
 */
package app.callbacks;

import com.allador.app.Gizlilik;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrivacyDataResponseListener implements com.android.volley.Response.Listener {
    public final Gizlilik privacyScreen;
    public PrivacyDataResponseListener(Gizlilik privacyScreen){
        this.privacyScreen=privacyScreen;
    }
    @Override
    public final void onResponse(Object resp){
        JSONObject r=(JSONObject) resp;
        try{
            System.out.println(r);
            JSONArray arr=r.getJSONArray("desc");
            for(int i=0;i<arr.length();i++){
                JSONObject obj=arr.getJSONObject(i);
                privacyScreen.loadHtml(obj.getString("data_desc"));
            }
        }catch(Exception e){
            // Errors are swallowed: if entry n fails, the entries before it have already been
            // passed on and the rest are skipped.
            e.fillInStackTrace();
        }
    }
}
