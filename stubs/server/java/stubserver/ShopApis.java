// Stand-in for the app's shop server: home page, categories, search, goods details, activities
// (seckill 10, promotion 20, group buy 30), coupons, favourites and the cart with its checkout.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stubserver.ShopServer.Fail;

class ShopApis {

    static void register(ShopServer srv) {
        State st = srv.st;
        long now = System.currentTimeMillis();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Obj a : st.seed("activities")) {
            long start = now + (long) (a.d("startHours") * 3600_000), end = start + (long) (a.d("hours") * 3600_000);
            a.with("startMs", start, "endMs", end, "startTime", f.format(new Date(start)), "endTime", f.format(new Date(end)));
        }

        // ---------- home ----------
        srv.on("api/home/getIndexData", r -> {
            List<Obj> classes = new ArrayList<>(), acts = new ArrayList<>();
            for (Obj c : st.seed("categories")) classes.add(Obj.of("id", c.s("id"), "goodsClassName", c.s("goodsClassName"), "pic", c.s("pic")));
            for (Obj a : st.seed("activities"))
                if (status(a) != 30) for (Obj ag : a.<Obj>list("goods")) acts.add(goodsView(st, st.goods(ag.s("goodsId"))));
            return Obj.of("bannerAdv", st.seed("adverts"), "indexClassResults", classes, "goodsListResults", acts,
                    "hotSearchInfo", section(st, "hot"), "roomInfo", section(st, "room"), "meiChaoInfo", section(st, "meiChao"));
        });
        srv.on("api/home/topics", r -> {
            List<Obj> l = new ArrayList<>();
            for (Obj g : st.seed("goods")) l.add(goodsView(st, g));
            return State.page(l, r.page(), 10);
        });
        srv.on("api/home/searchHotKey", r -> Obj.of("hotKeyList", st.seed("hotKeys")));
        srv.on("api/home/storeInfo", r -> {
            Obj s = st.store(r.s("storeId"));
            if (s == null) throw new Fail("店铺不存在");
            int n = 0;
            for (Obj g : st.seed("goods")) if (g.s("storeId").equals(s.s("storeId"))) n++;
            return s.copy().with("subStoreNum", n);
        });
        srv.on("api/home/goodsDetail", r -> goodsDetail(st, r));
        srv.on("api/home/evaluate", r -> {
            List<Obj> l = new ArrayList<>();
            for (Obj e : evaluations(st)) if (e.s("goodsId").equals(r.s("goodsId"))) l.add(evaluateView(e));
            return State.page(l, r.page(), 10);
        });
        srv.on("api/home/getCouponItem", r -> { takeCoupon(st, r.user(), r.need("couponItemId", "优惠券不存在")); return null; });
        srv.on("api/coupon/couponList", r -> {
            Obj u = r.userOrNull();
            List<Obj> l = new ArrayList<>();
            for (Obj c : st.seed("coupons")) l.add(couponListView(c, u));
            return State.page(l, r.page(), 10);
        });

