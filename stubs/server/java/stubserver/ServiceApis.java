// Stand-in for the app's shop server: service tickets (install 1, maintain 2, repair 3) and their states
// (10 waiting in the hall, 20 accepted, 25 in service, 26 awaiting audit, 40 finished, 50 evaluated, 0 cancelled),
// feedback records, news, common articles and partner applications.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer.Fail;

class ServiceApis {

    static final String[] TYPE_NAMES = {"", "安装", "保养", "维修"};

    static void register(ShopServer srv) {
        State st = srv.st;

        // ---------- the ticket hall and my tickets ----------
        srv.on("api/sorder/serviceOrderList", r -> {
            if (r.user().get("levelId") == null) throw new Fail("安装工尚未进行认证");
            List<Obj> l = new ArrayList<>();
            for (Obj t : st.tickets)
                if (t.i("state") == 10 && t.get("installerId") == null && (r.s("type") == null || t.i("serviceType") == r.i("type", 0)))
                    l.add(listView(t));
            return State.page(l, r.page(), 10);
        });
        srv.on("api/sorder/serviceList", r -> {
            Obj u = r.user();
            int state = r.i("orderState", -1);
            List<Obj> l = new ArrayList<>();
            for (Obj t : mine(st, u))
                if ((state == -1 || t.i("state") == state || state == 40 && t.i("state") == 50)
                        && (r.s("serviceType") == null || t.i("serviceType") == r.i("serviceType", 0))) l.add(listView(t));
            return State.page(l, r.page(), 10);
        });
        srv.on("api/sorder/serviceOrderDetail", r -> detailView(st, ticket(st, r.user(), r.s("orderId"), true)));
        srv.on("api/sorder/receiveOrder", r -> {
            Obj u = r.user();
            if (u.get("levelId") == null) throw new Fail("安装工尚未进行认证");
            Obj t = ticket(st, u, r.s("orderId"), true);
            if (t.i("state") != 10 || t.get("installerId") != null && t.l("installerId") != u.l("id")) throw new Fail("该工单已被接走");
            t.with("state", 20, "installerId", u.l("id"), "receiveOrderTime", State.now(), "updateTime", State.now());
            st.message(u, 2, "接单成功", "您已接收工单 " + t.s("serviceOrderSn") + "，请按约定时间上门");
            return null;
        });
        srv.on("api/sorder/refuseService", r -> {
            Obj u = r.user();
            Obj t = ticket(st, u, r.s("orderId"), false);
            if (t.i("state") != 10 && t.i("state") != 20) throw new Fail("当前工单不能取消");
            t.with("state", 0, "cancelCause", r.need("reason", "请选择取消原因"), "updateTime", State.now());
            return null;
        });
        srv.on("api/sorder/delOrder", r -> {
            Obj t = ticket(st, r.user(), r.s("orderId"), false);
            if (t.i("state") != 0 && t.i("state") < 40) throw new Fail("当前工单不能删除");
            t.put("deleted", true);
            return null;
        });
        srv.on("api/sorder/arriveOrder", r -> {
            Obj t = ticket(st, r.user(), r.s("orderId"), false);
            if (t.i("state") != 20) throw new Fail("当前工单不能签到");
            t.with("state", 25, "arriveTime", State.now(), "updateTime", State.now(), "recordAuditState", 0);
            return null;
        });
        srv.on("api/sorder/remind", r -> {
            Obj t = ticket(st, r.user(), r.s("orderId"), false);
            if (t.b("reminded")) throw new Fail("已提醒，请耐心等待");
            t.put("reminded", true);
            return null;
        });
        srv.on("api/sorder/recordOrder", r -> {
            Obj t = ticket(st, r.user(), r.s("orderId"), false);
            if (t.i("state") == 0 || t.i("state") >= 40) throw new Fail("当前工单不能录入");
            for (String[] k : new String[][]{{"barCode", "productBarCode"}, {"model", "mac"}, {"image", "image"}, {"price", "serviceAmount"},
                    {"installDate", "installDate"}, {"buyDate", "buyDate"}})
                if (r.s(k[0]) != null) t.put(k[1], "price".equals(k[0]) ? (Object) r.d("price") : r.s(k[0]));
            return null;
        });
        srv.on("api/sorder/recordOrderInput", r -> {
            Obj t = inService(st, r);
            t.with("partDetail", r.s("partDetail"), "plugImage", r.s("partImage"), "afterDesc", r.s("serviceDetail"), "remark", r.s("remark"),
                    "serviceAmount", r.d("servicePrice"), "isCharge", r.i("isCharge", 0), "recordAuditState", 2, "state", 26, "dealTime", State.now(), "finishTime", State.now());
            return null;
        });
        srv.on("api/sorder/finishOrder", r -> {
            Obj t = inService(st, r);
            t.with("finishImage", r.s("images"), "remark", r.s("remark"), "finishStatus", 1, "state", 26, "recordAuditState", 2, "dealTime", State.now(), "finishTime", State.now());
            return null;
        });
        srv.on("api/ticket/finishBack", r -> {
            Obj t = inService(st, r);
            if (r.s("codes") != null && !r.s("codes").isEmpty()) t.put("deviceCodes", r.s("codes"));
            t.with("serviceAmount", r.d("price"), "serviceWay", r.s("serviceWay"), "finishImage", r.s("images"),
                    "plugImage", r.s("partImages"), "remark", r.s("remark"), "isShipping", r.i("isArrive", 0), "onlineStatus", r.i("isOnline", 0),
                    "finishStatus", r.i("isFinish", 0), "recordAuditState", 2, "dealTime", State.now());
            if (r.s("address") != null) t.with("contactProvince", r.s("province"), "contactCity", r.s("city"), "contactArea", r.s("area"), "contactAddress", r.s("address"));
            if (r.i("isFinish", 0) == 1) t.with("state", 26, "finishTime", State.now());
            return null;
        });
        srv.on("api/ticket/recordOrder", r -> {
            Obj t = inService(st, r);
            t.with("deviceCodes", r.s("codes"), "image", r.s("images"), "isWarranty", r.i("inWarranty", 0), "faultType", r.s("faultCode"),
                    "errorType", r.s("phenomenon"), "afterDesc", r.s("content"), "dutyPerson", r.s("dutyPerson"), "needPart", r.i("needPart", 0),
                    "partDetail", r.s("partInfo"), "recordAuditState", 2);
            return null;
        });
        srv.on("api/ticket/finishTicket", r -> {
            Obj u = r.user();
            if (u.get("levelId") == null) throw new Fail("请先完成安装商认证");
            Obj og = null, order = null;
            for (Obj o : OrderApis.mine(st, u))
                for (Obj x : o.<Obj>list("goods")) if (x.s("id").equals(r.s("orderGoodsId")) && o.i("orderState") >= 20) { og = x; order = o; }
            if (og == null) throw new Fail("请选择已购买的商品");
            int type = r.i("serviceType", 1);
            if (type < 1 || type > 3) throw new Fail("工单类型错误");
            Obj t = newTicket(st, type, og.s("goodsName"), og.s("goodsImage"), r.need("contactName", "请输入联系人"), r.need("contactPhone", "请输入联系电话"),
                    r.s("province"), r.s("city"), r.s("area"), r.need("address", "请输入详细地址"));
            boolean done = type == 1 || r.i("status", 1) == 1;
            t.with("installerId", u.l("id"), "orderSn", order.s("orderSn"), "orderGoodsId", og.s("id"), "isPlatformProduct", 1, "userType", 2,
                    "deviceCodes", r.s("deviceCode"), "preDesc", r.s("preDesc"), "image", r.s("preImage"), "afterDesc", r.s("afterDesc"),
                    "finishImage", r.s("afterImage"), "plugImage", r.s("plugImage"), "faultType", r.s("faultType"), "remark", r.s("remark"),
                    "serviceAmount", r.d("servicePrice"), "isShipping", r.i("freightStatus", 1), "onlineStatus", r.i("online", 0),
                    "maintainType", r.s("maintainType"), "finishStatus", done ? 1 : 0, "state", done ? 26 : 25, "recordAuditState", 2,
                    "receiveOrderTime", State.now(), "arriveTime", State.now(), "dealTime", State.now(), "updateTime", State.now(),
                    "finishTime", done ? State.now() : null);
            st.tickets.add(0, t);
            return null;
        });
        srv.on("api/ticket/goodsList", r -> {
            Obj u = r.user();
            List<Obj> l = new ArrayList<>();
            for (Obj o : OrderApis.mine(st, u)) if (o.i("orderState") >= 20) for (Obj og : o.<Obj>list("goods")) l.add(OrderApis.goodsListView(og));
            return State.page(l, r.page(), 10);
        });
        srv.on("api/ticket/listCode", r -> {
            List<Obj> l = new ArrayList<>();
            for (Obj c : st.seed("codes")) if (c.i("type") == r.i("type", 1)) l.add(c.pick("id", "content"));
            return l;
        });

        // ---------- ticket evaluations (left by the customers) ----------
        srv.on("api/sorder/evaluates", r -> {
            Obj u = r.user();
            int type = r.i("type", 1);
            List<Obj> l = new ArrayList<>();
            for (Obj t : mine(st, u))
                if (type == 1 ? t.i("state") == 40 : t.i("state") == 50)
                    l.add(listView(t).with("id", type == 2 ? t.o("evaluate").s("id") : t.s("id"), "orderId", t.s("id"), "goodsName", t.s("productName"),
                            "goodsImage", t.s("productPic"), "specInfo", TYPE_NAMES[t.i("serviceType")], "isEvaluate", type == 2));
            return State.page(l, r.page(), 10);
        });
        srv.on("api/sorder/evaluateCount", r -> {
            int un = 0, done = 0;
            for (Obj t : mine(st, r.user())) { if (t.i("state") == 40) un++; if (t.i("state") == 50) done++; }
            return Obj.of("unEvaluateCount", un, "evaluateCount", done);
        });
        srv.on("api/sorder/getEvaluate", r -> {
            for (Obj t : mine(st, r.user())) if (t.o("evaluate") != null && t.o("evaluate").s("id").equals(r.s("evaluateId"))) return t.o("evaluate");
            throw new Fail("评价不存在");
        });

        // ---------- news, articles ----------
        srv.on("api/news/getConsultClass", r -> st.seed("newsClasses"));
        srv.on("api/news/list", r -> {
            List<Obj> l = new ArrayList<>();
            for (Obj n : st.seed("news")) if (r.s("categoryId") == null || n.s("classId").equals(r.s("categoryId"))) l.add(n);
            return State.page(l, r.page(), 10);
        });
        srv.on("api/news/detail", r -> {
            Obj n = st.find("news", "id", r.s("id"));
            if (n == null) throw new Fail("资讯不存在");
            n.put("readnum", n.l("readnum") + 1);
            return n;
        });
        srv.on("api/article/getCommonArticle", r -> {
            Obj a = st.find("articles", "id", r.s("id"));
            if (a == null) throw new Fail("文章不存在");
            return Obj.of("title", a.s("docTitle"), "content", a.s("content"), "textContext", a.s("content").replaceAll("<[^>]+>", ""));
        });

        // ---------- partners ----------
        srv.on("api/support/submitApply", r -> {
            Obj u = r.user();
            String phone = r.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            u.<Obj>list("applies").add(0, Obj.of("trueName", r.need("name", "请输入姓名"), "sex", r.i("sex", 0), "phone", phone,
                    "province", r.s("province"), "city", r.s("city"), "area", r.s("county"), "address", r.s("content"), "remark", r.s("remark"),
                    "status", 0, "createTime", State.now()));
            return null;
        });
        srv.on("api/support/listApply", r -> State.page(r.user().list("applies"), r.page(), 10));
    }

