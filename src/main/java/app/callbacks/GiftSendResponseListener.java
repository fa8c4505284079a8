/*
 * Handles the server reply after a gift is sent from the Mesaj chat screen. durum 0 opens the
 * charge popup and stops there. Otherwise the gift's SVGA file is queued for playback and both
 * gold views show the returned altin balance. A 14-field gift message is then emitted on the
 * socket and the gift selection is cleared. It relies on selectedGiftSvga still holding the chosen
 * file when the reply arrives, because the selection is reset only here.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Mesaj;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import io.socket.client.Socket;

import org.json.JSONObject;

public final class GiftSendResponseListener implements com.android.volley.Response.Listener {
    public final Mesaj chatScreen;

    @Override
    public final void onResponse(Object obj) {
        try {
            JSONObject json = new JSONObject((String) obj);
            if (json.getInt("durum") == 0) {
                chatScreen.chargeBox.setVisibility(View.VISIBLE);
                chatScreen.chargePopup.startAnimation(chatScreen.showAnimation);
                return;
            }
            SvgaLoader videoHelper = chatScreen.giftAnimator;
            String str = "http://backend.example/assets/svga/" + chatScreen.selectedGiftSvga;
            ArrayList<String> arrayList = videoHelper.urls;
            // Appending turns playback into a queue. loadNextVideo is called only when this URL is
            // the only entry, so with earlier entries present nothing is started here.
            arrayList.add(arrayList.size(), str);
            if (videoHelper.urls.size() == 1) {
                videoHelper.loadNextVideo();
            }
            chatScreen.goldLabel.setText(String.valueOf(json.getInt("altin")));
            chatScreen.goldCount.setText(String.valueOf(json.getInt("altin")));
            // Example: selectedGiftSvga "rose.svga" gives the hediyeler image "rose.png".
            String giftImageUrl = "http://backend.example/assets/hediyeler/" + chatScreen.selectedGiftSvga.replace(".svga", ".png");
            Date date = new Date();
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Socket socketClient = chatScreen.socketClient;
            Object[] objArr = new Object[14];
            objArr[0] = "1";
            objArr[1] = chatScreen.ownPhotoUrl;
            objArr[2] = "";
            objArr[3] = chatScreen.messageInput.getText().toString();
            objArr[4] = chatScreen.getIntent().getExtras().getString("kimlik");
            objArr[5] = giftImageUrl;
            objArr[6] = "";
            objArr[7] = "3";
            objArr[8] = chatScreen.guestId;
            objArr[9] = chatScreen.ownUserId;
            objArr[10] = "1";
            objArr[11] = "0";
            objArr[12] = simpleDateFormat.format(date);
            // The last field carries the new gold balance read from altin.
            objArr[13] = json.getInt("altin");
            socketClient.emit("GidenMesaj", objArr);
            chatScreen.messageInput.setText("");
            chatScreen.selectedGiftSvga = "";
            chatScreen.selectedGiftGold = 0;
            chatScreen.selectedGiftId = 0;
        } catch (Exception e) {
            // Any failure, such as missing intent extras or JSON keys, skips the remaining steps,
            // so the gift selection may stay set.
            e.printStackTrace();
        }
    }

    public GiftSendResponseListener(Mesaj chatScreen) {
        this.chatScreen = chatScreen;
    }
}