        // ---------- categories, search, favourites ----------
        srv.on("api/category/categoriesTree", r -> {
            List<Obj> l = new ArrayList<>();
            for (Obj c : st.seed("categories")) {
                List<Obj> ch = new ArrayList<>();
                for (Obj x : c.<Obj>list("children")) ch.add(Obj.of("categoryId", x.s("id"), "categoryName", x.s("goodsClassName"), "categoryImage", x.s("pic")));
                l.add(Obj.of("categoryId", c.s("id"), "categoryName", c.s("goodsClassName"), "categoryImage", c.s("pic"), "childCategories", ch));
            }
            return l;
        });
        srv.on("api/category/topics", r -> {
            List<Obj> l = new ArrayList<>();
            for (Obj g : st.seed("goods")) if (inCategory(st, g, r.s("categoryId"))) l.add(goodsView(st, g));
            return l;
        });
        srv.on("api/category/search", r -> {
            List<Obj> gs = new ArrayList<>();
            String kw = r.s("keyword"), cat = r.s("categoryId");
            Obj coupon = st.find("coupons", "couponId", r.s("couponId"));
            // a coupon the user holds (MyCouponDto couponId is its own id) stands for its seed coupon
            Obj u = r.userOrNull();
            if (coupon == null && u != null)
                for (Obj c : u.<Obj>list("coupons")) if (c.s("id").equals(r.s("couponId"))) coupon = st.find("coupons", "couponId", c.s("couponId"));
            for (Obj g : st.seed("goods")) {
                if (kw != null && !g.s("goodsName").contains(kw) && !g.s("goodsSellDesc").contains(kw)) continue;
                if (cat != null && !inCategory(st, g, cat)) continue;
                if (r.l("storeId", 0) > 0 && r.l("storeId", 0) != g.l("storeId")) continue;
                if (coupon != null && coupon.l("storeId") > 0 && coupon.l("storeId") != g.l("storeId")) continue;
                if (r.s("priceLowest") != null && g.d("storePrice") < r.d("priceLowest")) continue;
                if (r.s("priceHighest") != null && g.d("storePrice") > r.d("priceHighest")) continue;
                gs.add(g);
            }
            String sort = r.s("sort");
            if ("sale".equals(sort) || r.s("hotGoods") != null) gs.sort(Comparator.comparingDouble(g -> -g.d("saleNum")));
            if ("priceAsc".equals(sort)) gs.sort(Comparator.comparingDouble(g -> g.d("storePrice")));
            if ("priceDesc".equals(sort)) gs.sort(Comparator.comparingDouble(g -> -g.d("storePrice")));
            List<Obj> l = new ArrayList<>();
            for (Obj g : State.page(gs, r.page(), 10)) l.add(goodsView(st, g));
            return l;
        });
        srv.on("api/category/favGoods", r -> {
            Obj u = r.user();
            Obj g = st.goods(r.need("goodsId", "商品不存在"));
            if (g == null) throw new Fail("商品不存在");
            if (u.<Obj>list("favs").removeIf(x -> x.s("goodsId").equals(g.s("goodsId")))) return "取消收藏";
            u.<Obj>list("favs").add(0, Obj.of("favId", String.valueOf(st.nextId()), "goodsId", g.s("goodsId")));
            return "收藏成功";
        });

        // ---------- activities ----------
        srv.on("api/activity/goodsDetailCoupon", r -> {
            Obj g = st.goods(r.s("goodsId"));
            Obj u = r.userOrNull();
            List<Obj> l = new ArrayList<>();
            if (g != null) for (Obj c : st.seed("coupons")) if (c.l("storeId") == 0 || c.l("storeId") == g.l("storeId")) l.add(couponListView(c, u));
            return l;
        });
        srv.on("api/activity/addRemindMsg", r -> {
            Obj u = r.user();
            Obj a = st.find("activities", "activityId", r.need("activityId", "活动不存在"));
            if (a == null) throw new Fail("活动不存在");
            String key = a.s("activityId") + ":" + r.s("goodsId");
            if (!u.<String>list("reminds").contains(key)) u.<String>list("reminds").add(key);
            st.message(u, 1, "活动提醒", a.s("activityTitle") + " 将于 " + a.s("startTime") + " 开始");
            return Obj.of("result", 1);
        });
        srv.on("api/activity/groupList", r -> groups(st, r.s("goodsId")));
        srv.on("api/activity/getGroupMembers", r -> {
            String gid = r.need("groupOrderId", "拼团不存在");
            List<Obj> l = new ArrayList<>();
            Obj first = null;
            for (Obj o : st.orders)
                if (gid.equals(o.s("groupOrderId")) && o.i("orderState") >= 15) {
                    Obj m = st.userById(o.l("memberId"));
                    if (first == null) first = o;
                    l.add(Obj.of("memberId", m.s("id"), "nickName", m.s("nickName"), "headImgsUrl", m.s("avatar"), "isMainMember", l.isEmpty(),
                            "mainMember", l.isEmpty() ? 1 : 0, "isEmpty", false, "groupOrderId", gid));
                }
            if (first == null) throw new Fail("拼团不存在");
            Obj og = first.<Obj>list("goods").get(0);
            for (Obj m : l) m.with("storeId", first.l("storeId"), "activityId", og.s("activityId"), "activityGoodsId", og.s("activityGoodsId"),
                    "activityGoodsSpecId", og.s("activitySpecId"), "goodsId", og.s("goodsId"), "specId", og.s("specId"), "goodsType", 0);
            return l;
        });

