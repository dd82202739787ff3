// Stand-in for the app's shop server: the web pages (/views/forward/<id>.html, /h5/<name>.html) in their
// plainest form, built from the state, and the files under /files/ (uploads, and solid PNG placeholders).
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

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
            Obj g = st.goods(id);
            if (g != null) return goodsPage(st, g);
            Obj n = st.find("news", "id", id);
            if (n != null) return html(n.s("title"), n.s("content"));
            Obj a = st.find("articles", "id", id);
            if (a != null) return html(a.s("docTitle"), a.s("content"));
            return null;
        }
        if (path.startsWith("/h5/")) {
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

    /** a small solid PNG whose colour comes from the name */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    static String join(List<?> l) {
        StringBuilder sb = new StringBuilder();
        for (Object o : l) sb.append(sb.length() == 0 ? "" : ",").append(o);
        return sb.toString();
    }
}
