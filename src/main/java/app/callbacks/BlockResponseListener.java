package app.callbacks;

import android.widget.Toast;

import com.allador.app.Mesaj;
import com.allador.app.R;

import org.json.JSONObject;

public final class BlockResponseListener implements com.android.volley.Response.Listener {
    public final Mesaj blockActivity;

    @Override
    public final void onResponse(final Object o) {
        final String s = (String) o;
        try {
            if (new JSONObject(s).getInt("durum") == 1) {
                blockActivity.blockButton.setText(blockActivity.getString(R.string.engelle));
                blockActivity.lastMessageCount = 0;
                Toast.makeText(blockActivity, blockActivity.getString(R.string.engel_uyari2), 0).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            blockActivity.heartAnimation.setVisibility(8);
        }
    }

    public BlockResponseListener(final Mesaj blockActivity) {
        this.blockActivity = blockActivity;
    }
}
