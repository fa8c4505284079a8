/*
 * Robolectric tests of the chat screen Mesaj, run against the test backend and socket.io server.
 * Each test opens the chat through a member's profile, taps its buttons, and checks the message
 * list, the gold count, the toasts and the rows the backend stored. A second socket.io client
 * joins the same room as the other member and records what reaches that side in partnerGot.
 * openChat and partner set the controller and partner fields, and leave tears both down after each
 * test. leave also waits for the app's socket to close before the next test reconnects to the same
 * address.
 */
package com.allador.app;

import static com.allador.app.UyeDetayJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.yalantis.ucrop.UCropActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class MesajJobsTest extends AppTest {
    /**
     * Set by openChat. leave tears it down only if the activity is not already destroyed, because
     * leavingClosesTheSocket destroys it itself.
     */
    private ActivityController<Mesaj> controller;
    /**
     * Null unless the test calls partner, so leave checks it before disconnecting.
     */
    private Socket partner;
    /**
     * The socket.io callback thread fills this list while the test thread polls it, so it is a
     * thread-safe list. It is an instance field, and JUnit's fresh instance per test starts it
     * empty.
     */
    private final List<JSONObject> partnerGot = new CopyOnWriteArrayList<>();

    @After
    public void leave() {
        if (partner != null) {
            partner.disconnect();
        }
        // isDestroyed keeps leave from running the lifecycle a second time after a test that
        // already finished it.
        if (controller != null && !controller.get().isDestroyed()) {
            // The socket is read before destroy because the wait below still needs it after the
            // activity is gone.
            Socket own = controller.get().socketClient;
            controller.pause().stop().destroy();
            // socket.io keeps one connection per address: let it close before the next test opens it again
            if (own != null) {
                waitFor(() -> !own.connected());
                android.os.SystemClock.sleep(500);
            }
        }
    }

    /** Opens the chat as the app does: the member's profile, its message button; the socket address as MainActivity stores it. */
    private Mesaj openChat(int me, String mail, int other) {
        // The returned profile screen's message button is what starts the chat.
        UyeDetay detay = UyeDetayJobsTest.openDetail(me, mail, other);
        // Written before the click, so the address is already in the preferences when the chat
        // screen is built.
        prefs().edit().putString("server1_ip", "http://chat-service.example:3000").commit();
        detay.messageBox.performClick();
        // The click only records the intent. The test builds Mesaj from that intent and runs it
        // through setup: create, start and resume.
        controller = Robolectric.buildActivity(Mesaj.class, nextStarted(detay)).setup();
        Mesaj m = controller.get();
        // Returns only once the loading heart is hidden and the socket is connected, so each test
        // starts from a loaded list and a live connection.
        waitFor(() -> m.heartAnimation.getVisibility() == View.GONE && m.socketClient != null && m.socketClient.connected());
        return m;
    }

    /** A second socket.io client joined to the room as the other member; what it gets lands in partnerGot. */
    private Socket partner(String room, String id) throws Exception {
        IO.Options own = new IO.Options();
        own.forceNew = true; // not the app's shared connection
        // Same address the app stores, so both clients meet on one server.
        partner = IO.socket("http://chat-service.example:3000", own);
        // args[0] of GelenMesaj is a JSONObject. The tests read its mesaj, gonderen and tur
        // fields.
        partner.on("GelenMesaj", args -> partnerGot.add((JSONObject) args[0]));
        // joined on each connect: a reconnect (a slow machine's) opens a new session outside the room
        partner.on(Socket.EVENT_CONNECT, args -> partner.emit("join", room, id));
        partner.connect();
        // Blocks until connected. The room join is sent from the connect handler above.
        waitFor(partner::connected);
        return partner;
    }

    private static void lastToast(Activity a, int id, Object... args) {
        // The resource is formatted with args, so a placeholder such as the length limit is
        // compared filled in.
        assertEquals(a.getString(id, args), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void conversationLoads() {
        Mesaj m = openChat(1, "ayse@example.com", 2);
        // The first seeded text is bound to a sol_mesaj view and the reply to a sag_mesaj view.
        // The gold count shows member 1's starting 50.
        assertEquals(R.id.sol_mesaj, find(m.messageList, "Merhaba Ayşe, nasılsın?").getId());
        assertEquals(R.id.sag_mesaj, find(m.messageList, "İyiyim, teşekkürler!").getId());
        assertEquals("50", m.goldCount.getText().toString());
    }

    @Test
    public void typedMessageIsPostedShownAndReachesThePartner() throws Exception {
        // The partner joins room 1_2 as member 2 before the chat opens, so it is already in the
        // room when the message goes out.
        partner("1_2", "2");
        Mesaj m = openChat(1, "ayse@example.com", 2);
        m.messageInput.setText("Selam Mehmet");
        m.sendButton.performClick();
        waitFor(() -> find(m.messageList, "Selam Mehmet") != null);
        // Delivery to the partner goes through the server, so it is awaited separately from the
        // local display.
        waitFor(() -> !partnerGot.isEmpty());
        assertEquals("Selam Mehmet", partnerGot.get(0).getString("mesaj"));
        assertEquals("1", partnerGot.get(0).getString("gonderen"));
        // The last messages row is the one this send stored.
        Map<String, Object> row = backend.rows("messages").get(backend.rows("messages").size() - 1);
        assertEquals(List.of(1, 2, "Selam Mehmet"), List.of(row.get("gonderen"), row.get("alici"), row.get("mesaj")));
        // A text costs 2 gold here: 50 before the send, 48 after.
        assertEquals("48", m.goldCount.getText().toString());
        // A successful send clears the input. The failed send in the refusal test keeps the text
        // instead.
        assertEquals("", m.messageInput.getText().toString());
    }

    @Test
    public void incomingMessageShows() throws Exception {
        Mesaj m = openChat(1, "ayse@example.com", 2);
        // Here the partner connects after the chat, unlike in the sending test.
        partner("1_2", "2");
        // An array, so the lambda can count its own calls.
        int[] tries = {0};
        // the app joins its room just after connecting: the partner repeats until it has
        waitFor(() -> {
            // tries[0]++ yields the old count, so the partner emits on polls 0, 100, 200 and so
            // on. The first poll sends at once, and later sends repeat until the app has joined
            // the room.
            if (tries[0]++ % 100 == 0) {
                // The text in the fourth argument is the one looked up below, and 1_2 is the room.
                partner.emit("GidenMesaj", "1", "http://backend.example/assets/profiller/mehmet.png", "", "Akşam görüşelim mi?", "1_2", "", "", "1", "1", "2", "1", "0", "2024-05-01 20:00:00");
            }
            return find(m.messageList, "Akşam görüşelim mi?") != null;
        });
        // A message arriving from member 2 gets the same sol_mesaj view as the first seeded
        // message.
        assertEquals(R.id.sol_mesaj, find(m.messageList, "Akşam görüşelim mi?").getId());
    }

    @Test
    public void shortLongOrBlockedMessagesAreRefused() {
        Mesaj m = openChat(1, "ayse@example.com", 2);
        // Counted before any attempt, so the final comparison proves that none of the refused
        // sends stored a row.
        int before = backend.rows("messages").size();
        // Three refusals: blanks only, a three-letter text, and 201 characters. "abc" has length
        // 3, not over 200, so it shares bosmesaj with the blanks. Only the 201-character text gets
        // uzunmesaj with 200 filled in.
        for (String text : new String[] {"   ", "abc", "x".repeat(201)}) {
            m.messageInput.setText(text);
            m.sendButton.performClick();
            if (text.length() > 200) {
                lastToast(m, R.string.uzunmesaj, "200");
            } else {
                lastToast(m, R.string.bosmesaj);
            }
        }
        // blocked by the partner: the backend refuses
        backend.rows("blocks").add(Map.of("userid", 2, "blockid", 1));
        m.messageInput.setText("Neden cevap yok?");
        m.sendButton.performClick();
        // This refusal comes back from the backend, so its toast is awaited. The phone-side
        // engel_mesaj in the block test is checked at once.
        waitFor(() -> m.getString(R.string.engel_mesaj2).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, backend.rows("messages").size());
        // not sent at all: the text comes back to be sent again
        Backend.stop();
        m.messageInput.setText("Neden cevap yok?");
        m.sendButton.performClick();
        // Waiting for the send button to be enabled again marks the end of the failed attempt.
        waitFor(m.sendButton::isEnabled);
        assertEquals("Neden cevap yok?", m.messageInput.getText().toString());
        // The failure is reported with the general sistem_uyarisi toast.
        lastToast(m, R.string.sistem_uyarisi);
    }

    @Test
    public void blockThenUnblockFromTheMenu() {
        Mesaj m = openChat(1, "ayse@example.com", 2);
        m.menuButton.performClick();
        // Reporting only raises a warning toast. No backend row is checked for it.
        m.reportButton.performClick();
        lastToast(m, R.string.sikayet_uyari);
        m.menuButton.performClick();
        m.blockButton.performClick();
        // The label turns to engeli_kaldir once the block is stored, so the label is what the test
        // waits on.
        waitFor(() -> m.blockButton.getText().toString().equals(m.getString(R.string.engeli_kaldir)));
        lastToast(m, R.string.engel_uyari);
        // Member 1 blocking member 2 leaves exactly one blocks row.
        assertEquals(1, backend.rows("blocks").size());
        // sending to a member I blocked is refused on the phone
        m.messageInput.setText("Bir şey diyecektim");
        m.sendButton.performClick();
        // Checked without waiting, because the phone refuses this send itself.
        lastToast(m, R.string.engel_mesaj);
        m.menuButton.performClick();
        // The same button now unblocks. Its label returns to engelle and the blocks table empties.
        m.blockButton.performClick();
        waitFor(() -> m.blockButton.getText().toString().equals(m.getString(R.string.engelle)));
        lastToast(m, R.string.engel_uyari2);
        assertTrue(backend.rows("blocks").isEmpty());
    }

    @Test
    public void vipSendsAPickedAndCroppedPhoto() throws Exception {
        // Opened as member 2 with member 1 as the partner. Member 2 may pick photos, while member
        // 1 meets the VIP box in goldAndVipRulesOpenMarketAndVip.
        Mesaj m = openChat(2, "mehmet@example.com", 1);
        m.pickImageButton.performClick();
        // The pick is started for a result, so the shadow's record holds the intent the result
        // must answer.
        ShadowActivity.IntentForResult pick = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 40 by 30 PNG in the app's cache, so the cropper has a file it can decode.
        File photo = new File(m.getCacheDir(), "galeri.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the gallery request with the file's URI makes the screen start UCrop.
        shadowOf(m).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(m).getNextStartedActivity();
        // UCropActivity is built from the screen's crop intent and run through setup. Its recorded
        // result code and intent are then handed back to the chat as the crop's answer.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(m).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // the upload is awaited without running the main looper: the socket's echo, handled there, reloads the chat
        // a second later, and a slow upload would land after that reload
        for (int i = 0; i < 3000 && !photoStored(); i++) {
            Thread.sleep(10);
        }
        assertTrue(photoStored());
        String url = (String) backend.rows("messages").get(backend.rows("messages").size() - 1).get("mesaj_resim");
        // The key is the part after /assets/, which is 8 characters long. For a URL ending
        // /assets/p/q.png the key is p/q.png, and the uploaded file must exist under it.
        assertNotNull(backend.asset(url.substring(url.indexOf("/assets/") + 8)));
        // the echo of the socket reloads the chat, which shows the photo on my side
        waitFor(() -> hasShownImage(m.messageList, R.id.sag_gelen_resim));
    }

    /**
     * Scans under the backend's lock because the upload adds rows off the test thread. A row whose
     * tur is 2 is the photo message.
     */
    private boolean photoStored() {
        synchronized (backend) {
            return backend.rows("messages").stream().anyMatch(r -> r.get("tur").equals(2));
        }
    }

    /**
     * Depth-first search for a view with the given id that is shown, with all its ancestors
     * visible, and has a drawable. The cast assumes every view carrying that id is an ImageView.
     */
    private static boolean hasShownImage(View root, int id) {
        if (root.getId() == id && root.isShown() && ((ImageView) root).getDrawable() != null) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (hasShownImage(((android.view.ViewGroup) root).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void chosenGiftIsSentForGold() throws Exception {
        // The partner joins first, so the socket message for the gift reaches it.
        partner("1_2", "2");
        Mesaj m = openChat(1, "ayse@example.com", 2);
        m.findViewById(R.id.hediye).performClick();
        // Three gifts are listed here.
        waitFor(() -> m.giftList.getChildCount() == 3);
        // The tap goes to hediye_box inside the row, not to the row itself.
        m.giftList.getChildAt(0).findViewById(R.id.hediye_box).performClick();
        m.sendGiftButton.performClick();
        // The first gift costs 10 gold: the count drops from 50 to 40.
        waitFor(() -> "40".equals(m.goldCount.getText().toString()));
        Map<String, Object> sent = backend.rows("gift_sends").get(backend.rows("gift_sends").size() - 1);
        // Sender 1, receiver 2, and gift id 1 for the first listed gift.
        assertEquals(List.of(1, 2, 1), List.of(sent.get("gonderen"), sent.get("alici"), sent.get("hid")));
        waitFor(() -> hasShownImage(m.messageList, R.id.sag_hediye_resim));
        waitFor(() -> !partnerGot.isEmpty());
        // The partner receives the gift as a message with tur 3.
        assertEquals("3", partnerGot.get(0).getString("tur"));
    }

    @Test
    public void goldAndVipRulesOpenMarketAndVip() {
        Mesaj m = openChat(1, "ayse@example.com", 2);
        // no gift chosen, or a chosen one tapped again
        m.sendGiftButton.performClick();
        // A literal string rather than a resource, so it is compared as text.
        assertEquals("Lütfen hediye seçiniz", ShadowToast.getTextOfLatestToast());
        m.findViewById(R.id.hediye).performClick();
        bothFirstLoadsIn("Hediyeler"); // the screen's start and the gift button load them
        m.giftList.getChildAt(0).findViewById(R.id.hediye_box).performClick();
        // A second tap on the chosen gift deselects it, so the send asks for a choice again.
        m.giftList.getChildAt(0).findViewById(R.id.hediye_box).performClick();
        // Reset so the assertion sees a new toast and not the one from the first empty send, which
        // has the same text.
        ShadowToast.reset();
        m.sendGiftButton.performClick();
        assertEquals("Lütfen hediye seçiniz", ShadowToast.getTextOfLatestToast());
        // a gift dearer than my 50 gold: the charge box, whose button opens the market
        m.giftList.getChildAt(2).findViewById(R.id.hediye_box).performClick();
        m.sendGiftButton.performClick();
        // The box appears only after the gold check, hence the wait. Member 1's 50 gold is left
        // untouched.
        waitFor(() -> m.chargeBox.getVisibility() == View.VISIBLE);
        assertEquals(50, backend.member(1).get("altin"));
        m.buyNowButton.performClick();
        assertEquals(Market.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        // photos are for VIP members: the VIP box, whose button opens Vip
        m.pickImageButton.performClick();
        // Without VIP, the image button opens the modal instead of the gallery.
        assertEquals(View.VISIBLE, m.modalContent.getVisibility());
        m.vipButton.performClick();
        assertEquals(Vip.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowThatShowedAGiftShowsTheTextBoundToItNext() {
        Mesaj m = openChat(1, "ayse@example.com", 2);
        String gift = "http://backend.example/assets/hediyeler/gul.png", photo = "http://backend.example/assets/profiller/mehmet.png";
        // Four rows built straight into an adapter: a gift row then a text row with one field set
        // to 2, then the same pair with it set to 1. The first pair is checked on the left boxes
        // and the second on the right.
        Mesaj.MessageAdapter adapter = m.new MessageAdapter(new ArrayList<>(List.of(
                new Mesaj.Message(photo, photo, "", gift, "2024-05-01", 3, 2, 0, "2024-05-01 20:00:00"),
                new Mesaj.Message(photo, photo, "Naber?", "", "2024-05-01", 1, 2, 0, "2024-05-01 20:01:00"),
                new Mesaj.Message(photo, photo, "", gift, "2024-05-01", 3, 1, 0, "2024-05-01 20:02:00"),
                new Mesaj.Message(photo, photo, "İyiyim", "", "2024-05-01", 1, 1, 0, "2024-05-01 20:03:00"))));
        // A single holder is bound repeatedly, as RecyclerView does when it reuses a row view.
        Mesaj.MessageViewHolder row = (Mesaj.MessageViewHolder) adapter.onCreateViewHolder(m.messageList, 0);
        adapter.onBindViewHolder(row, 0);
        // Rebinding the holder that just showed a gift must hide the gift box and show the text
        // box. A bind that only turned boxes on would leave the gift showing.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.leftGiftBox.getVisibility());
        assertEquals(View.VISIBLE, row.leftMessageBox.getVisibility());
        adapter.onBindViewHolder(row, 2);
        adapter.onBindViewHolder(row, 3);
        assertEquals(View.GONE, row.rightGiftBox.getVisibility());
        assertEquals(View.VISIBLE, row.rightMessageBox.getVisibility());
    }

    @Test
    public void banForMyMailLogsMeOut() {
        Mesaj m = openChat(1, "ayse@example.com", 2);
        // The partner's mail is banned first, so the screen must react only to a ban for its own
        // mail.
        chat.ChatServer.banAt("mehmet@example.com");
        chat.ChatServer.banAt("ayse@example.com");
        // The ban starts VideoGiris and clears the stored login: mail is removed and giris is set
        // to 0.
        assertEquals(VideoGiris.class.getName(), nextStarted(m).getComponent().getClassName());
        assertNull(prefs().getString("mail", null));
        assertEquals(0, prefs().getInt("giris", -1));
    }

    @Test
    public void leavingClosesTheSocket() {
        Mesaj m = openChat(1, "ayse@example.com", 2);
        // Back finishes the activity. The test runs the rest of the lifecycle itself, and leave
        // then skips it because the activity is destroyed.
        m.backButton.performClick();
        assertTrue(m.isFinishing());
        controller.pause().stop().destroy();
        // The socket is closed as the screen is destroyed, which is awaited here.
        waitFor(() -> !m.socketClient.connected());
    }
}
