// Stand-in for the app's shop server: orders (submit, pay by balance, states 10 to pay, 15 grouping, 20 to ship,
// 30 to receive, 40 done, 0 cancelled), logistics, invoices and goods evaluations.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer.Fail;

class OrderApis {

    /** unpaid orders are cancelled after this many seconds */
    static final long PAY_SECONDS = 30 * 60;

    static void register(ShopServer srv) {
        State st = srv.st;

        srv.on("api/order/submitOrder", r -> {
            Obj u = r.user();
            List<Obj> rows = ShopApis.cartRows(u, r.s("cartIds"));
            boolean usePoints = r.i("rewardStatus", 0) == 1;
            Obj s = ShopApis.settle(st, u, rows, r.s("couponId"), r.s("addressId"), usePoints);
            Obj addr = s.o("address");
            if (addr == null) throw new Fail("请选择收货地址");
            Obj fullAddr = UserApis.address(u, addr.s("addressId"));
            String paySn = "P" + System.currentTimeMillis() + st.nextId();
            double pointsLeft = usePoints ? s.d("rewardPointPrice") : 0, total = 0;
            List<Obj> made = new ArrayList<>();
            for (Obj grp : s.<Obj>list("cartOrderVoList")) {
                long id = st.nextId();
                Obj o = Obj.of("orderId", id, "orderSn", "D" + System.currentTimeMillis() + id, "paySn", paySn, "memberId", u.l("id"),
                        "storeId", grp.l("storeId"), "storeName", grp.s("storeName"), "orderState", 10, "orderType", 0, "type", 1,
                        "createTime", State.now(), "createMs", System.currentTimeMillis(), "remark", r.s("remark"), "evaluationState", 0, "isRemind", 0,
                        "receiverName", fullAddr.s("name"), "receiverMobile", fullAddr.s("mobPhone"),
                        "receiverAddress", fullAddr.s("areaInfo") + fullAddr.s("address"), "goods", new ArrayList<>());
                for (Obj it : grp.<Obj>list("cartItemResultList")) {
                    Obj c = ShopApis.cartRow(u, it.s("cartId"));
                    Obj og = Obj.of("id", String.valueOf(st.nextId()), "goodsId", c.s("goodsId"), "specId", c.s("specId"), "goodsName", it.s("goodsName"),
                            "goodsImage", it.s("goodsImage"), "specInfo", it.s("specInfo"), "goodsPrice", it.d("goodsPayPrice"), "goodsNum", c.l("goodsNum"),
                            "activityId", c.get("activityId"), "activityGoodsId", c.get("activityGoodsId"), "activitySpecId", c.get("activitySpecId"));
                    o.<Obj>list("goods").add(og);
                    if (c.get("groupType") != null && c.i("groupType") != 1) {
                        String gid = c.s("groupOrderId");
                        if (gid != null && Pages.groupCount(st, gid) >= c.i("groupPartner")) throw new Fail("该团已满员");
                        o.with("orderType", 1, "groupOrderId", gid != null ? gid : "G" + id, "groupPartner", c.l("groupPartner"));
                    }
                    takeStock(st, c, -c.l("goodsNum"));
                }
                double points = Math.min(pointsLeft, grp.d("amount") - grp.d("coupon"));
                pointsLeft -= points;
                double amount = State.money(grp.d("amount") + grp.d("shipping") - grp.d("coupon") - points);
                o.with("goodsAmount", grp.d("amount"), "shippingFee", grp.d("shipping"), "couponPrice", grp.d("coupon"), "pointsPrice", points,
                        "pointsUsed", Math.round(points * 100), "orderAmount", amount, "couponId", grp.get("couponId"));
                if (grp.get("couponId") != null) for (Obj c : u.<Obj>list("coupons")) if (c.s("id").equals(grp.s("couponId"))) c.put("used", true);
                if (points > 0) st.addPoints(u, -Math.round(points * 100), "订单 " + o.s("orderSn") + " 积分抵扣");
                if (r.l("invoiceId", 0) > 0) o.put("invoiceId", r.l("invoiceId", 0));
                total += amount;
                made.add(o);
            }
            st.orders.addAll(0, made);
            List<String> ids = List.of(s.s("cartIds").split(","));
            u.<Obj>list("cart").removeIf(c -> ids.contains(c.s("cartId")));
            st.pays.put(paySn, Obj.of("memberId", u.l("id"), "paid", false, "amount", State.money(total)));
            return submitView(u, paySn, total);
        });
        srv.on("api/order/toPayment", r -> {
            Obj u = r.user();
            String paySn = r.need("paySn", "支付号不存在");
            // 扫码代付的链接只带 orderId：按订单找到它的支付号
            for (Obj o : st.orders) if (o.s("orderId").equals(paySn) && !o.b("deleted")) paySn = o.s("paySn");
            double total = 0;
            for (Obj o : payOrders(st, u, paySn)) total += o.d("orderAmount");
            return submitView(u, paySn, total);
        });
        srv.on("api/order/pay", r -> {
            Obj u = r.user();
            String paySn = r.need("orderPaySn", "支付号不存在");
            List<Obj> orders = payOrders(st, u, paySn);
            double total = 0;
            for (Obj o : orders) total += o.d("orderAmount");
            total = State.money(total);
            String code = r.s("paymentCode") == null ? "balancePaymentPlugin" : r.s("paymentCode");
            if ("behalfPaymentPlugin".equals(code)) return Obj.of("orderId", orders.get(0).s("orderId"), "status", 0, "message", "请好友代付");
            if (!"balancePaymentPlugin".equals(code)) return thirdPay(st, paySn, code, total).with("orderId", orders.get(0).s("orderId"), "status", 0);
            if (u.s("payPwd") == null) throw new Fail("请先设置支付密码");
            String pwd = r.s("payPwd") != null ? r.s("payPwd") : r.s("password");
            if (!u.s("payPwd").equals(pwd)) throw new Fail("支付密码错误");
            // 余额不够不是密码错误：照常回答，status -1 带原因
            if (u.d("balance") < total) return Obj.of("orderId", orders.get(0).s("orderId"), "status", -1, "message", "余额不足");
            st.addBalance(u, -total, 1, "订单支付");
            for (Obj o : orders) paid(st, st.userById(o.l("memberId")), o);
            Obj p = st.pays.get(paySn);
            if (p != null) p.put("paid", true);
            return Obj.of("orderId", orders.get(0).s("orderId"), "status", 1, "message", "支付成功");
        });
        srv.on("api/order/getOrderList", r -> {
            Obj u = r.user();
            int state = r.i("orderState", -1);
            List<Obj> l = new ArrayList<>();
            for (Obj o : mine(st, u)) {
                int s = o.i("orderState");
                if (state == -1 || state == s && (s != 40 || o.i("evaluationState") == 0) || state == 20 && s == 15) l.add(listView(st, o));
            }
            return State.page(l, r.page(), 10);
        });
        srv.on("api/order/detail", r -> detailView(order(st, r.user(), r.s("orderId"))));
        srv.on("api/order/cancelOrder", r -> {
            Obj u = r.user();
            Obj o = order(st, u, r.s("orderId"));
            if (o.i("orderState") != 10) throw new Fail("订单已支付，不能取消");
            cancel(st, u, o);
            return null;
        });
        srv.on("api/order/deleteOrder", r -> {
            Obj o = order(st, r.user(), r.s("orderId"));
            if (o.i("orderState") != 0 && o.i("orderState") != 40 && o.i("orderState") != 50) throw new Fail("该订单不能删除");
            o.put("deleted", true);
            return null;
        });
        srv.on("api/order/finish", r -> {
            Obj u = r.user();
            Obj o = order(st, u, r.s("orderId"));
            if (o.i("orderState") != 30) throw new Fail("订单未发货，不能确认收货");
            o.with("orderState", 40, "receiveTime", State.now(), "finishMs", System.currentTimeMillis());
            st.addPoints(u, (long) Math.floor(o.d("orderAmount")), "订单 " + o.s("orderSn") + " 完成奖励");
            st.message(u, 3, "交易成功", "订单 " + o.s("orderSn") + " 已确认收货，快去评价吧");
            Obj inv = invoice(u, o);
            if (inv != null) inv.put("status", 2);
            return null;
        });
        srv.on("api/order/orderRemind", r -> {
            Obj u = r.user();
            Obj o = order(st, u, r.s("orderId"));
            if (o.i("orderState") != 20) throw new Fail("当前订单状态不能提醒发货");
            if (o.i("isRemind") == 1) throw new Fail("已提醒卖家发货");
            o.put("isRemind", 1);
            // the stand-in seller answers a reminder by shipping the order
            ship(st, o);
            return null;
        });
        srv.on("api/order/getInvoiceInfo", r -> {
            Obj u = r.user();
            Obj o = order(st, u, r.s("orderId"));
            Obj inv = invoice(u, o);
            if (inv == null) throw new Fail("该订单未申请发票");
            int status = inv.get("status") != null ? inv.i("status") : o.i("orderState") == 40 ? 2 : 1;
            return Obj.of("title", inv.s("title"), "amount", o.d("orderAmount"), "applyTime", inv.s("applyTime"), "status", status,
                    "pdfUrl", status == 2 ? "/h5/invoice.html?id=" + inv.s("id") + "&title=" + inv.s("title") : null);
        });
        srv.on("api/order/checkLogistics", r -> {
            Obj o = order(st, r.user(), r.s("orderId"));
            if (o.get("shippingCode") == null) throw new Fail("订单暂未发货");
            List<Obj> data = new ArrayList<>();
            for (Obj t : track(o)) data.add(Obj.of("context", t.s("content"), "time", t.s("msgTime"), "ftime", t.s("msgTime")));
            return Obj.of("express", "顺丰速运", "detail", Obj.of("message", "ok", "com", o.s("expressCode"), "nu", o.s("shippingCode"), "data", data));
        });
        srv.on("api/order/checkJdLogistics", r -> {
            Obj o = order(st, r.user(), r.s("orderId"));
            if (o.get("shippingCode") == null) throw new Fail("订单暂未发货");
            return track(o);
        });
        srv.on("api/order/saveBatchEvaluate", r -> {
            Obj u = r.user();
            Obj o = order(st, u, r.s("orderId"));
            if (o.i("orderState") != 40) throw new Fail("订单未完成，不能评价");
            if (o.i("evaluationState") == 1) throw new Fail("该订单已评价");
            List<Long> ids = new ArrayList<>();
            JsonElement arr;
            try { arr = JsonParser.parseString(r.need("evaluates", "请填写评价")); } catch (RuntimeException e) { throw new Fail("评价内容格式错误"); }
            for (JsonElement e : arr.getAsJsonArray()) {
                JsonObject j = e.getAsJsonObject();
                Obj og = null;
                for (Obj x : o.<Obj>list("goods")) if (x.s("id").equals(str(j, "orderGoodsId")) || x.s("goodsId").equals(str(j, "goodsId"))) og = x;
                if (og == null) throw new Fail("评价的商品不在订单中");
                String comment = str(j, "comment");
                if (comment == null || comment.trim().isEmpty()) throw new Fail("请填写评价内容");
                boolean anon = "1".equals(str(j, "isAnonymous"));
                long id = st.nextId();
                int score = j.has("goodsScore") ? (int) Math.round(j.get("goodsScore").getAsDouble()) : 5;
                u.<Obj>list("evaluations").add(0, Obj.of("id", String.valueOf(id), "orderId", o.s("orderId"), "orderGoodsId", og.s("id"),
                        "goodsId", og.s("goodsId"), "goodsName", og.s("goodsName"), "goodsImage", og.s("goodsImage"), "specInfo", og.s("specInfo"),
                        "comment", comment, "goodsScore", Math.max(1, Math.min(5, score)), "img", str(j, "img"), "createTime", State.now(),
                        "memberName", anon ? "匿名用户" : u.s("nickName"), "memberAvatar", anon ? "" : u.s("avatar")));
                og.put("evaluateId", String.valueOf(id));
                ids.add(id);
            }
            o.put("evaluationState", 1);
            st.addPoints(u, 10L * ids.size(), "评价奖励");
            return ids;
        });
        srv.on("api/order/myGoodsEvaluate", r -> {
            Obj u = r.user();
            List<Obj> l = new ArrayList<>();
            for (Obj o : mine(st, u))
                if (o.i("orderState") == 40)
                    for (Obj og : o.<Obj>list("goods"))
                        // the goods evaluated (those waiting are listed by getOrderList with orderState 40)
                        if (og.get("evaluateId") != null)
                            l.add(Obj.of("id", og.s("evaluateId"), "orderId", o.s("orderId"),
                                    "goodsName", og.s("goodsName"), "goodsImage", og.s("goodsImage"), "specInfo", og.s("specInfo"),
                                    "isEvaluate", true, "orderGoodsListsBean", List.of(goodsListView(og))));
            return State.page(l, r.page(), 10);
        });
        srv.on("api/order/orderEvaluate", r -> {
            Obj u = r.user();
            Obj o = order(st, u, r.s("orderId"));
            List<Obj> l = new ArrayList<>();
            for (Obj e : u.<Obj>list("evaluations")) if (e.s("orderId").equals(o.s("orderId"))) l.add(ShopApis.evaluateView(e));
            return l;
        });
        srv.on("api/order/evaluateDetail", r -> {
            for (Obj e : ShopApis.evaluations(st)) if (e.s("id").equals(r.s("evaluateId"))) return ShopApis.evaluateView(e);
            throw new Fail("评价不存在");
        });
    }

