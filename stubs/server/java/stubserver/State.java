// Stand-in for the app's shop server: its in-memory state, seeded from data.json (class path "/data.json").
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {

    /** seed data: categories, stores, goods, activities, coupons, news, articles, banks, levels, regions ... */
    public final Obj data;
    public final List<Obj> users;
    public final List<Obj> orders = new ArrayList<>();
    public final List<Obj> tickets;
    public final Map<String, Obj> sessions = new HashMap<>();
    /** phone or e-mail -> last code sent */
    public final Map<String, String> codes = new HashMap<>();
    /** name under /files/ -> bytes */
    public final Map<String, byte[]> files = new HashMap<>();
    /** paySn -> paid */
    public final Map<String, Obj> pays = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    State() {
        data = (Obj) convert(JsonParser.parseString(load()));
        users = data.list("users");
        tickets = data.list("tickets");
        for (Obj u : users) ensureUser(u);
        for (Obj o : data.<Obj>list("orders")) orders.add(o);
        for (Obj o : orders) seq = Math.max(seq, o.l("orderId") + 1);
        for (Obj t : tickets) seq = Math.max(seq, t.l("id") + 1);
    }

    private static String load() {
        try (InputStream in = State.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IllegalStateException("data.json not found on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("data.json could not be read", e);
        }
    }

    private static Object convert(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Obj o = new Obj();
            e.getAsJsonObject().entrySet().forEach(en -> o.put(en.getKey(), convert(en.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(convert(x)));
            return l;
        }
        var p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String s = p.getAsString();
            return s.contains(".") || s.contains("e") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        return p.getAsString();
    }

    long nextId() { return ++seq; }

    String code(String account) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(account, c);
        System.out.println("[stub server] code for " + account + ": " + c);
        return c;
    }

    void checkCode(String account, String code) {
        if (account == null || code == null) throw new ShopServer.Fail("请输入验证码");
        String c = codes.get(account);
        if (c == null) throw new ShopServer.Fail("请先获取验证码");
        if (!c.equals(code)) throw new ShopServer.Fail("验证码错误");
    }

    String newSession(Obj u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u);
        return sid;
    }

    Obj userByAccount(String account) {
        if (account == null) return null;
        for (Obj u : users) if (account.equals(u.s("mobile")) || account.equals(u.s("email"))) return u;
        return null;
    }

    Obj userById(long id) {
        for (Obj u : users) if (u.l("id") == id) return u;
        return null;
    }

    Obj ensureUser(Obj u) {
        if (!u.containsKey("id")) u.put("id", nextId());
        if (!u.containsKey("nickName")) u.put("nickName", "用户" + tail(u.s("mobile")));
        if (!u.containsKey("avatar")) u.put("avatar", "");
        if (!u.containsKey("balance")) u.put("balance", 0.0);
        if (!u.containsKey("points")) u.put("points", 0L);
        if (!u.containsKey("sex")) u.put("sex", 0L);
        if (!u.containsKey("inviteCode")) u.put("inviteCode", "WJ" + u.l("id"));
        for (String k : new String[]{"addresses", "cart", "banks", "walletLogs", "pointLogs", "messages", "favs",
                "browse", "coupons", "invoices", "evaluations"}) u.list(k);
        if (u.o("bind") == null) u.put("bind", new Obj());
        return u;
    }

    private static String tail(String s) { return s == null ? "" : s.substring(Math.max(0, s.length() - 4)); }

    // ---- seed look-ups ----

    List<Obj> seed(String k) { return data.list(k); }

    Obj find(String list, String key, Object id) {
        if (id == null) return null;
        for (Obj o : seed(list)) if (String.valueOf(id).equals(o.s(key))) return o;
        return null;
    }

    Obj goods(Object id) { return find("goods", "goodsId", id); }

    Obj store(Object id) { return find("stores", "storeId", id); }

    /** the goods' SKU by specId (its first SKU when specId is empty) */
    Obj spec(Obj g, Object specId) {
        List<Obj> specs = g.list("specs");
        if (specId == null || String.valueOf(specId).isEmpty() || "0".equals(String.valueOf(specId)))
            return specs.isEmpty() ? null : specs.get(0);
        for (Obj s : specs) if (String.valueOf(specId).equals(s.s("specId"))) return s;
        return null;
    }

    // ---- money, points, messages ----

    public void addBalance(Obj u, double amount, int lgType, String desc) {
        double b = Math.round((u.d("balance") + amount) * 100) / 100.0;
        u.put("balance", b);
        u.<Obj>list("walletLogs").add(0, Obj.of("id", nextId(), "lgType", lgType, "opType", amount >= 0 ? 1 : 2,
                "amount", amount, "balance", b, "bizInfo", desc, "createTime", now()));
    }

    public void addPoints(Obj u, long points, String desc) {
        u.put("points", u.l("points") + points);
        // pointType: 1 income, 2 expenditure
        u.<Obj>list("pointLogs").add(0, Obj.of("pointType", points >= 0 ? 1 : 2, "points", String.valueOf(points),
                "description", desc, "day", now(), "currentPoints", String.valueOf(u.l("points"))));
    }

    /** type 1 system, 2 service tickets, 3 orders */
    void message(Obj u, int type, String title, String content) {
        u.<Obj>list("messages").add(0, Obj.of("type", type, "title", title, "content", content,
                "createTime", now(), "isRead", 0, "image", ""));
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