        // ---------- cart ----------
        srv.on("api/cart/count", r -> {
            Obj u = r.userOrNull();
            return u == null ? Obj.of("carCount", 0, "messageCount", 0) : UserApis.counts(st, u);
        });
        srv.on("api/cart/add", r -> {
            Obj u = r.user();
            Obj item = cartItem(st, r, false);
            for (Obj c : u.<Obj>list("cart"))
                if (!c.b("buyNow") && same(c, item, "goodsId", "specId", "activitySpecId")) {
                    c.put("goodsNum", c.l("goodsNum") + item.l("goodsNum"));
                    checkStock(st, c);
                    return null;
                }
            u.<Obj>list("cart").add(item);
            return null;
        });
        srv.on("api/cart/list", r -> {
            Obj u = r.user();
            List<Obj> groups = new ArrayList<>();
            for (Obj c : u.<Obj>list("cart")) {
                if (c.b("buyNow")) continue;
                Obj s = st.store(c.s("storeId"));
                Obj grp = null;
                for (Obj x : groups) if (x.s("storeId").equals(c.s("storeId"))) grp = x;
                if (grp == null) groups.add(grp = Obj.of("storeId", c.s("storeId"), "describe", s.s("storeName"), "isInvalid", false, "mChildDtos", new ArrayList<>()));
                grp.<Obj>list("mChildDtos").add(cartView(st, c));
            }
            return groups;
        });
        srv.on("api/cart/updateNum", r -> {
            Obj c = cartRow(r.user(), r.need("cartId", "购物车商品不存在"));
            long n = r.l("goodsNum", 1);
            if (n < 1) throw new Fail("数量不能小于1");
            long old = c.l("goodsNum");
            c.put("goodsNum", n);
            try { checkStock(st, c); } catch (Fail e) { c.put("goodsNum", old); throw e; }
            return null;
        });
        srv.on("api/cart/delete", r -> {
            List<String> ids = List.of(r.need("cartIds", "请选择商品").split(","));
            r.user().<Obj>list("cart").removeIf(c -> ids.contains(c.s("cartId")));
            return null;
        });
        srv.on("api/cart/collect", r -> {
            Obj u = r.user();
            List<String> ids = List.of(r.need("cartIds", "请选择商品").split(","));
            for (Obj c : u.<Obj>list("cart"))
                if (ids.contains(c.s("cartId")) && u.<Obj>list("favs").stream().noneMatch(x -> x.s("goodsId").equals(c.s("goodsId"))))
                    u.<Obj>list("favs").add(0, Obj.of("favId", String.valueOf(st.nextId()), "goodsId", c.s("goodsId")));
            u.<Obj>list("cart").removeIf(c -> ids.contains(c.s("cartId")));
            return null;
        });
        srv.on("api/cart/buyNow", r -> {
            Obj u = r.user();
            Obj item = cartItem(st, r, true);
            u.<Obj>list("cart").removeIf(c -> c.b("buyNow"));
            u.<Obj>list("cart").add(item);
            return settle(st, u, List.of(item), r.s("couponId"), r.s("addressId"), false);
        });
        srv.on("api/cart/checkout", r -> {
            Obj u = r.user();
            return settle(st, u, cartRows(u, r.s("cartIds")), r.s("couponId"), r.s("addressId"), false);
        });
        srv.on("api/cart/getCoupons", r -> {
            Obj u = r.user();
            List<Obj> goods = new ArrayList<>();
            try {
                for (var e : com.google.gson.JsonParser.parseString(r.need("goodsJson", "请选择商品")).getAsJsonArray()) {
                    var o = e.getAsJsonObject();
                    Obj g = st.goods(o.get("goodsId").getAsString());
                    if (g != null) goods.add(Obj.of("storeId", g.l("storeId"), "amount", o.has("goodsAmount") ? o.get("goodsAmount").getAsDouble() : 0));
                }
            } catch (RuntimeException e) {
                if (e instanceof Fail) throw e;
                throw new Fail("商品参数错误");
            }
            List<Obj> l = new ArrayList<>();
            for (Obj c : u.<Obj>list("coupons")) {
                Obj seed = st.find("coupons", "couponId", c.s("couponId"));
                if (UserApis.couponState(c) != 1 || seed == null) continue;
                double amount = 0;
                for (Obj g : goods) if (seed.l("storeId") == 0 || seed.l("storeId") == g.l("storeId")) amount += g.d("amount");
                if (amount > 0 && amount >= seed.d("limitWhere"))
                    l.add(Obj.of("couponId", c.s("id"), "activityId", seed.s("couponId"), "couponName", seed.s("activityTitle"),
                            "couponType", 1, "couponAmount", seed.d("couponValue")));
            }
            return l;
        });
        srv.on("api/cart/saveInvoce", r -> {
            Obj u = r.user();
            String title = r.s("ticketType") != null && r.i("ticketType", 0) == 2 && r.s("companyName") != null ? r.s("companyName") : r.s("title");
            if (title == null) throw new Fail("请输入发票抬头");
            Obj inv = Obj.of("id", st.nextId(), "ticketType", r.i("ticketType", 1), "invoceType", r.i("invoceType", 1), "title", title,
                    "taxNo", r.s("taxNo"), "phone", r.s("phone"), "email", r.s("email"), "applyTime", State.now());
            if (r.s("orderId") != null) {
                Obj o = OrderApis.order(st, u, r.s("orderId"));
                if (o.i("orderState") < 20) throw new Fail("订单未支付，不能开票");
                if (o.get("invoiceId") != null) throw new Fail("该订单已申请发票");
                o.put("invoiceId", inv.l("id"));
            }
            u.<Obj>list("invoices").add(inv);
            return inv.l("id");
        });
    }

    // ---------- views and helpers ----------

    /** 10 not started, 20 running, 30 ended */
    static int status(Obj a) {
        long now = System.currentTimeMillis();
        return now < a.l("startMs") ? 10 : now < a.l("endMs") ? 20 : 30;
    }

    /** the activity goods entry of a goods in an activity not yet ended (with "activity" set to its activity) */
    static Obj activityGoods(State st, Object goodsId, Object activityId) {
        for (Obj a : st.seed("activities")) {
            if (status(a) == 30 || activityId != null && !String.valueOf(activityId).equals(a.s("activityId"))) continue;
            for (Obj ag : a.<Obj>list("goods")) if (ag.s("goodsId").equals(String.valueOf(goodsId))) return ag.copy().with("activity", a);
        }
        return null;
    }

    static Obj activitySpec(Obj ag, Object specId) {
        if (ag == null) return null;
        for (Obj s : ag.<Obj>list("specs")) if (s.s("specId").equals(String.valueOf(specId)) || s.s("activitySpecId").equals(String.valueOf(specId))) return s;
        return null;
    }

    static List<Obj> section(State st, String name) {
        List<Obj> l = new ArrayList<>();
        for (Obj g : st.seed("goods")) if (g.<String>list("sections").contains(name)) l.add(goodsView(st, g));
        return l;
    }

    static boolean inCategory(State st, Obj g, String cat) {
        if (cat == null || cat.equals(g.s("gcId"))) return true;
        for (Obj c : st.seed("categories"))
            if (c.s("id").equals(cat)) for (Obj x : c.<Obj>list("children")) if (x.s("id").equals(g.s("gcId"))) return true;
        return false;
    }

    /** one goods in a list (GoodsDto, IndexDto.InfoBean, RecommendProducts) */
    static Obj goodsView(State st, Obj g) {
        long stock = 0;
        for (Obj s : g.<Obj>list("specs")) stock += s.l("stock");
        Obj v = Obj.of("id", g.s("goodsId"), "goodsId", g.s("goodsId"), "goodsName", g.s("goodsName"), "name", g.s("goodsName"),
                "goodsImage", g.s("goodsImage"), "pic", g.s("goodsImage"), "storePrice", g.d("storePrice"), "goodsPrice", g.d("storePrice"),
                "marketPrice", g.d("marketPrice"), "saleNum", g.l("saleNum"), "goodsSellDesc", g.s("goodsSellDesc"), "tagList", g.list("tagList"),
                "isJdGoods", g.l("isJdGoods"), "goodsType", g.l("goodsType"), "inventoryNum", stock, "showGoods", 1, "storeId", g.l("storeId"),
                "specInfo", g.<Obj>list("specs").get(0).s("specInfo"));
        Obj ag = activityGoods(st, g.s("goodsId"), null);
        if (ag != null) {
            Obj a = ag.o("activity"), s = ag.<Obj>list("specs").get(0);
            v.with("activityId", a.s("activityId"), "activityType", a.l("activityType"), "activityPrice", s.d("activityPrice"),
                    "singlePrice", s.get("singlePrice"), "isGroup", a.l("activityType") == 30, "groupPartner", a.get("groupPartner"));
        }
        return v;
    }

    static Obj goodsDetail(State st, ShopServer.Req r) {
        Obj g = st.goods(r.need("goodsId", "商品不存在"));
        if (g == null) throw new Fail("商品不存在");
        Obj u = r.userOrNull();
        if (u != null) {
            u.<Obj>list("browse").removeIf(b -> b.s("goodsId").equals(g.s("goodsId")));
            u.<Obj>list("browse").add(0, Obj.of("goodsId", g.s("goodsId"), "time", System.currentTimeMillis(), "day", State.today()));
        }
        Obj store = st.store(g.s("storeId"));
        Obj ag = activityGoods(st, g.s("goodsId"), r.s("activityId"));
        Obj act = ag == null ? null : ag.o("activity");
        List<Obj> products = new ArrayList<>(), values = new ArrayList<>();
        long stock = 0, actSold = 0, actStock = 0;
        for (Obj s : g.<Obj>list("specs")) {
            values.add(Obj.of("specValueId", s.s("specId"), "specValueName", s.s("specInfo")));
            Obj p = Obj.of("specId", s.s("specId"), "specValueIds", s.s("specId"), "specInfo", s.s("specInfo"), "specImage", g.s("goodsImage"),
                    "goodsPrice", s.d("goodsPrice"), "marketPrice", s.d("marketPrice"), "stock", s.l("stock"));
            Obj as = activitySpec(ag, s.s("specId"));
            if (as != null) {
                p.with("activityPrice", as.d("activityPrice"), "singlePrice", as.get("singlePrice"), "stock", as.l("stock"),
                        "activityGoodsId", ag.s("activityGoodsId"), "activitySkuId", as.s("activitySpecId"));
                actStock += as.l("stock");
                actSold += as.l("sold");
            }
            stock += p.l("stock");
            products.add(p);
        }
        List<Obj> evs = new ArrayList<>();
        for (Obj e : evaluations(st)) if (e.s("goodsId").equals(g.s("goodsId"))) evs.add(evaluateView(e));
        int good = 0;
        for (Obj e : evs) if (e.i("scores") >= 4) good++;
        List<Obj> rec = new ArrayList<>();
        for (Obj x : st.seed("goods")) if (x != g && x.s("gcId").equals(g.s("gcId")) || x.s("storeId").equals(g.s("storeId")) && x != g) rec.add(goodsView(st, x));
        boolean fav = u != null && u.<Obj>list("favs").stream().anyMatch(x -> x.s("goodsId").equals(g.s("goodsId")));
        Obj info = Obj.of("goodsId", g.s("goodsId"), "goodsName", g.s("goodsName"), "goodsImage", g.s("goodsImage"), "goodsBanner", g.list("goodsBanner"),
                "goodsVedio", g.s("goodsVedio"), "mobileBody", g.s("mobileBody"), "goodsType", g.l("goodsType"), "goodsShow", 1, "storeId", g.l("storeId"),
                "storeName", store.s("storeName"), "storeImg", store.s("logo"), "storePrice", g.d("storePrice"), "freightAmount", g.d("freightAmount"),
                "refundType", g.l("refundType"), "saleNum", g.l("saleNum"), "stock", ag != null ? actStock + actSold : stock, "maxNumBuy", g.l("maxNumBuy"),
                "favGoods", fav ? 1 : 0, "countEvaluate", evs.size(), "praiseDegree", evs.isEmpty() ? "100" : String.valueOf(good * 100 / evs.size()),
                "evaluateVos", evs.size() > 2 ? evs.subList(0, 2) : evs, "specItemList", List.of(Obj.of("specName", g.<Obj>list("specItemList").get(0).s("name"), "specValues", values)),
                "products", products, "recommendProducts", rec);
        Obj res = Obj.of("goodsDetailInfo", info);
        if (act != null) {
            Obj p0 = products.get(0);
            info.with("activityPrice", p0.get("activityPrice"), "singlePrice", p0.get("singlePrice"), "activityGoodsId", ag.s("activityGoodsId"),
                    "activitySaleNum", actSold);
            int status = status(act);
            long left = (status == 10 ? act.l("startMs") : act.l("endMs")) - System.currentTimeMillis();
            res.put("activityInfo", Obj.of("activityId", act.s("activityId"), "activityTitle", act.s("activityTitle"), "activityType", act.l("activityType"),
                    "activityStatus", status, "startTime", act.s("startTime"), "times", left / 1000,
                    "isRemind", u != null && u.<String>list("reminds").contains(act.s("activityId") + ":" + g.s("goodsId")) ? 1 : 0));
            if (act.l("activityType") == 30) res.put("groupList", groups(st, g.s("goodsId")));
        }
        return res;
    }

    /** open groups of a group-buy goods (OrderMemberResult) */
    static List<Obj> groups(State st, String goodsId) {
        List<Obj> l = new ArrayList<>();
        for (Obj o : st.orders) {
            if (o.get("groupOrderId") == null || o.i("orderState") != 15 || !o.<Obj>list("goods").get(0).s("goodsId").equals(goodsId)) continue;
            if (l.stream().anyMatch(x -> x.s("groupOrderId").equals(o.s("groupOrderId")))) continue;
            Obj m = st.userById(o.l("memberId"));
            Obj a = st.find("activities", "activityId", o.<Obj>list("goods").get(0).s("activityId"));
            l.add(Obj.of("groupOrderId", o.s("groupOrderId"), "nickName", m.s("nickName"), "headImgsUrl", m.s("avatar"),
                    "diffNum", Math.max(0, o.i("groupPartner") - Pages.groupCount(st, o.s("groupOrderId"))),
                    "times", a == null ? 0 : Math.max(0, a.l("endMs") - System.currentTimeMillis())));
        }
        return l;
    }

    static List<Obj> evaluations(State st) {
        List<Obj> l = new ArrayList<>();
        for (Obj u : st.users) l.addAll(u.list("evaluations"));
        l.sort(Comparator.comparing(e -> e.s("createTime"), Comparator.reverseOrder()));
        return l;
    }

    /** GoodsEvaluateDto / GoodsDetailsDto.EvaluateDto / EvaluationDetailDto */
    static Obj evaluateView(Obj e) {
        return Obj.of("id", e.s("id"), "memberName", e.s("memberName"), "memberAvatar", e.s("memberAvatar"), "content", e.s("comment"),
                "createTime", e.s("createTime"), "scores", e.i("goodsScore"), "gevalImage", e.s("img"), "specInfo", e.s("specInfo"), "reply", e.s("reply"));
    }

    static Obj couponListView(Obj c, Obj u) {
        boolean got = u != null && u.<Obj>list("coupons").stream().anyMatch(x -> x.s("couponId").equals(c.s("couponId")));
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + c.l("days") * 86400_000L));
        return Obj.of("id", c.s("couponId"), "activityTitle", c.s("activityTitle"), "couponValue", c.s("couponValue"),
                "limitWhere", "满" + c.s("limitWhere") + "元可用", "subTitle", c.s("subTitle"), "startDate", State.today(), "endDate", end, "isGet", got);
    }

    /** a coupon the user holds (MyCouponDto.CouponDto) */
    static Obj couponView(State st, Obj c) {
        Obj seed = st.find("coupons", "couponId", c.s("couponId"));
        Obj store = seed == null ? null : st.store(seed.s("storeId"));
        return Obj.of("couponId", c.s("id"), "couponName", seed.s("activityTitle"), "couponType", 1, "couponAmount", seed.s("couponValue"),
                "useLimit", "满" + seed.s("limitWhere") + "元可用", "useScope", store == null ? "全场通用" : "限" + store.s("storeName") + "使用",
                "startTime", c.s("startDate"), "endTime", c.s("endDate"));
    }

    static void takeCoupon(State st, Obj u, String couponId) {
        Obj c = st.find("coupons", "couponId", couponId);
        if (c == null) throw new Fail("优惠券不存在");
        for (Obj x : u.<Obj>list("coupons")) if (x.s("couponId").equals(couponId)) throw new Fail("您已领取过该优惠券");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        u.<Obj>list("coupons").add(Obj.of("id", String.valueOf(st.nextId()), "couponId", c.s("couponId"), "used", false, "startDate", State.now(),
                "endDate", f.format(new Date(System.currentTimeMillis() + c.l("days") * 86400_000L))));
    }

    static boolean same(Obj a, Obj b, String... keys) {
        for (String k : keys) if (!String.valueOf(a.get(k)).equals(String.valueOf(b.get(k)))) return false;
        return true;
    }

    /** a cart row from the request's goodsId/specId/activity*, count */
    static Obj cartItem(State st, ShopServer.Req r, boolean buyNow) {
        Obj g = st.goods(r.need("goodsId", "商品不存在"));
        if (g == null) throw new Fail("商品不存在");
        Obj spec = st.spec(g, r.s("specId"));
        if (spec == null) throw new Fail("请选择商品规格");
        long n = r.l("count", 1);
        if (n < 1) throw new Fail("购买数量不能小于1");
        Obj c = Obj.of("cartId", String.valueOf(st.nextId()), "goodsId", g.s("goodsId"), "specId", spec.s("specId"), "storeId", g.s("storeId"),
                "goodsNum", n, "buyNow", buyNow);
        Obj ag = activityGoods(st, g.s("goodsId"), r.s("activityId"));
        Obj as = activitySpec(ag, r.s("activitySpecId") != null ? r.s("activitySpecId") : spec.s("specId"));
        if (as != null && (r.s("activityId") != null || r.s("activitySpecId") != null)) {
            Obj a = ag.o("activity");
            if (status(a) != 20) throw new Fail("活动未开始");
            c.with("activityId", a.s("activityId"), "activityGoodsId", ag.s("activityGoodsId"), "activitySpecId", as.s("activitySpecId"));
            if (a.l("activityType") == 30) {
                int gt = r.i("groupType", 1);
                c.with("groupType", r.s("groupOrderId") != null ? 3 : gt, "groupOrderId", r.s("groupOrderId"), "groupPartner", a.l("groupPartner"));
            }
        }
        checkStock(st, c);
        return c;
    }

    static void checkStock(State st, Obj c) {
        if (c.l("goodsNum") > stock(st, c)) throw new Fail("库存不足");
    }

    /** the stock that applies to a cart row */
    static long stock(State st, Obj c) {
        Obj g = st.goods(c.s("goodsId"));
        if (c.get("activitySpecId") != null) {
            Obj as = activitySpec(activityGoods(st, c.s("goodsId"), c.s("activityId")), c.s("activitySpecId"));
            if (as != null) return as.l("stock");
        }
        Obj s = g == null ? null : st.spec(g, c.s("specId"));
        return s == null ? 0 : s.l("stock");
    }

    /** unit price of a cart row: activity price while the activity runs (single price for a single group-buy purchase) */
    static double unitPrice(State st, Obj c) {
        Obj g = st.goods(c.s("goodsId"));
        Obj spec = st.spec(g, c.s("specId"));
        if (c.get("activitySpecId") != null) {
            Obj ag = activityGoods(st, c.s("goodsId"), c.s("activityId"));
            Obj as = activitySpec(ag, c.s("activitySpecId"));
            if (as != null && status(ag.o("activity")) == 20)
                return c.i("groupType") == 1 && as.get("singlePrice") != null ? as.d("singlePrice") : as.d("activityPrice");
        }
        return spec.d("goodsPrice");
    }

    /** one cart row for the cart screen (SCChildDto) */
    static Obj cartView(State st, Obj c) {
        Obj g = st.goods(c.s("goodsId"));
        Obj spec = st.spec(g, c.s("specId"));
        double unit = unitPrice(st, c);
        Obj v = Obj.of("cartId", c.s("cartId"), "goodsId", c.s("goodsId"), "specId", c.s("specId"), "specInfo", spec.s("specInfo"),
                "goodsName", g.s("goodsName"), "goodsImage", g.s("goodsImage"), "storePrice", spec.d("goodsPrice"), "marketPrice", spec.d("marketPrice"),
                "goodsNum", c.l("goodsNum"), "maxNum", stock(st, c), "goodsPayPrice", (int) Math.round(unit), "goodsPayAmount", State.money(unit * c.l("goodsNum")),
                "itemTotalNum", c.l("goodsNum"), "normalNum", c.l("goodsNum"), "storeId", c.s("storeId"), "activityEnable", false, "promoPrice", 0);
        if (c.get("activityId") != null) {
            Obj a = st.find("activities", "activityId", c.s("activityId"));
            v.with("activityId", c.s("activityId"), "activityGoodsId", c.s("activityGoodsId"), "activitySpecId", c.s("activitySpecId"),
                    "activityType", a.l("activityType"), "activityName", a.s("activityTitle"), "activityTitle", a.s("activityTitle"),
                    "activityEnable", status(a) == 20, "activityPrice", unit, "promoPrice", (int) Math.round((spec.d("goodsPrice") - unit) * c.l("goodsNum")),
                    "groupPartner", a.l("groupPartner"));
        }
        return v;
    }

    static Obj cartRow(Obj u, String id) {
        for (Obj c : u.<Obj>list("cart")) if (c.s("cartId").equals(id)) return c;
        throw new Fail("购物车商品不存在");
    }

    static List<Obj> cartRows(Obj u, String ids) {
        if (ids == null) throw new Fail("购物车为空");
        List<Obj> l = new ArrayList<>();
        for (String id : ids.split(",")) if (!id.isEmpty()) l.add(cartRow(u, id.trim()));
        if (l.isEmpty()) throw new Fail("购物车为空");
        return l;
    }

    /** the checkout of some cart rows (CheckoutDto), with "stores" holding per-store sums for submitOrder */
    static Obj settle(State st, Obj u, List<Obj> rows, String couponId, String addressId, boolean usePoints) {
        if (rows.isEmpty()) throw new Fail("购物车为空");
        List<Obj> stores = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        double total = 0, promo = 0, shipping = 0;
        for (Obj c : rows) {
            checkStock(st, c);
            ids.add(c.s("cartId"));
            Obj g = st.goods(c.s("goodsId"));
            Obj spec = st.spec(g, c.s("specId"));
            double unit = unitPrice(st, c), amount = State.money(unit * c.l("goodsNum"));
            Obj grp = null;
            for (Obj x : stores) if (x.s("storeId").equals(c.s("storeId"))) grp = x;
            if (grp == null) {
                stores.add(grp = Obj.of("storeId", c.s("storeId"), "storeName", st.store(c.s("storeId")).s("storeName"), "cartItemResultList", new ArrayList<>(),
                        "amount", 0.0, "shipping", 0.0));
            }
            grp.<Obj>list("cartItemResultList").add(Obj.of("cartId", c.s("cartId"), "goodsId", c.s("goodsId"), "specId", c.s("specId"),
                    "activityId", c.get("activityId"), "goodsName", g.s("goodsName"), "goodsImage", g.s("goodsImage"), "specInfo", spec.s("specInfo"),
                    "goodsNum", c.l("goodsNum"), "goodsPayPrice", unit, "goodsPayAmount", amount));
            grp.put("amount", State.money(grp.d("amount") + amount));
            grp.put("shipping", State.money(grp.d("shipping") + g.d("freightAmount")));
            total += amount;
            shipping += g.d("freightAmount");
            promo += (spec.d("goodsPrice") - unit) * c.l("goodsNum");
        }
        Obj res = Obj.of("cartIds", String.join(",", ids), "cartOrderVoList", stores, "orderTotalPrice", State.money(total),
                "shippingFee", State.money(shipping), "promoPrice", State.money(promo), "couponPrice", 0.0);
        // coupon: a coupon the user holds, unused, for these stores and over its threshold
        if (couponId != null && !couponId.isEmpty()) {
            Obj held = null;
            for (Obj c : u.<Obj>list("coupons")) if (c.s("id").equals(couponId)) held = c;
            if (held == null || UserApis.couponState(held) != 1) throw new Fail("优惠券不可用");
            Obj seed = st.find("coupons", "couponId", held.s("couponId"));
            Obj best = null;
            for (Obj grp : stores)
                if ((seed.l("storeId") == 0 || seed.s("storeId").equals(grp.s("storeId"))) && grp.d("amount") >= seed.d("limitWhere")
                        && (best == null || grp.d("amount") > best.d("amount"))) best = grp;
            if (best == null) throw new Fail("未满足优惠券使用条件");
            double v = Math.min(seed.d("couponValue"), best.d("amount"));
            best.with("couponId", held.s("id"), "coupon", v);
            res.with("couponName", seed.s("activityTitle"), "couponPrice", v, "couponId", held.s("id"));
        }
        double goodsAfter = total - res.d("couponPrice");
        long points = Math.min(u.l("points"), (long) Math.floor(goodsAfter * 0.1 * 100));
        double pointsPrice = points / 100.0;
        res.with("totalPoint", u.l("points"), "rewardPoint", points, "rewardPointPrice", State.money(pointsPrice),
                "orderAmount", State.money(goodsAfter + shipping - (usePoints ? pointsPrice : 0)));
        Obj a = null;
        for (Obj x : u.<Obj>list("addresses")) if (x.s("addressId").equals(addressId) || addressId == null && x.i("isDefaul") == 1) a = x;
        if (a == null && addressId == null && !u.<Obj>list("addresses").isEmpty()) a = u.<Obj>list("addresses").get(0);
        if (a != null) res.put("address", a.pick("addressId", "name", "mobPhone", "areaInfo", "address"));
        return res;
    }
}