    static Obj newTicket(State st, int type, String name, String pic, String contact, String phone, String province, String city, String area, String address) {
        long id = st.nextId();
        return Obj.of("id", String.valueOf(id), "serviceOrderSn", "S" + System.currentTimeMillis() + id, "serviceType", type, "state", 10,
                "productName", name, "productPic", pic, "contactUser", contact, "contactTelephone", phone, "userName", contact, "userPhone", phone,
                "contactProvince", province, "contactCity", city, "contactArea", area, "contactAddress", address, "serviceDate", State.today() + " 09:00:00",
                "serviceStartHour", 9, "serviceEndHour", 18, "createTime", State.now(), "isPlatformProduct", 1, "ticketType", type);
    }

    static List<Obj> mine(State st, Obj u) {
        List<Obj> l = new ArrayList<>();
        for (Obj t : st.tickets) if (t.get("installerId") != null && t.l("installerId") == u.l("id") && !t.b("deleted")) l.add(t);
        return l;
    }

    /** a ticket of the user (or, with hall, one still waiting in the hall) */
    static Obj ticket(State st, Obj u, String id, boolean hall) {
        for (Obj t : st.tickets)
            if ((t.s("id").equals(id) || t.s("serviceOrderSn").equals(id)) && !t.b("deleted")
                    && (t.get("installerId") != null ? t.l("installerId") == u.l("id") : hall)) return t;
        throw new Fail("工单不存在");
    }

