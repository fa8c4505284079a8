// Stand-in for the app's backend: answers api.php?param=... and serves /assets/... from in-memory state seeded from seed.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app's backend on port 80 of the address stubs/hosts gives backend.example (and :443 when the system property {@code stub.keystore} names a PKCS12
 * keystore with password {@code changeit}). The seed file is {@code stubs/backend/seed.json}, or the path in
 * the system property {@code stub.seed}. Tests: {@link #start()}, {@link #reset()}, {@link #member(int)}, {@link #answered(String)},
 * {@link #rows(String)}, {@link #asset(String)}, {@link #overHttp(String)}.
 */
public final class Backend {
    static final String BASE = "http://backend.example";
    static final int PAGE = 20;
    static final List<String> TABLES = List.of("likes", "visits", "notifications", "messages", "blocks", "gift_sends", "purchases");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static Backend instance;

    private final List<HttpServer> servers = new ArrayList<>();
    private final Random random = new Random();
    private final Map<Integer, Map<String, Object>> members = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private Map<String, Object> seed;
    private Map<String, Object> settings;
    private int seq;
    private final Map<String, Integer> answered = new HashMap<>();
    private final Set<String> overHttp = new LinkedHashSet<>();

    // ---- start, reset and state for tests

    /** Starts the servers once (seeded); later calls return the same instance. */
    public static synchronized Backend start() {
        if (instance == null) {
            Backend b = new Backend();
            b.load();
            b.listen();
            instance = b;
        }
        return instance;
    }

    public static Backend get() {
        return start();
    }

    /** Puts the state back to the seed (starting the servers if needed). */
    public static void reset() {
        start().load();
    }

    public static synchronized void stop() {
        if (instance != null) instance.servers.forEach(s -> s.stop(0));
        instance = null;
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend stand-in on port 80" + (System.getProperty("stub.keystore") != null ? " and :443" : ""));
    }

    /** The live record of a member (null if none); tests may read or change it. */
    public synchronized Map<String, Object> member(int id) {
        return members.get(id);
    }

    public synchronized Map<String, Object> memberByMail(String mail) {
        return byMail(mail);
    }

    /** The live rows of likes, visits, notifications, messages, blocks, gift_sends or purchases (safe to read while the servers write). */
    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.get(table);
    }

    /** How many requests of the param were answered since the last reset. */
    public synchronized int answered(String param) {
        return answered.getOrDefault(param, 0);
    }

    /** Whether a request of the param came over plain http (not https) since the last reset. */
    public synchronized boolean overHttp(String param) {
        return overHttp.contains(param);
    }

    /** Bytes served under /assets/{path}, e.g. "profiller/1_1_7.jpg"; null if none. */
    public synchronized byte[] asset(String path) {
        return files.get(path);
    }

    @SuppressWarnings("unchecked")
    private synchronized void load() {
        try {
            seed = (Map<String, Object>) Json.parse(Files.readString(Path.of(System.getProperty("stub.seed", "stubs/backend/seed.json"))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        members.clear();
        files.clear();
        answered.clear();
        overHttp.clear();
        seq = 0;
        TABLES.forEach(t -> tables.put(t, new CopyOnWriteArrayList<>()));
        settings = (Map<String, Object>) seed.get("settings");
        for (Map<String, Object> m : list("members")) {
            Map<String, Object> given = new LinkedHashMap<>(m);
            given.put("son", num(given.remove("online")) == 1 ? System.currentTimeMillis() : 0L);
            addMember(given);
        }
        for (List<Object> r : pairs("likes")) like(num(r.get(0)), num(r.get(1)));
        for (List<Object> r : pairs("visits")) visit(num(r.get(0)), num(r.get(1)));
        for (List<Object> r : pairs("blocks")) add("blocks", obj("userid", num(r.get(0)), "blockid", num(r.get(1))));
        for (List<Object> r : pairs("messages")) message(num(r.get(0)), num(r.get(1)), 1, str(r.get(2)), "");
        for (List<Object> r : pairs("gift_sends")) giftSend(num(r.get(0)), num(r.get(1)), gift(num(r.get(2))));
        Set<String> names = new LinkedHashSet<>();
        names.add("profiller/" + s(settings, "varsayilan_resim"));
        for (Map<String, Object> m : members.values()) {
            for (String k : List.of("resim", "resim2", "resim3")) {
                String v = s(m, k);
                if (v.contains("/assets/")) names.add(v.substring(v.indexOf("/assets/") + 8));
                else if (!v.isEmpty()) names.add("profiller/" + v);
            }
        }
        for (Map<String, Object> g : list("gifts")) {
            names.add("hediyeler/" + s(g, "resim"));
            names.add("svga/" + s(g, "svga"));
        }
        for (Map<String, Object> b : list("banners")) names.add("banner/" + s(b, "resim"));
        names.forEach(n -> files.put(n, png(n)));
    }

    private void listen() {
        try {
            // bind where the hosts file (-Djdk.net.hosts.file) points the app's placeholder hosts
            String host = java.net.InetAddress.getByName("backend.example").getHostAddress();
            servers.add(HttpServer.create(new InetSocketAddress(host, 80), 0));
            String ks = System.getProperty("stub.keystore");
            if (ks != null) {
                char[] pw = "changeit".toCharArray();
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(Path.of(ks))) {
                    store.load(in, pw);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(store, pw);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(host, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                servers.add(https);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (HttpServer s : servers) {
            s.createContext("/", this::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    // ---- HTTP

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/assets/")) {
                byte[] b = asset(path.substring(8));
                String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
                send(x, b == null ? 404 : 200, b == null ? "text/plain" : type, b == null ? "not found".getBytes() : b);
                return;
            }
            Map<String, String> p = new HashMap<>();
            form(p, x.getRequestURI().getRawQuery());
            form(p, new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!(x instanceof HttpsExchange)) {
                synchronized (this) {
                    overHttp.add(p.getOrDefault("param", ""));
                }
            }
            Object answer = path.equals("/api.php") ? answer(p.getOrDefault("param", ""), p) : null;
            send(x, answer == null ? 404 : 200, "application/json; charset=utf-8",
                    Json.write(answer == null ? obj("durum", 0) : answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "application/json; charset=utf-8", "{\"durum\":0}".getBytes());
        } finally {
            x.close();
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        x.getResponseBody().write(body);
    }

    private static void form(Map<String, String> p, String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- the params

    private synchronized Object answer(String param, Map<String, String> p) {
        for (String k : List.of("uyeId", "gonderen", "userid")) {
            Map<String, Object> m = members.get(num(p.get(k)));
            if (m != null) m.put("son", System.currentTimeMillis());
        }
        Map<String, Object> me = members.get(num(p.get("uyeId")));
        int off = num(p.get("numara"));
        answered.merge(param, 1, Integer::sum);
        switch (param) {
            case "UyeGiris": return login(p);
            case "UyeKontrol": return obj("durum", !validMail(p.get("mail")) ? 2 : byMail(p.get("mail")) != null ? 0 : deviceTaken(p.get("device_id")) ? 4 : 1);
            case "NewUyeKayit": return register(p);
            case "FaceGiris": return faceLogin(p);
            case "SosyalUyeKontrol": return socialCheck(p);
            case "SifreGonder": {
                // the new password that would be mailed becomes the member's password (readable as "sifre")
                Map<String, Object> m = byMail(p.get("mail"));
                if (m != null) m.put("sifre", Integer.toString(100000 + random.nextInt(900000)));
                return obj("durum", m != null ? 1 : 0);
            }
            case "SifreDegistir":
                if (me == null || str(p.get("sifre")).isEmpty()) return obj("durum", 0);
                me.put("sifre", p.get("sifre"));
                return obj("durum", 1);
            case "UyeBilgileri":
                if (me == null) return obj("uye", List.of());
                if (!str(p.get("os")).isEmpty() && !"null".equals(p.get("os"))) me.put("onesignal", p.get("os"));
                return obj("uye", List.of(self(me)));
            case "UyeDetay": return detail(p);
            case "UyeGuncelle": return update(me, p);
            case "Uyeler": {
                Map<String, Object> m = byMail(p.get("mail"));
                String country = m == null ? "Hepsi" : s(m, "f_ulke");
                return obj("uye", page(grid(m), 0), "cinsiyet", m == null ? "1" : s(m, "f_cinsiyet"), "ulke", country,
                        "ulke_adi", countryName(country), "kucuk_yas", m == null ? 18 : n(m, "k_yas"), "buyuk_yas", m == null ? 80 : n(m, "b_yas"));
            }
            case "YeniUyeGetir": return obj("uye", page(grid(byMail(p.get("mail"))), off));
            case "TercihKaydet":
                if (me == null) return obj("durum", 0, "uye", List.of());
                if (p.get("cinsiyet") != null) me.put("f_cinsiyet", num(p.get("cinsiyet")));
                if (!str(p.get("ulke")).isEmpty()) me.put("f_ulke", p.get("ulke"));
                if (num(p.get("k_yas")) > 0) me.put("k_yas", num(p.get("k_yas")));
                if (num(p.get("b_yas")) > 0) me.put("b_yas", num(p.get("b_yas")));
                return obj("durum", 1, "uye", page(grid(me), 0));
            case "UlkeGetir": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : list("countries"))
                    if (!"1".equals(p.get("statu")) || n(c, "statu") == 1) out.add(obj("ulke", s(c, "ulke"), "kisa_kod", s(c, "kisa_kod")));
                return obj("ulke", out);
            }
            case "Banner": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> b : list("banners"))
                    if (s(b, "dil").isEmpty() || s(b, "dil").equals(p.get("d")))
                        out.add(obj("tip", n(b, "tip"), "baslik", s(b, "baslik"), "url", s(b, "url"), "app_url", n(b, "app_url"), "resim", s(b, "resim")));
                return obj("banner", out);
            }
            case "Gizlilik":
            case "Kullanim": {
                @SuppressWarnings("unchecked")
                Map<String, Object> texts = (Map<String, Object>) ((Map<String, Object>) seed.get("texts")).get(param);
                Object html = texts.containsKey(p.get("d")) ? texts.get(p.get("d")) : texts.values().iterator().next();
                return obj("desc", List.of(obj("data_desc", html)));
            }
            case "VipAyar": return obj("ayar", List.of(obj("vip_min_oran", s(settings, "vip_min_oran"), "vip_min_yuzde", s(settings, "vip_min_yuzde"),
                    "vip_max_yuzde", s(settings, "vip_max_yuzde"), "boost", s(settings, "boost"))));
            case "VipAl":
                if (me == null || n(me, "vip") == 0 && n(me, "altin") < n(settings, "vip_miktari")) return obj("durum", 0);
                if (n(me, "vip") == 0) {
                    me.put("altin", n(me, "altin") - n(settings, "vip_miktari"));
                    me.put("vip", 1);
                    me.put("boost_adet", n(me, "boost_adet") + n(settings, "sistem_boost_adet"));
                }
                return obj("durum", 1);
            case "BoostAl":
                if (me == null || n(me, "vip") != 1 || n(me, "boost_adet") <= 0) return obj("durum", 0);
                me.put("boost_adet", n(me, "boost_adet") - 1);
                me.put("boost_durum", 1);
                return obj("durum", 1);
            case "Paketler": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> k : list("packages"))
                    if (p.get("tur") == null || s(k, "tur").equals(p.get("tur")))
                        out.add(obj("id", n(k, "id"), "miktar", s(k, "miktar"), "fiyat", s(k, "fiyat"), "google_id", s(k, "google_id"),
                                "altinim", me == null ? "0" : s(me, "altin")));
                return obj("paketler", out);
            }
            case "AltinAl":
                for (Map<String, Object> k : list("packages")) {
                    if (me != null && s(k, "google_id").equals(p.get("googleid"))) {
                        me.put("altin", n(me, "altin") + n(k, "miktar"));
                        add("purchases", obj("uyeId", n(me, "id"), "googleid", p.get("googleid"), "json", str(p.get("json")),
                                "signature", str(p.get("signature")), "tarih", now()));
                        return obj("durum", 1);
                    }
                }
                return obj("durum", 0);
            case "Bildirim":
                if (me != null) me.put("bildirim_acik", num(p.get("durum")));
                return obj("durum", me == null ? 0 : 1);
            case "HesapKapat":
                if (me != null) me.put("aktif", 0);
                return obj("durum", me == null ? 0 : 1);
            case "BegeniAt": return obj("durum", me != null && members.containsKey(num(p.get("toid"))) && like(n(me, "id"), num(p.get("toid"))) ? 1 : 0);
            case "BegeniGetir": return obj("begeni", page(people(me, "likes"), 0));
            case "YeniBegeniGetir": return obj("begeni", page(people(me, "likes"), off));
            case "ZiyaretGetir": return obj("ziyaret", page(people(me, "visits"), 0));
            case "YeniZiyaretGetir": return obj("ziyaret", page(people(me, "visits"), off));
            case "BildirimGetir": return obj("bildirim", page(notifications(me), 0));
            case "YeniBildirimGetir": return obj("bildirim", page(notifications(me), off));
            case "Engelle":
                if (!blocked(num(p.get("userid")), num(p.get("blockid"))))
                    add("blocks", obj("userid", num(p.get("userid")), "blockid", num(p.get("blockid"))));
                return obj("durum", 1);
            case "EngelKaldir":
                tables.get("blocks").removeIf(b -> n(b, "userid") == num(p.get("userid")) && n(b, "blockid") == num(p.get("blockid")));
                return obj("durum", 1);
            case "MesajGetir": return obj("mesaj", page(conversations(me), 0));
            case "YeniMesajGetir": return obj("mesaj", page(conversations(me), off));
            case "MesajDetay": return chat(num(p.get("gonderen")), num(p.get("alici")));
            case "MesajGonder": return sendText(num(p.get("gonderen")), num(p.get("alici")), str(p.get("mesaj")));
            case "ResimGonder": {
                Map<String, Object> from = members.get(num(p.get("gonderen")));
                byte[] image = decode(p.get("resim"));
                if (from == null || !members.containsKey(num(p.get("alici"))) || n(from, "vip") != 1 || image == null) return obj("durum", 0);
                String file = "mesajlar/" + n(from, "id") + "_" + (++seq) + ".jpg";
                files.put(file, image);
                message(n(from, "id"), num(p.get("alici")), 2, "", BASE + "/assets/" + file);
                return obj("durum", 1);
            }
            case "MesajSil": {
                int a = num(p.get("gonderen")), b = num(p.get("alici"));
                for (Map<String, Object> m : tables.get("messages"))
                    if (between(m, a, b)) m.put(n(m, "gonderen") == a ? "silen_gonderen" : "silen_alici", 1);
                tables.get("messages").removeIf(m -> n(m, "silen_gonderen") == 1 && n(m, "silen_alici") == 1);
                return obj("durum", 1);
            }
            case "Hediyeler": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> g : list("gifts"))
                    out.add(obj("id", n(g, "id"), "isim", s(g, "isim"), "altin", n(g, "altin"), "resim", s(g, "resim"), "svga", s(g, "svga")));
                return obj("hediye", out);
            }
            case "HediyeGonder": {
                Map<String, Object> from = members.get(num(p.get("gonderen"))), g = gift(num(p.get("hid")));
                if (from == null || g == null || !members.containsKey(num(p.get("alici"))) || n(from, "altin") < n(g, "altin"))
                    return obj("durum", 0, "altin", from == null ? 0 : n(from, "altin"));
                from.put("altin", n(from, "altin") - n(g, "altin"));
                giftSend(n(from, "id"), num(p.get("alici")), g);
                return obj("durum", 1, "altin", n(from, "altin"));
            }
            case "EnZengin": return obj("sira", ranking("gonderen", me));
            case "EnPopuler": return obj("sira", ranking("alici", me));
            case "EslesmeKontrol": return match(me, p);
            case "KimlikKaydet":
            case "ResimKaydet": {
                byte[] image = decode(p.get("resim"));
                if (me == null || image == null) return obj("durum", 0);
                boolean id = param.equals("KimlikKaydet");
                int slot = Math.max(1, Math.min(id ? 2 : 3, num(p.get("resim_no"))));
                String name = n(me, "id") + "_" + slot + "_" + (++seq) + ".jpg";
                files.put((id ? "kimlikler/" : "profiller/") + name, image);
                if (id) {
                    me.put(slot == 1 ? "id_card_front" : "id_card_revrese", name);
                    me.put("onay", 0);
                } else {
                    me.put(slot == 1 ? "resim" : "resim" + slot, slot == 1 && !s(me, "tur").equals("mail") ? BASE + "/assets/profiller/" + name : name);
                }
                return obj("durum", 1);
            }
            case "Dogrula":
                if (me == null) return obj("durum", 0);
                if (s(me, "id_card_front").isEmpty()) return obj("durum", 2);
                if (s(me, "id_card_revrese").isEmpty()) return obj("durum", 3);
                me.put("isim", str(p.get("isim")));
                me.put("telefon", str(p.get("telefon")));
                me.put("onay", 0);
                return obj("durum", 1);
            default: return null;
        }
    }

    private Object login(Map<String, String> p) {
        Map<String, Object> m = byMail(p.get("mail"));
        if (m == null || s(m, "sifre").isEmpty() || !s(m, "sifre").equals(p.get("sifre"))) return obj("durum", 0, "id", 0);
        return obj("durum", n(m, "ban") == 1 ? 3 : n(m, "aktivasyon") == 0 ? 5 : 1, "id", n(m, "id"));
    }

    private Object register(Map<String, String> p) {
        String mail = p.get("mail");
        int durum = !validMail(mail) ? 2 : byMail(mail) != null ? 0 : deviceTaken(p.get("device_id")) ? 4 : 1;
        if (durum != 1) return obj("durum", durum, "id", 0);
        boolean social = !"1".equals(p.get("tur"));
        Map<String, Object> m = addMember(obj("mail", mail, "sifre", clean(p.get("sifre")), "fid", clean(p.get("fid")),
                "resim", social ? clean(p.get("resim")) : "", "tur", social ? "google" : "mail", "isim", str(p.get("isim")).replace("%20", " "),
                "onesignal", str(p.get("onesignal")), "ulke", str(p.get("ulke")).toUpperCase(), "device_id", str(p.get("device_id")),
                "cinsiyet", num(p.get("cinsiyet")), "dgunu", date(p.get("dtarih")), "altin", n(settings, "yeni_uye_altin")));
        return obj("durum", 1, "id", n(m, "id"));
    }

    private Object faceLogin(Map<String, String> p) {
        Map<String, Object> m = byMail(p.get("mail"));
        if (m != null && s(m, "tur").equals("mail")) return obj("durum", 0, "id", 0);
        if (m != null && n(m, "ban") == 1) return obj("durum", 3, "id", 0);
        if (m == null) {
            if (deviceTaken(p.get("device_id"))) return obj("durum", 4, "id", 0);
            m = addMember(obj("mail", str(p.get("mail")), "tur", "google", "fid", str(p.get("fid")), "resim", clean(p.get("resim")),
                    "isim", str(p.get("isim")).replace("%20", " "), "onesignal", str(p.get("onesignal")),
                    "ulke", str(p.get("ulke")).toUpperCase(), "device_id", str(p.get("device_id")), "cinsiyet", 0, "altin", n(settings, "yeni_uye_altin")));
        } else if (!str(p.get("onesignal")).isEmpty()) {
            m.put("onesignal", p.get("onesignal"));
        }
        return obj("durum", 2, "id", n(m, "id"));
    }

    private Object socialCheck(Map<String, String> p) {
        if (!validMail(p.get("mail"))) return obj("durum", 2, "id", 0);
        Map<String, Object> m = byMail(p.get("mail"));
        if (m == null) return obj("durum", deviceTaken(p.get("device_id")) ? 4 : 1, "id", 0);
        if (n(m, "ban") == 1) return obj("durum", 3, "id", 0);
        if (!str(p.get("onesignal")).isEmpty()) m.put("onesignal", p.get("onesignal"));
        return obj("durum", 0, "id", n(m, "id"));
    }

    private Map<String, Object> self(Map<String, Object> m) {
        List<Map<String, Object>> rich = rankedMembers("gonderen");
        int rank = rich.indexOf(m) + 1;
        long unread = tables.get("notifications").stream().filter(x -> n(x, "sahip") == n(m, "id") && n(x, "okundu") == 0).count();
        Map<String, Object> r = obj("id", n(m, "id"), "yas", age(m), "cinsiyet", s(m, "cinsiyet"), "m_cinsiyet", n(m, "cinsiyet"),
                "ulkem", countryOr(s(m, "ulke")), "kucuk_yas", n(m, "k_yas"), "buyuk_yas", n(m, "b_yas"), "t_cinsiyet", n(m, "t_cinsiyet"),
                "t_ulke_kodu", s(m, "t_ulke"), "t_ulke_adi", countryOr(s(m, "t_ulke")), "bildirim", String.valueOf(unread),
                "server1_ip", s(settings, "server1_ip"), "vip", n(m, "vip"), "sira", rank <= 3 ? rank : 0, "boost_durum", n(m, "boost_durum"),
                "boost_adet", n(m, "boost_adet"), "sistem_boost_adet", s(settings, "sistem_boost_adet"), "altin", n(m, "altin"),
                "karakter", n(settings, "karakter"), "eslesme_coin", n(settings, "eslesme_coin"), "onay", n(m, "onay"),
                "lokasyon", s(m, "ulke"));
        // lokasyon: my country code, which Duzenle sends back as UyeGuncelle's ulke
        copy(r, m, "isim", "telefon", "tur", "resim", "resim2", "resim3", "ulke", "dgunu", "hakkinda", "instagram", "facebook",
                "sac", "goz", "vucut_tipi", "medeni_hal", "boy", "kilo", "id_card_front", "id_card_revrese");
        return r;
    }

    private Object detail(Map<String, String> p) {
        Map<String, Object> t = members.get(num(p.get("uye_id"))), viewer = byMail(p.get("mail"));
        if (t == null) return obj("uye", List.of());
        if ("1".equals(p.get("z")) && viewer != null && viewer != t) visit(n(viewer, "id"), n(t, "id"));
        int id = n(t, "id");
        Map<String, Object> r = obj("id", id, "yas", age(t), "ulke", countryOr(s(t, "ulke")), "kimlik", room(viewer == null ? 0 : n(viewer, "id"), id),
                "online", online(t), "begeni", count("likes", "alici", id), "opucuk", count("gift_sends", "alici", id), "onay", s(t, "onay"),
                "acilis_ses", "", "vip", s(t, "vip"), "my_vip", viewer == null ? "0" : s(viewer, "vip"), "vip_miktari", s(settings, "vip_miktari"));
        copy(r, t, "isim", "hakkinda", "tur", "resim", "resim2", "resim3", "sac", "goz", "vucut_tipi", "medeni_hal", "boy", "kilo", "mail",
                "telefon", "instagram");
        return obj("uye", List.of(r));
    }

    private Object update(Map<String, Object> me, Map<String, String> p) {
        if (me == null) return obj("durum", 0);
        for (String k : List.of("isim", "cinsiyet", "dgunu", "ulke", "boy", "kilo", "goz", "sac", "vucut_tipi", "medeni_hal", "hakkinda")) {
            String v = p.get(k);
            if (v != null) me.put(k, k.equals("cinsiyet") ? (Object) num(v) : k.equals("dgunu") ? date(v) : v);
        }
        return obj("durum", 1);
    }

    /** The member grid for the viewer's saved filter (everyone when unknown), boosted first. */
    private List<Map<String, Object>> grid(Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> found = active(m -> me == null || m != me && n(m, "cinsiyet") == n(me, "f_cinsiyet")
                && (allCountries(s(me, "f_ulke")) || s(me, "f_ulke").equalsIgnoreCase(s(m, "ulke")))
                && (age(m).isEmpty() || num(age(m)) >= n(me, "k_yas") && num(age(m)) <= n(me, "b_yas")));
        found.sort(Comparator.comparingInt(m -> -n(m, "boost_durum")));
        for (Map<String, Object> m : found) {
            Map<String, Object> r = obj("id", n(m, "id"), "isim", s(m, "isim"), "resim", rawPhoto(m), "ulke", countryOr(s(m, "ulke")),
                    "yas", age(m), "tur", s(m, "tur"), "online", online(m), "cinsiyet", n(m, "cinsiyet"), "mail", s(m, "mail"));
            out.add(r);
        }
        return out;
    }

    /** Who liked or visited me: one row per member, newest first; visits are marked seen once listed. */
    private List<Map<String, Object>> people(Map<String, Object> me, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (me == null) return out;
        int id = n(me, "id");
        Set<Integer> seen = new LinkedHashSet<>();
        List<Map<String, Object>> rows = tables.get(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> r = rows.get(i);
            int from = n(r, "gonderen");
            if (n(r, "alici") != id || !seen.add(from)) continue;
            int durum = table.equals("likes") ? (liked(id, from) ? 1 : 0) : n(r, "durum");
            out.add(obj("id", from, "isim", s(members.get(from), "isim"), "resim", photo(from), "tarih", s(r, "tarih"), "durum", durum));
        }
        if (table.equals("visits")) rows.forEach(r -> { if (n(r, "alici") == id) r.put("durum", 0); });
        return out;
    }

    private List<Map<String, Object>> notifications(Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (me == null) return out;
        List<Map<String, Object>> rows = tables.get("notifications");
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> r = rows.get(i);
            if (n(r, "sahip") != n(me, "id")) continue;
            out.add(obj("id", n(r, "uye"), "resim", photo(n(r, "uye")), "tarih", s(r, "tarih"), "mesaj", s(r, "mesaj")));
            r.put("okundu", 1);
        }
        return out;
    }

    /** One row per partner with the last message, newest first. */
    private List<Map<String, Object>> conversations(Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (me == null) return out;
        int id = n(me, "id");
        Set<Integer> seen = new LinkedHashSet<>();
        List<Map<String, Object>> rows = tables.get("messages");
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> m = rows.get(i);
            int other = n(m, "gonderen") == id ? n(m, "alici") : n(m, "gonderen");
            if (!between(m, id, other) || hidden(m, id) || !seen.add(other)) continue;
            Map<String, Object> o = members.getOrDefault(other, Map.of());
            boolean unread = rows.stream().anyMatch(x -> n(x, "gonderen") == other && n(x, "alici") == id && n(x, "durum") == 1 && !hidden(x, id));
            out.add(obj("id", other, "isim", s(o, "isim"), "resim", photo(other), "mesaj", s(m, "mesaj"), "gonderen", s(m, "gonderen"),
                    "alici", s(m, "alici"), "kimlik", room(id, other), "durum", unread ? 1 : 0, "tarih", s(m, "tarih"), "onay", n(o, "onay"),
                    "vip", n(o, "vip"), "online", online(o), "tur", n(m, "tur"), "alici_mail", s(o, "mail"), "onesignal_id", s(o, "onesignal")));
        }
        return out;
    }

    /** One conversation, oldest first; the other side's messages to me become read. */
    private Object chat(int me, int other) {
        List<Object> out = new ArrayList<>();
        String lastDay = "";
        for (Map<String, Object> m : tables.get("messages")) {
            if (!between(m, me, other) || hidden(m, me)) continue;
            String day = s(m, "tarih").substring(0, 10);
            out.add(obj("id", s(m, "id"), "gonderen", n(m, "gonderen"), "alici", n(m, "alici"), "gonderen_resim", photo(n(m, "gonderen")),
                    "alici_resim", photo(n(m, "alici")), "mesaj", s(m, "mesaj"), "mesaj_resim", s(m, "mesaj_resim"), "kimlik", room(me, other),
                    "tur", n(m, "tur"), "durum", n(m, "durum"), "tarih", day, "tarih_durum", day.equals(lastDay) ? 0 : 1, "m_tarih", s(m, "tarih")));
            lastDay = day;
            if (n(m, "alici") == me) m.put("durum", 0);
        }
        return obj("engel", blocked(me, other) ? 1 : 0, "mesaj", out);
    }

    private Object sendText(int from, int to, String text) {
        Map<String, Object> s = members.get(from);
        if (s == null || !members.containsKey(to)) return obj("durum", 0, "engel", 0, "altin", 0);
        if (blocked(to, from) || blocked(from, to)) return obj("durum", 1, "engel", 1, "altin", n(s, "altin"));
        int price = n(s, "vip") == 1 ? 0 : n(settings, "mesaj_ucreti");
        if (n(s, "altin") < price) return obj("durum", 0, "engel", 0, "altin", n(s, "altin"));
        s.put("altin", n(s, "altin") - price);
        message(from, to, 1, text, "");
        notify(to, from, "sana mesaj gönderdi");
        return obj("durum", 1, "engel", 0, "altin", n(s, "altin"));
    }

    private List<Object> ranking(String side, Map<String, Object> me) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : rankedMembers(side)) {
            int id = n(m, "id");
            out.add(obj("id", id, "userid", String.valueOf(id), "isim", s(m, "isim"), "yas", age(m), "resim", photo(m),
                    "total", String.valueOf(total(side, id)), "kimlik", room(me == null ? 0 : n(me, "id"), id), "online", online(m), "vip", n(m, "vip")));
        }
        return out;
    }

    /** Members by gift gold sent ("gonderen") or received ("alici"), highest first, only those with some. */
    private List<Map<String, Object>> rankedMembers(String side) {
        List<Map<String, Object>> found = active(m -> total(side, n(m, "id")) > 0);
        found.sort(Comparator.comparingInt(m -> -total(side, n(m, "id"))));
        return found;
    }

    private int total(String side, int id) {
        return tables.get("gift_sends").stream().filter(g -> n(g, side) == id).mapToInt(g -> n(g, "altin")).sum();
    }

    private Object match(Map<String, Object> me, Map<String, String> p) {
        if (me == null) return obj("durum", 0, "uye", List.of());
        int gender = num(p.get("cinsiyet"));
        String country = str(p.get("ulke"));
        me.put("t_cinsiyet", gender);
        if (!country.isEmpty() && !country.equals("null")) me.put("t_ulke", country);
        if (n(me, "altin") < n(settings, "eslesme_coin")) return obj("durum", 0, "uye", List.of());
        List<Map<String, Object>> found = active(m -> m != me && n(m, "cinsiyet") == gender
                && (allCountries(country) || country.equalsIgnoreCase(s(m, "ulke"))));
        if (found.isEmpty()) return obj("durum", 2, "uye", List.of());
        me.put("altin", n(me, "altin") - n(settings, "eslesme_coin"));
        Map<String, Object> c = found.get(random.nextInt(found.size()));
        return obj("durum", 1, "uye", List.of(obj("es_id", s(c, "id"), "es_isim", s(c, "isim"), "es_resim", rawPhoto(c), "es_tur", s(c, "tur"),
                "es_onay", n(c, "onay"), "es_vip", n(c, "vip"), "es_kimlik", room(n(me, "id"), n(c, "id")), "es_ulke", countryOr(s(c, "ulke")),
                "es_yas", age(c), "es_cinsiyet", n(c, "cinsiyet"))));
    }

    // ---- state changes shared by the params and the seed

    private Map<String, Object> addMember(Map<String, Object> given) {
        Map<String, Object> m = obj("id", members.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1, "mail", "", "sifre", "", "tur", "mail",
                "fid", "", "device_id", "", "onesignal", "", "isim", "", "cinsiyet", 0, "dgunu", "", "ulke", "", "hakkinda", "",
                "sac", "0", "goz", "0", "vucut_tipi", "0", "medeni_hal", "0", "boy", "", "kilo", "", "telefon", "", "instagram", "",
                "facebook", "", "resim", "", "resim2", "", "resim3", "", "altin", 0, "vip", 0, "boost_durum", 0,
                "boost_adet", 0, "onay", 0, "id_card_front", "", "id_card_revrese", "", "f_ulke", "Hepsi", "k_yas", 18, "b_yas", 80,
                "bildirim_acik", 1, "ban", 0, "aktif", 1, "aktivasyon", 1, "son", System.currentTimeMillis());
        m.putAll(given);
        int other = n(m, "cinsiyet") == 1 ? 2 : 1;
        m.putIfAbsent("f_cinsiyet", other);
        m.putIfAbsent("t_cinsiyet", other);
        m.putIfAbsent("t_ulke", s(m, "ulke"));
        members.put(n(m, "id"), m);
        return m;
    }

    private boolean like(int from, int to) {
        if (from == to || liked(from, to)) return false;
        add("likes", obj("gonderen", from, "alici", to, "tarih", now()));
        notify(to, from, "seni beğendi");
        return true;
    }

    private void visit(int from, int to) {
        add("visits", obj("gonderen", from, "alici", to, "tarih", now(), "durum", 1));
        notify(to, from, "profilini ziyaret etti");
    }

    private void giftSend(int from, int to, Map<String, Object> g) {
        add("gift_sends", obj("gonderen", from, "alici", to, "hid", n(g, "id"), "altin", n(g, "altin"), "tarih", now()));
        message(from, to, 3, s(g, "isim"), BASE + "/assets/hediyeler/" + s(g, "resim"));
        notify(to, from, "sana hediye gönderdi");
    }

    private void message(int from, int to, int tur, String text, String image) {
        add("messages", obj("gonderen", from, "alici", to, "mesaj", text, "mesaj_resim", image, "tur", tur, "durum", 1, "tarih", now(),
                "silen_gonderen", 0, "silen_alici", 0));
    }

    private void notify(int owner, int about, String text) {
        add("notifications", obj("sahip", owner, "uye", about, "mesaj", s(members.get(about), "isim") + " " + text, "tarih", now(), "okundu", 0));
    }

    private void add(String table, Map<String, Object> row) {
        Map<String, Object> r = obj("id", ++seq);
        r.putAll(row);
        tables.get(table).add(r);
    }

    // ---- lookups

    private Map<String, Object> byMail(String mail) {
        for (Map<String, Object> m : members.values())
            if (n(m, "aktif") == 1 && mail != null && s(m, "mail").equalsIgnoreCase(mail)) return m;
        return null;
    }

    private List<Map<String, Object>> active(Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : members.values()) if (n(m, "aktif") == 1 && n(m, "ban") == 0 && p.test(m)) out.add(m);
        return out;
    }

    private boolean deviceTaken(String device) {
        return device != null && !device.isEmpty() && members.values().stream().anyMatch(m -> n(m, "aktif") == 1 && s(m, "device_id").equals(device));
    }

    private boolean liked(int from, int to) {
        return tables.get("likes").stream().anyMatch(l -> n(l, "gonderen") == from && n(l, "alici") == to);
    }

    private boolean blocked(int by, int whom) {
        return tables.get("blocks").stream().anyMatch(b -> n(b, "userid") == by && n(b, "blockid") == whom);
    }

    private int count(String table, String key, int id) {
        return (int) tables.get(table).stream().filter(r -> n(r, key) == id).count();
    }

    private Map<String, Object> gift(int id) {
        return list("gifts").stream().filter(g -> n(g, "id") == id).findFirst().orElse(null);
    }

    private String countryName(String code) {
        return list("countries").stream().filter(c -> s(c, "kisa_kod").equalsIgnoreCase(code)).map(c -> s(c, "ulke")).findFirst().orElse(null);
    }

    private String countryOr(String code) {
        String name = countryName(code);
        return name == null ? code : name;
    }

    /** Full URL of a member's photo, or of the default picture. */
    private String photo(int id) {
        return members.containsKey(id) ? photo(members.get(id)) : BASE + "/assets/profiller/" + s(settings, "varsayilan_resim");
    }

    private String photo(Map<String, Object> m) {
        String r = s(m, "resim");
        if (r.isEmpty()) return BASE + "/assets/profiller/" + s(settings, "varsayilan_resim");
        return s(m, "tur").equals("mail") ? BASE + "/assets/profiller/" + r : r;
    }

    /** File name for mail members (may be ""), full URL for the others. */
    private String rawPhoto(Map<String, Object> m) {
        return s(m, "tur").equals("mail") ? s(m, "resim") : photo(m);
    }

    private static boolean between(Map<String, Object> m, int a, int b) {
        return n(m, "gonderen") == a && n(m, "alici") == b || n(m, "gonderen") == b && n(m, "alici") == a;
    }

    private static boolean hidden(Map<String, Object> m, int me) {
        return n(m, "gonderen") == me && n(m, "silen_gonderen") == 1 || n(m, "alici") == me && n(m, "silen_alici") == 1;
    }

    private static int online(Map<String, Object> m) {
        Object son = m.get("son");
        return son instanceof Number && System.currentTimeMillis() - ((Number) son).longValue() < 10 * 60_000 ? 1 : 0;
    }

    private static String age(Map<String, Object> m) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(s(m, "dgunu")), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The chat room key of two members: the same for both sides. */
    static String room(int a, int b) {
        return Math.min(a, b) + "_" + Math.max(a, b);
    }

    // ---- small helpers

    private static boolean allCountries(String c) {
        return c.isEmpty() || c.equals("Hepsi") || c.equals("null");
    }

    private static boolean validMail(String mail) {
        return mail != null && mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String clean(String v) {
        return v == null || v.equals("&&&") ? "" : v;
    }

    /** "yyyy-M-d" (or padded) as "yyyy-MM-dd"; "" when not a date. */
    private static String date(String v) {
        try {
            return LocalDate.parse(str(v).trim(), DateTimeFormatter.ofPattern("y-M-d")).toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static byte[] decode(String base64) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(str(base64).replace("%2B", "+").replace(' ', '+'));
            return b.length == 0 ? null : b;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static <T> List<T> page(List<T> all, int from) {
        int start = Math.min(Math.max(0, from), all.size());
        return new ArrayList<>(all.subList(start, Math.min(start + PAGE, all.size())));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) seed.getOrDefault(key, List.of());
    }

    @SuppressWarnings("unchecked")
    private List<List<Object>> pairs(String key) {
        return (List<List<Object>>) seed.getOrDefault(key, List.of());
    }

    private static void copy(Map<String, Object> to, Map<String, Object> from, String... keys) {
        for (String k : keys) to.put(k, s(from, k));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static String s(Map<String, Object> m, String k) {
        return m == null ? "" : str(m.get(k));
    }

    static int n(Map<String, Object> m, String k) {
        return m == null ? 0 : num(m.get(k));
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return (int) Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A 16x16 PNG in one colour taken from the name. */
    static byte[] png(String name) {
        int c = name.hashCode();
        byte[] raw = new byte[16 * 49];
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int o = y * 49 + 1 + x * 3;
                raw[o] = (byte) (c >> 16);
                raw[o + 1] = (byte) (c >> 8);
                raw[o + 2] = (byte) c;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
