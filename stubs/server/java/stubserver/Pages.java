// Stand-in for the app's shop server: the web pages (/views/forward/<id>.html, /h5/<name>.html) in their
// plainest form, built from the state, and the files under /files/ (uploads, and solid PNG placeholders).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Pages {

    static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    static byte[] serve(ShopServer srv, ShopServer.Req r, String path) throws IOException {
        State st = srv.st;
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            byte[] b = st.files.get(name);
            if (b == null && name.matches("[\\w.-]+\\.(png|jpg|jpeg)")) b = png(name);
            return b;
        }
        String id = path.replaceAll("^.*/", "").replaceAll("\\.html?$", "");
        if (path.startsWith("/views/forward/")) {
            Obj a = st.find("articles", "id", id);
            if (a != null) return html(a.s("docTitle"), a.s("content"));
            Obj g = st.goods(id);
            if (g != null) return goodsPage(st, g);
            Obj n = st.find("news", "id", id);
            if (n != null) return html(n.s("title"), n.s("content"));
            return null;
        }
        if (path.startsWith("/h5")) {
            Obj u = r.userOrNull();
            switch (id) {
                case "goods-detail":
                    Obj g = st.goods(r.s("id") != null ? r.s("id") : r.s("goodsId"));
                    return g == null ? html("商品详情", "商品不存在") : goodsPage(st, g);
                case "after-sale-list":
                case "after-sale-detail":
                case "after-sale-type":
                case "after-sale-apply": {
                    StringBuilder sb = new StringBuilder();
                    if (u == null) sb.append("请先登录");
                    else for (Obj o : st.orders)
                        if (o.l("memberId") == u.l("id") && (r.s("id") == null || r.s("id").equals(o.s("orderId"))))
                            sb.append("<p>订单 ").append(o.s("orderSn")).append(" ￥").append(o.s("orderAmount"))
                                    .append(o.s("refundState") != null ? " 售后处理中" : "").append("</p>");
                    return html("售后服务", sb.length() == 0 ? "暂无售后记录" : sb.toString());
                }
                case "group-detail": {
                    Obj grp = null;
                    for (Obj o : st.orders) if (r.s("id") != null && r.s("id").equals(o.s("groupOrderId"))) grp = o;
                    return html("拼团详情", grp == null ? "拼团不存在" : "拼团商品：" + grp.<Obj>list("goods").get(0).s("goodsName")
                            + "，还差 " + Math.max(0, grp.i("groupPartner") - groupCount(st, grp.s("groupOrderId"))) + " 人成团");
                }
                case "payOrder": {
                    for (Obj o : st.orders)
                        if (o.s("orderId").equals(r.s("orderId")))
                            return html("好友代付", "订单 " + o.s("orderSn") + "<br>应付 ￥" + String.format("%.2f", o.d("orderAmount"))
                                    + "<br>" + (o.i("orderState") == 10 ? "待支付" : "已支付"));
                    return html("好友代付", "订单不存在");
                }
                case "inviteCode": {
                    Obj m = st.userById(r.l("memberId", -1));
                    return html("邀请好友", m == null ? "用户不存在" : m.s("nickName") + " 邀请您注册，邀请码：" + m.s("inviteCode"));
                }
                default:
                    Obj a = st.find("articles", "id", r.s("id"));
                    if (a != null) return html(a.s("docTitle"), a.s("content"));
                    StringBuilder q = new StringBuilder();
                    r.p.forEach((k, v) -> { if (!"sessionId".equals(k)) q.append(k).append("：").append(v).append("<br>"); });
                    return html(id, (u == null ? "" : "用户：" + u.s("nickName") + "<br>") + q);
            }
        }
        return null;
    }

    static int groupCount(State st, String groupOrderId) {
        int n = 0;
        for (Obj o : st.orders) if (groupOrderId.equals(o.s("groupOrderId")) && o.i("orderState") != 10 && o.i("orderState") != 0) n++;
        return n;
    }

    private static byte[] goodsPage(State st, Obj g) {
        Obj store = st.store(g.s("storeId"));
        return html(g.s("goodsName"), "<p>￥" + String.format("%.2f", g.d("storePrice")) + "</p><p>" + g.s("goodsSellDesc")
                + "</p>" + (store == null ? "" : "<p>" + store.s("storeName") + "</p>") + g.s("mobileBody"));
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** a small solid PNG (64x64 RGB) whose colour comes from the name */
    static byte[] png(String name) throws IOException {
        int n = 64, h = name.hashCode();
        byte[] rgb = {(byte) (160 + (h & 0x5f)), (byte) (160 + (h >> 8 & 0x5f)), (byte) (160 + (h >> 16 & 0x5f))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < n; y++) {
                z.write(0);
                for (int x = 0; x < n; x++) z.write(rgb);
            }
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(n);
        hd.writeInt(n);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bo.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