    static Obj inService(State st, ShopServer.Req r) {
        String id = r.s("orderId") != null ? r.s("orderId") : r.s("serviceId");
        Obj t = ticket(st, r.user(), id, false);
        // in service, or awaiting audit and not yet audited (2) / refused (3): feedback may be sent again
        if (t.i("state") != 25 && !(t.i("state") == 26 && (t.i("recordAuditState") == 2 || t.i("recordAuditState") == 3))) throw new Fail("当前工单不能反馈");
        return t;
    }

    static Obj ticketCounts(State st, Obj u) {
        int[] c = new int[6];
        for (Obj t : mine(st, u)) {
            int s = t.i("state");
            if (s == 0) c[0]++;
            if (s == 20) c[1]++;
            if (s == 26) c[2]++;
            if (s == 25) c[3]++;
            if (s == 40) c[4]++;
            if (s >= 40) c[5]++;
        }
        return Obj.of("cancelServiceCount", c[0], "notServiceCount", c[1], "auditServiceCount", c[2], "serviceCount", c[3],
                "notEvaluateServiceCount", c[4], "finishServiceCount", c[5]);
    }

    /** ServiceOrderList / ServiceOrderDto */
    static Obj listView(Obj t) {
        return t.pick("id", "serviceOrderSn", "productPic", "productName", "serviceDate", "contactTelephone", "isPlatformProduct", "serviceType",
                "state", "recordAuditState");
    }

    static Obj detailView(State st, Obj t) {
        Obj v = t.copy();
        v.put("serviceOrderState", t.i("state"));
        v.putIfAbsent("isWarranty", 0);
        v.putIfAbsent("userType", 1);
        Obj in = t.get("installerId") == null ? null : st.userById(t.l("installerId"));
        if (in != null) v.with("installerName", in.s("truename") != null ? in.s("truename") : in.s("nickName"), "realInstallerId", in.s("id"),
                "realInstallerName", in.s("nickName"), "realInstallerMobile", in.s("mobile"));
        v.remove("evaluate");
        return v;
    }
}
