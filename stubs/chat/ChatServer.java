// Stand-in for the app's socket.io chat server: relays join/GidenMesaj to GelenMesaj per room, broadcasts BanAt.
package chat;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatServer {
    public static final int PORT = 3000;
    /** Keys of GelenMesaj, in the order of GidenMesaj's positional arguments (argument 13, the gold, is not relayed). */
    static final String[] KEYS = {"id", "gonderen_resim", "alici_resim", "mesaj", "kimlik", "mesaj_resim", "tarih",
            "tur", "alici", "gonderen", "durum", "tarih_durum", "m_tarih"};

    private static SocketIOServer server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        Configuration config = new Configuration();
        try {
            config.setHostname(java.net.InetAddress.getByName("chat-service.example").getHostAddress());
        } catch (java.net.UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        config.setPort(PORT);
        // a run straight after another finds the port's old connections still closing
        config.getSocketConfig().setReuseAddress(true);
        // a slow machine's websocket upgrade may wait for the pending poll to end at the next ping (every 25 s): the
        // default 10 s upgrade timeout would drop the session in the meantime
        config.setUpgradeTimeout(60000);
        SocketIOServer s = new SocketIOServer(config);
        // join: (room key kimlik, user id)
        s.addMultiTypeEventListener("join", (client, args, ack) -> client.joinRoom(String.valueOf(args.<Object>get(0))),
                Object.class, Object.class);
        Class<?>[] types = Collections.nCopies(KEYS.length, Object.class).toArray(new Class<?>[0]);
        s.addMultiTypeEventListener("GidenMesaj", (client, args, ack) -> {
            Map<String, Object> message = new LinkedHashMap<>();
            for (int i = 0; i < KEYS.length && i < args.size(); i++) {
                message.put(KEYS[i], args.get(i));
            }
            // Everyone in the room gets it, the sender too: the app shows its own messages only from here.
            s.getRoomOperations(String.valueOf(message.get("kimlik"))).sendEvent("GelenMesaj", message);
        }, types);
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Sends BanAt {"mail": mail} to every connected client; the app signs out the device whose stored mail matches. */
    public static synchronized void banAt(String mail) {
        if (server != null) {
            server.getBroadcastOperations().sendEvent("BanAt", Collections.singletonMap("mail", mail));
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("chat server on port " + PORT);
    }
}