    static String str(JsonObject j, String k) {
        return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : null;
    }

    /** third-party payment can't be had here: the prepay data is handed back and the order stays unpaid */
    static Obj thirdPay(State st, String paySn, String code, double amount) {
        String s = code != null && code.startsWith("alipay") ? "app_id=stub&out_trade_no=" + paySn + "&total_amount=" + amount
                : ShopServer.GSON.toJson(Obj.of("appid", "stub", "partnerid", "stub", "prepayid", "wx" + paySn, "noncestr", Long.toHexString(st.nextId()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", "stub"));
        return Obj.of("tocodeurl", s);
    }

    static Obj submitView(Obj u, String paySn, double total) {
        return Obj.of("orderPaySn", paySn, "totalAmount", String.format("%.2f", total), "balance", u.d("balance"), "payPass", u.s("payPwd") != null);
    }

    static List<Obj> mine(State st, Obj u) {
        expire(st);
        List<Obj> l = new ArrayList<>();
        for (Obj o : st.orders) if (o.l("memberId") == u.l("id") && !o.b("deleted")) l.add(o);
        return l;
    }

    static Obj order(State st, Obj u, String id) {
        for (Obj o : mine(st, u)) if (o.s("orderId").equals(id) || o.s("orderSn").equals(id)) return o;
        throw new Fail("订单不存在");
    }

    static List<Obj> payOrders(State st, Obj u, String paySn) {
        expire(st);
        List<Obj> l = new ArrayList<>();
        // 找人代付：好友凭支付号也能付别人的订单
        for (Obj o : st.orders) if (paySn.equals(o.s("paySn")) && !o.b("deleted")) l.add(o);
        if (l.isEmpty()) throw new Fail("订单不存在");
        for (Obj o : l) if (o.i("orderState") != 10) throw new Fail(o.i("orderState") == 0 ? "订单已取消" : "订单已支付");
        return l;
    }

    /** cancels unpaid orders past their time */
    static void expire(State st) {
        for (Obj o : st.orders)
            if (o.i("orderState") == 10 && System.currentTimeMillis() - o.l("createMs") > PAY_SECONDS * 1000) cancel(st, st.userById(o.l("memberId")), o);
    }

    static void cancel(State st, Obj u, Obj o) {
        o.with("orderState", 0, "cancelTime", State.now());
        for (Obj og : o.<Obj>list("goods")) takeStock(st, og, og.l("goodsNum"));
        if (o.l("pointsUsed") > 0) st.addPoints(u, o.l("pointsUsed"), "订单 " + o.s("orderSn") + " 取消，退还积分");
        if (o.get("couponId") != null) for (Obj c : u.<Obj>list("coupons")) if (c.s("id").equals(o.s("couponId"))) c.put("used", false);
    }

    /** moves stock of a cart row / order goods by delta (sold counts the other way) */
    static void takeStock(State st, Obj c, long delta) {
        Obj g = st.goods(c.s("goodsId"));
        Obj spec = st.spec(g, c.s("specId"));
        if (c.get("activitySpecId") != null) {
            Obj as = ShopApis.activitySpec(ShopApis.activityGoods(st, c.s("goodsId"), c.s("activityId")), c.s("activitySpecId"));
            if (as != null) { as.put("stock", as.l("stock") + delta); as.put("sold", as.l("sold") - delta); return; }
        }
        if (spec != null) spec.put("stock", spec.l("stock") + delta);
        g.put("saleNum", g.l("saleNum") - delta);
    }

    static void paid(State st, Obj u, Obj o) {
        o.with("orderState", o.get("groupOrderId") != null ? 15 : 20, "paymentTime", State.now());
        st.message(u, 3, "支付成功", "订单 " + o.s("orderSn") + " 支付成功，实付 " + String.format("%.2f", o.d("orderAmount")) + " 元");
        if (o.get("groupOrderId") != null && Pages.groupCount(st, o.s("groupOrderId")) >= o.i("groupPartner"))
            for (Obj x : st.orders) if (o.s("groupOrderId").equals(x.s("groupOrderId")) && x.i("orderState") == 15) x.put("orderState", 20);
    }

    /** the stand-in seller ships an order that is paid (state 20 -> 30) */
    static void ship(State st, Obj o) {
        if (o.i("orderState") != 20) throw new Fail("订单状态不能发货");
        o.with("orderState", 30, "shippingTime", State.now(), "shippingCode", "SF" + (1000000000L + o.l("orderId")), "expressCode", "shunfeng");
        Obj u = st.userById(o.l("memberId"));
        st.message(u, 3, "订单已发货", "订单 " + o.s("orderSn") + " 已发货，顺丰速运 " + o.s("shippingCode"));
    }

    static List<Obj> track(Obj o) {
        List<Obj> l = new ArrayList<>();
        if (o.get("receiveTime") != null) l.add(Obj.of("content", "已签收，签收人：" + o.s("receiverName"), "msgTime", o.s("receiveTime")));
        l.add(Obj.of("content", "快件正在派送途中，收件地址：" + o.s("receiverAddress"), "msgTime", o.s("shippingTime")));
        l.add(Obj.of("content", o.s("storeName") + " 已发货", "msgTime", o.s("shippingTime")));
        return l;
    }

    static Obj invoice(Obj u, Obj o) {
        if (o.get("invoiceId") == null) return null;
        for (Obj i : u.<Obj>list("invoices")) if (i.l("id") == o.l("invoiceId")) return i;
        return null;
    }

    static Obj goodsListView(Obj og) {
        return Obj.of("id", og.s("id"), "orderGoodsId", og.s("id"), "goodsId", og.s("goodsId"), "specId", og.s("specId"), "goodsName", og.s("goodsName"),
                "goodsImage", og.s("goodsImage"), "specInfo", og.s("specInfo"), "model", og.s("specInfo"), "goodsPrice", og.d("goodsPrice"),
                "quantity", og.l("goodsNum"), "refundState", og.get("refundState"));
    }

    /** OrderDto */
    static Obj listView(State st, Obj o) {
        List<Obj> goods = new ArrayList<>();
        long n = 0;
        for (Obj og : o.<Obj>list("goods")) { goods.add(goodsListView(og)); n += og.l("goodsNum"); }
        return Obj.of("orderId", o.s("orderId"), "orderSn", o.s("orderSn"), "paySn", o.s("paySn"), "state", o.i("orderState"),
                "orderType", o.i("orderType"), "groupId", o.s("groupOrderId"), "groupLackNum", lack(st, o), "isRemind", o.i("isRemind"),
                "evaluateState", o.i("evaluationState"), "goodsNum", n, "payment", o.d("orderAmount"), "storeName", o.s("storeName"),
                "shippingCode", o.s("shippingCode"), "expressCode", o.s("expressCode"), "orderGoodsLists", goods);
    }

    static int lack(State st, Obj o) {
        return o.get("groupOrderId") == null ? 0 : Math.max(0, o.i("groupPartner") - Pages.groupCount(st, o.s("groupOrderId")));
    }

    /** OrderDetailsDto */
    static Obj detailView(Obj o) {
        List<Obj> goods = new ArrayList<>();
        for (Obj og : o.<Obj>list("goods"))
            goods.add(Obj.of("id", og.s("id"), "goodsId", og.s("goodsId"), "activityId", og.get("activityId"), "goodsName", og.s("goodsName"),
                    "goodsImage", og.s("goodsImage"), "specInfo", og.s("specInfo"), "storePrice", og.d("goodsPrice"), "goodsNum", og.l("goodsNum"),
                    "isPresentation", 0, "refundState", og.get("refundState"), "refundId", og.get("refundId")));
        long left = Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - o.l("createMs")) / 1000);
        return Obj.of("orderId", o.s("orderId"), "orderSn", o.s("orderSn"), "paySn", o.s("paySn"), "state", o.i("orderState"), "type", o.i("type"),
                "orderType", o.i("orderType"), "groupId", o.s("groupOrderId"), "isInvoice", o.get("invoiceId") != null ? 1 : 0, "isRemind", o.i("isRemind"),
                "isJdOrder", 0, "evaluateState", o.i("evaluationState"), "overTime", left, "orderTime", o.s("createTime"),
                "payTime", o.s("paymentTime"), "shippingTime", o.s("shippingTime"), "receiveTime", o.s("receiveTime"),
                "receiverName", o.s("receiverName"), "receiverMobile", o.s("receiverMobile"), "receiverAddress", o.s("receiverAddress"),
                "storeName", o.s("storeName"), "goodsAmount", o.d("goodsAmount"), "shippingFee", o.d("shippingFee"),
                "couponPrice", o.d("couponPrice"), "orderAmount", o.d("orderAmount"), "orderMessage", o.s("remark"),
                "shippingCode", o.s("shippingCode"), "expressCode", o.s("expressCode"), "orderGoodsList", goods);
    }
}
