// Stand-in for the app's shop server: sign-up and login (AuthApi) and the user's own data (UserApi):
// profile, addresses, files, wallet, bank cards, points, passwords, messages, favourites, fans, applications.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer.Fail;

class UserApis {

    static void register(ShopServer srv) {
        State st = srv.st;

        // ---------- auth ----------
        srv.on("api/auth/getCode", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            // code types: 1 register, 2 forgotten password, 3 pay password, 4 bind a third-party account
            if (r.i("codeType", 0) == 1 && st.userByAccount(mobile) != null) throw new Fail("该手机号已注册");
            if (r.i("codeType", 0) == 2 && st.userByAccount(mobile) == null) throw new Fail("该手机号未注册");
            st.code(mobile);
            return null;
        });
        srv.on("api/auth/getCodeEmail", r -> {
            String email = r.need("email", "请输入邮箱");
            if (!email.contains("@")) throw new Fail("邮箱格式不正确");
            if (r.i("codeType", 0) == 1 && st.userByAccount(email) != null) throw new Fail("该邮箱已注册");
            st.code(email);
            return null;
        });
        srv.on("api/auth/msgCheck", r -> {
            st.checkCode(r.s("mobile") != null ? r.s("mobile") : r.s("email"), r.s("code"));
            return null;
        });
        srv.on("api/auth/login", r -> {
            Obj u = st.userByAccount(r.need("mobile", "请输入手机号"));
            if (u == null) throw new Fail("账号不存在");
            if (!u.s("password").equals(r.s("password"))) throw new Fail("密码错误");
            return login(st, u);
        });
        srv.on("api/auth/socialLogin", r -> {
            String openId = r.need("openId", "授权失败");
            for (Obj u : st.users) if (u.o("bind").containsValue(openId)) return login(st, u);
            throw new Fail(40006, "该账号未绑定手机号");
        });
        srv.on("api/auth/register", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            String pwd = r.need("password", "请输入密码");
            if (pwd.length() < 6 || pwd.length() > 16) throw new Fail("密码长度为6-16位");
            Obj old = st.userByAccount(mobile);
            if (old != null && r.s("openId") == null) throw new Fail("该手机号已注册");
            st.checkCode(mobile, r.s("code"));
            st.codes.remove(mobile);
            if (old != null) {
                // a registered phone binding a third-party account
                old.o("bind").put(socialBindKey(r.i("type", 0)), r.s("openId"));
                return login(st, old);
            }
            Obj u = st.ensureUser(Obj.of("id", st.nextId(), (mobile.contains("@") ? "email" : "mobile"), mobile, "password", pwd));
            if (r.s("openId") != null) u.o("bind").put(socialBindKey(r.i("type", 0)), r.s("openId"));
            for (Obj up : st.users) if (r.s("inviteCode") != null && r.s("inviteCode").equalsIgnoreCase(up.s("inviteCode"))) u.put("upperId", up.l("id"));
            st.users.add(u);
            st.message(u, 1, "注册成功", "欢迎加入，祝您购物愉快！");
            return login(st, u);
        });
        srv.on("api/auth/resetPassword", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            Obj u = st.userByAccount(mobile);
            if (u == null) throw new Fail("账号不存在");
            st.checkCode(mobile, r.s("code"));
            st.codes.remove(mobile);
            u.put("password", r.need("password", "请输入密码"));
            return null;
        });

        // ---------- profile ----------
        srv.on("api/user/profile", r -> {
            Obj u = r.user();
            return Obj.of("nickName", u.s("nickName"), "avatar", u.s("avatar"), "birthday", u.s("birthday"), "mobile", u.s("mobile"),
                    "sex", u.i("sex"), "sign", u.s("sign"), "truename", u.s("truename"), "trueId", u.s("idcard"),
                    "isTrue", u.s("idcard") != null, "isInstallTrue", u.get("levelId") != null ? 1 : 0, "installerLevel", levelName(st, u));
        });
        srv.on("api/user/personCenter", r -> {
            Obj u = r.user();
            Obj c = counts(st, u);
            return c.with("nickname", u.s("nickName"), "avatar", u.s("avatar"), "points", u.l("points"), "balance", u.d("balance"),
                    "serverPhone", st.data.s("serverPhone"), "taxRay", 0, "distCode", u.s("inviteCode"), "vipState", u.i("vipState"),
                    "isInstallTrue", u.get("levelId") != null ? 1 : 0, "installerLevel", levelName(st, u),
                    "installerCode", u.get("levelId") != null ? u.s("inviteCode") : null);
        });
        srv.on("api/user/updateProfile", r -> {
            Obj u = r.user();
            for (String k : new String[]{"nickName", "truename", "birthday", "sign", "avatar"}) if (r.s(k) != null) u.put(k, r.s(k));
            if (r.s("sex") != null) u.put("sex", r.l("sex", 0));
            return null;
        });
        srv.on("api/common/upload", r -> {
            if (r.files.isEmpty()) throw new Fail("请选择文件");
            String part = r.files.containsKey("file") ? "file" : r.files.keySet().iterator().next();
            String fn = r.fileNames.get(part);
            String ext = fn != null && fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".png";
            String name = "up-" + st.nextId() + (ext.matches("\\.\\w{1,5}") ? ext : ".png");
            st.files.put(name, r.files.get(part));
            return Obj.of("result", "/files/" + name, "url", "/files/" + name, "fileName", name);
        });
        srv.on("api/common/areaList", r -> {
            String parent = r.s("parentId") == null ? "0" : r.s("parentId");
            List<Obj> l = "0".equals(parent) ? st.seed("regions") : null;
            if (l == null) { Obj p = findRegion(st.seed("regions"), parent); l = p == null ? new ArrayList<>() : p.list("children"); }
            List<Obj> out = new ArrayList<>();
            for (Obj a : l) out.add(Obj.of("areaId", a.s("id"), "areaName", a.s("name")));
            return out;
        });
        srv.on("api/common/appVersion", r -> st.data.o("version"));
        srv.on("api/helpCentre/articleList", r -> {
            List<Obj> l = new ArrayList<>();
            for (Obj a : st.seed("articles"))
                if (r.s("docType") == null || a.i("docType") == r.i("docType", 0)) l.add(a.pick("id", "docTitle"));
            return Obj.of("articleList", l);
        });
        srv.on("api/helpCentre/feedback", r -> {
            Obj u = r.user();
            st.data.<Obj>list("feedbacks").add(Obj.of("memberId", u.l("id"), "content", r.need("content", "请输入反馈内容"), "createTime", State.now()));
            return null;
        });

        // ---------- addresses ----------
        srv.on("api/address/addressList", r -> Obj.of("addressList", r.user().<Obj>list("addresses")));
        srv.on("api/address/addressDetail", r -> {
            Obj a = address(r.user(), r.s("addressId"));
            return a.copy().with("isDefault", a.i("isDefaul"));
        });
        srv.on("api/address/deleteAddress", r -> {
            Obj u = r.user();
            u.<Obj>list("addresses").remove(address(u, r.s("addressId")));
            return null;
        });
        srv.on("api/address/setDefaultAddress", r -> {
            Obj u = r.user();
            Obj a = address(u, r.s("addressId"));
            for (Obj x : u.<Obj>list("addresses")) x.put("isDefaul", x == a ? 1 : 0);
            return null;
        });
        srv.on("api/address/saveOrUpdateAddress", r -> {
            Obj u = r.user();
            List<Obj> list = u.list("addresses");
            Obj a = r.s("addressId") == null ? null : address(u, r.s("addressId"));
            if (a == null) { a = Obj.of("addressId", String.valueOf(st.nextId())); list.add(a); }
            String area = region(st, r.s("provinceId")) + region(st, r.s("cityId")) + region(st, r.s("areaId"));
            a.with("name", r.need("userName", "请输入收货人"), "mobPhone", r.need("phone", "请输入手机号"), "provinceId", r.s("provinceId"),
                    "cityId", r.s("cityId"), "areaId", r.s("areaId"), "areaInfo", area, "address", r.need("address", "请输入详细地址"),
                    "longitude", r.s("longitude"), "latitude", r.s("latitude"), "isDefaul", r.i("isDefault", 0));
            if (a.i("isDefaul") == 1 || list.size() == 1) for (Obj x : list) x.put("isDefaul", x == a ? 1 : 0);
            return null;
        });

        // ---------- binding, distribution, installer ----------
        // binds are kept under "0" WeChat, "2" QQ, "3" Weibo, "4" Alipay; the binding screen (BindThreeActivity) reads 0 as
        // not bound and sends its own types to unBindUser: 1 WeChat, 2 Weibo, 3 QQ, 6 Alipay
        srv.on("api/user/bindStatus", r -> {
            Obj b = r.user().o("bind");
            return Obj.of("bind_wechat", b.containsKey("0") ? 3 : 0, "bind_qq", b.containsKey("2") ? 5 : 0,
                    "bind_weibo", b.containsKey("3") ? 4 : 0, "bind_alipay", b.containsKey("4") ? 1 : 0);
        });
        srv.on("api/user/unBindUser", r -> {
            String key = switch (r.i("type", -1)) { case 1 -> "0"; case 2 -> "3"; case 3 -> "2"; case 6 -> "4"; default -> null; };
            if (key == null || r.user().o("bind").remove(key) == null) throw new Fail("未绑定该账号");
            return null;
        });
        srv.on("api/user/bindUser", r -> {
            Obj u = r.user();
            // the platform is the one whose id is sent
            String[][] ids = {{"0", "weichatOpenId"}, {"2", "qqOpenId"}, {"3", "weiboOpenId"}, {"4", "alipayId"}};
            String type = null, id = null;
            for (String[] k : ids) if (r.s(k[1]) != null) { type = k[0]; id = r.s(k[1]); }
            if (id == null) throw new Fail("绑定失败，授权信息为空");
            for (Obj o : st.users) if (o != u && o.o("bind").containsValue(id)) throw new Fail("该账号已被其他用户绑定");
            u.o("bind").put(type, id);
            return null;
        });
        srv.on("api/common/authZfb", r -> { r.user(); return "apiname=com.alipay.account.auth&app_id=stub&target_id=" + st.nextId(); });
        srv.on("api/wallet/bindAliUserId", r -> { r.user().o("bind").put("4", r.need("userId", "授权失败")); return null; });
        srv.on("api/wallet/bindWithDraw", r -> { Obj u = r.user(); u.o("bind").put("wx_withdraw", r.need("openId", "授权失败")); u.put("withState", true); return null; });
        srv.on("api/dist/getMemberDist", r -> {
            r.user();
            Obj m = st.userById(r.l("memberId", -1));
            if (m == null) throw new Fail("用户不存在");
            return Obj.of("memberName", m.s("nickName"), "pic", m.s("avatar"), "hasUpper", m.get("upperId") == null ? "0" : "1");
        });
        srv.on("api/dist/bindDistUser", r -> {
            Obj u = r.user();
            Obj m = st.userById(r.l("memberId", -1));
            if (m == null) throw new Fail("用户不存在");
            if (m == u) throw new Fail("不能绑定自己");
            if (m.get("upperId") != null) throw new Fail("该用户已有推荐人");
            m.put("upperId", u.l("id"));
            return null;
        });
        srv.on("api/user/myfans", r -> {
            Obj u = r.user();
            List<Obj> fans = new ArrayList<>();
            double total = 0;
            for (Obj f : st.users)
                if (f.get("upperId") != null && f.l("upperId") == u.l("id")) {
                    fans.add(Obj.of("memberId", f.s("id"), "memberDistId", f.s("id"), "memberPic", f.s("avatar"), "memberName", f.s("nickName"),
                            "memberType", memberType(f), "account", f.s("mobile"), "distLevel", f.get("levelId") != null ? f.l("levelId") : 0));
                    for (Obj d : distOrders(st, f)) total += d.d("amount");
                }
            return Obj.of("totalAmount", State.money(total), "personNum", fans.size(), "isSuperCoworker", u.get("levelId") != null ? 1 : 0,
                    "memberDistList", State.page(fans, r.page(), 10));
        });
        srv.on("api/user/distListDetail", r -> {
            Obj u = r.user();
            Obj f = st.userById(r.l("memberDistId", -1));
            if (f == null || f.get("upperId") == null || f.l("upperId") != u.l("id")) throw new Fail("粉丝不存在");
            double un = 0, done = 0;
            List<Obj> l = distOrders(st, f);
            for (Obj d : l) if (d.i("isSettled") == 1) done += d.d("amount"); else un += d.d("amount");
            return Obj.of("memberName", f.s("nickName"), "memberId", f.s("id"), "memberDistId", f.s("id"), "memberPic", f.s("avatar"),
                    "memberType", memberType(f), "unSettledAmount", State.money(un), "settledAmount", State.money(done),
                    "orderDistDetailLists", State.page(l, r.page(), 10));
        });
        srv.on("api/user/installerApplyStore", r -> {
            Obj u = r.user();
            u.put("storeApply", Obj.of("type", r.i("type", 0), "teamNum", r.i("teamNum", 0), "province", r.s("province"), "city", r.s("city"),
                    "area", r.s("area"), "isAcceptDeposit", r.i("isAcceptDeposit", 0), "uphone", r.s("uphone"), "idcard", r.s("idcard"),
                    "idcardFront", r.s("idcardFront"), "idcardBack", r.s("idcardBack"), "nowAddress", r.s("nowAddress"),
                    "refrencePhone", r.s("refrencePhone"), "status", 20, "createTime", State.now()));
            st.message(u, 1, "申请已提交", "您的申请已提交，请等待审核");
            return null;
        });
        srv.on("api/user/storeProgress", r -> {
            Obj a = r.user().o("storeApply");
            return a == null ? Obj.of("status", 10, "message", "") : Obj.of("status", a.i("status"), "message", a.s("message"));
        });
        srv.on("api/installer/getAllLevels", r -> st.seed("levels"));
        srv.on("api/installer/getLevel", r -> {
            Obj u = r.user();
            List<Obj> levels = st.seed("levels");
            Obj cur = st.find("levels", "id", u.get("levelId"));
            int idx = cur == null ? -1 : levels.indexOf(cur);
            Obj next = idx + 1 < levels.size() ? levels.get(idx + 1) : null;
            Obj apply = u.o("installerApply");
            return Obj.of("hasLevel", cur == null ? 0 : 1, "levelName", cur == null ? null : cur.s("name"), "levelId", u.s("levelId"),
                    "nextLevelId", next == null ? null : next.s("id"), "nextLevelName", next == null ? null : next.s("name"),
                    "isTop", next == null ? 1 : 0, "hasExam", apply == null ? 0 : 1, "state", apply == null ? 1 : apply.i("state"),
                    "message", apply == null ? "" : apply.s("message"));
        });
        srv.on("api/installer/applyInstaller", r -> {
            Obj u = r.user();
            String phone = r.need("telephone", "请输入手机号");
            st.checkCode(phone, r.s("code"));
            st.codes.remove(phone);
            Obj level = st.find("levels", "id", r.need("levelId", "请选择等级"));
            if (level == null) throw new Fail("等级不存在");
            // the stand-in approves at once: the user gets the level, the application is passed
            u.with("truename", r.need("trueName", "请输入真实姓名"), "idcard", r.need("idcard", "请输入身份证号"), "levelId", level.l("id"));
            u.put("installerApply", Obj.of("state", 1, "message", "审核通过", "levelId", level.l("id"), "idfront", r.s("idfront"),
                    "idback", r.s("idback"), "certPic", r.s("certPic"), "address", r.s("address"), "providerCode", r.s("providerCode")));
            st.message(u, 1, "安装商认证", "恭喜您成为" + level.s("name"));
            return "审核通过";
        });

        // ---------- wallet ----------
        srv.on("api/wallet/balanceDetail", r -> {
            Obj u = r.user();
            return Obj.of("balance", String.format("%.2f", u.d("balance")), "withState", u.b("withState"));
        });
        srv.on("api/wallet/balanceList", r -> {
            Obj u = r.user();
            List<Obj> l = new ArrayList<>();
            for (Obj w : u.<Obj>list("walletLogs"))
                if ((r.s("opType") == null || w.i("opType") == r.i("opType", 0)) && (r.s("lgType") == null || w.i("lgType") == r.i("lgType", 0)))
                    l.add(w);
            return Obj.of("balance", String.format("%.2f", u.d("balance")), "userWalletLogListResult", State.page(l, r.page(), 10));
        });
        srv.on("api/common/getBanks", r -> st.seed("banks"));
        srv.on("api/wallet/getMemberBankList", r -> r.user().list("banks"));
        srv.on("api/wallet/removeMemberBank", r -> {
            Obj u = r.user();
            if (!u.<Obj>list("banks").removeIf(b -> b.s("id").equals(r.s("bankId")))) throw new Fail("银行卡不存在");
            return null;
        });
        srv.on("api/wallet/addMemberBank", r -> {
            Obj u = r.user();
            String no = r.need("bankNo", "请输入银行卡号").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            for (Obj b : u.<Obj>list("banks")) if (no.equals(b.s("bankNo"))) throw new Fail("该银行卡已添加");
            u.<Obj>list("banks").add(Obj.of("id", String.valueOf(st.nextId()), "memberId", u.s("id"), "trueName", r.need("trueName", "请输入持卡人姓名"),
                    "bankNo", no, "bankName", r.need("bankName", "请选择银行"), "bankSubName", r.s("bankSubName")));
            return u.list("banks");
        });
        srv.on("api/wallet/withdraws", r -> {
            Obj u = r.user();
            double amount = r.d("amount");
            if (amount <= 0) throw new Fail("请输入提现金额");
            if (amount > u.d("balance")) throw new Fail("余额不足");
            String to;
            // pdcType: 1 Alipay, 2 bank card, 3 WeChat
            if (r.i("pdcType", 0) == 2) {
                Obj bank = null;
                for (Obj b : u.<Obj>list("banks")) if (b.s("id").equals(r.s("memberBankId"))) bank = b;
                if (bank == null) throw new Fail("请选择银行卡");
                to = bank.s("bankName") + "(" + bank.s("bankNo").substring(bank.s("bankNo").length() - 4) + ")";
            } else {
                boolean wx = r.i("pdcType", 0) == 3;
                if (wx ? !u.b("withState") : !u.o("bind").containsKey("4")) throw new Fail("请先绑定提现账户");
                to = wx ? "微信" : "支付宝";
            }
            st.addBalance(u, -amount, 3, "提现到" + to);
            st.message(u, 1, "提现申请", "您申请提现 " + String.format("%.2f", amount) + " 元到" + to + "，预计1-3个工作日到账");
            return "提现申请已提交";
        });
        srv.on("api/common/genPaysn", r -> {
            Obj u = r.user();
            String sn = "P" + System.currentTimeMillis() + st.nextId();
            st.pays.put(sn, Obj.of("memberId", u.l("id"), "paid", false));
            return sn;
        });
        srv.on("api/common/queryState", r -> {
            Obj p = st.pays.get(r.need("paySn", "支付号不存在"));
            return p != null && p.b("paid");
        });
        srv.on("api/wallet/excharges", r -> {
            Obj u = r.user();
            double amount = r.d("pdrAmount");
            if (amount <= 0) throw new Fail("请输入充值金额");
            String sn = r.s("paySn") != null ? r.s("paySn") : "P" + System.currentTimeMillis() + st.nextId();
            st.pays.put(sn, Obj.of("memberId", u.l("id"), "paid", false, "amount", amount));
            // third-party payment can't be had: the prepay data is handed over unpaid
            return OrderApis.thirdPay(st, sn, r.s("paymentCode"), amount);
        });
        srv.on("api/wallet/applyExpense", r -> {
            Obj u = r.user();
            Obj o = null;
            for (Obj x : st.orders) if (x.l("memberId") == u.l("id") && x.s("orderSn").equals(r.s("orderSn"))) o = x;
            if (o == null) throw new Fail("订单不存在");
            o.put("expense", Obj.of("name", r.s("name"), "telephone", r.s("telephone"), "reason", r.s("reason"), "amount", r.s("amount"),
                    "desc", r.s("desc"), "idcard", r.s("idcard"), "proof", r.s("proof"), "state", 0, "createTime", State.now()));
            st.message(u, 3, "报销申请", "订单 " + o.s("orderSn") + " 的报销申请已提交");
            return null;
        });

        // ---------- points ----------
        srv.on("api/user/pointsDetail", r -> {
            List<Obj> l = new ArrayList<>();
            for (Obj p : r.user().<Obj>list("pointLogs")) if (r.s("listType") == null || p.i("pointType") == r.i("listType", 0)) l.add(p);
            return State.page(l, r.page(), 10);
        });

        // ---------- passwords ----------
        srv.on("api/user/checkSetPayPwd", r -> {
            Obj u = r.user();
            return Obj.of("isSet", u.s("payPwd") != null);
        });
        srv.on("api/user/setPayPwd", r -> {
            Obj u = r.user();
            String pwd = r.need("password", "请输入支付密码");
            if (!pwd.matches("\\d{6}")) throw new Fail("支付密码为6位数字");
            // when changing, the code is the old pay password
            if (u.s("payPwd") == null || !u.s("payPwd").equals(r.s("code"))) st.checkCode(u.s("mobile"), r.s("code"));
            st.codes.remove(u.s("mobile"));
            u.put("payPwd", pwd);
            return new ArrayList<>();
        });
        srv.on("api/user/updatePassword", r -> {
            Obj u = r.user();
            if (!u.s("password").equals(r.s("oldPassword"))) throw new Fail("原密码错误");
            String pwd = r.need("newPassword", "请输入新密码");
            if (pwd.length() < 6 || pwd.length() > 16) throw new Fail("密码长度为6-16位");
            u.put("password", pwd);
            // other devices are signed out; this session stays (the app keeps using it)
            st.sessions.entrySet().removeIf(e -> e.getValue() == u && !e.getKey().equals(r.sessionId));
            Obj dto = login(st, u);
            st.sessions.remove(dto.s("sessionId"));
            return dto.with("sessionId", r.sessionId);
        });
        srv.on("api/user/validMemberPassword", r -> {
            if (!r.user().s("password").equals(r.s("oldPassword"))) throw new Fail("原密码错误");
            return null;
        });

        // ---------- favourites, footprints ----------
        srv.on("api/user/collect", r -> {
            Obj u = r.user();
            List<Obj> l = new ArrayList<>();
            if (r.i("type", 1) == 0) return goodsBrowse(st, u, r.page());
            for (Obj f : u.<Obj>list("favs")) {
                Obj g = st.goods(f.s("goodsId"));
                if (g != null) l.add(Obj.of("id", g.s("goodsId"), "favId", f.s("favId"), "title", g.s("goodsName"), "picPath", g.s("goodsImage"),
                        "goodsPrice", g.d("storePrice"), "marketPrice", g.d("marketPrice"), "activityId", "0", "activityType", 0));
            }
            return State.page(l, r.page(), 10);
        });
        srv.on("api/user/goodsBrowse", r -> goodsBrowse(st, r.user(), r.page()));

        // ---------- messages ----------
        srv.on("api/user/messageCentre", r -> {
            Obj u = r.user();
            Obj c = Obj.of("count", 0, "orderCount", 0, "serviceOrderCount", 0);
            // message types: 1 system, 2 service tickets, 3 orders
            String[] cnt = {"count", "serviceOrderCount", "orderCount"}, txt = {"content", "serviceContent", "orderContent"},
                    time = {"messageTime", "serviceMessageTime", "orderMessageTime"};
            for (Obj m : u.<Obj>list("messages")) {
                int t = Math.max(0, Math.min(2, m.i("type") - 1));
                if (m.i("isRead") == 0) c.put(cnt[t], c.i(cnt[t]) + 1);
                if (!c.containsKey(txt[t])) c.with(txt[t], m.s("title") + "：" + m.s("content"), time[t], m.s("createTime"));
            }
            // count is the total of unread messages (MessageCenterDto), the system ones being the rest
            return c.with("count", c.i("count") + c.i("orderCount") + c.i("serviceOrderCount"));
        });
        srv.on("api/user/systemMessage", r -> {
            List<Obj> l = new ArrayList<>();
            for (Obj m : r.user().<Obj>list("messages")) if (r.s("type") == null || m.i("type") == r.i("type", 1)) l.add(m);
            List<Obj> page = State.page(l, r.page(), 10);
            List<Obj> out = new ArrayList<>();
            for (Obj m : page) { out.add(new Obj().with("title", m.get("title"), "content", m.get("content"), "image", m.get("image"),
                    "createTime", m.get("createTime"), "isRead", m.get("isRead"))); m.put("isRead", 1); }
            return out;
        });

        // ---------- coupons ----------
        srv.on("api/coupon/myCouponList", r -> {
            Obj u = r.user();
            int state = r.i("couponState", 1);
            List<Obj> l = new ArrayList<>();
            for (Obj c : u.<Obj>list("coupons")) if (couponState(c) == state) l.add(ShopApis.couponView(st, c));
            return Obj.of("list", State.page(l, r.page(), 10));
        });
    }

    /** socialLogin / register types (1 QQ, 2 WeChat, 3 Sina) to the bind keys of bindUser (0 WeChat, 2 QQ, 3 Sina) */
    static String socialBindKey(int type) {
        return type == 1 ? "2" : type == 2 ? "0" : String.valueOf(type);
    }

    static Obj login(State st, Obj u) {
        return Obj.of("sessionId", st.newSession(u), "balance", u.d("balance"), "mobile", u.s("mobile"), "email", u.s("email"),
                "userIds", u.s("id"), "userId", u.l("id"), "points", u.l("points"), "vipState", u.i("vipState"));
    }

    /** 1 unused, 2 used, 3 expired */
    static int couponState(Obj c) {
        if (c.b("used")) return 2;
        return c.s("endDate").compareTo(State.now()) < 0 ? 3 : 1;
    }

    static Obj address(Obj u, String id) {
        for (Obj a : u.<Obj>list("addresses")) if (a.s("addressId").equals(id)) return a;
        throw new Fail("地址不存在");
    }

    static String region(State st, String id) {
        if (id == null) return "";
        Obj f = findRegion(st.seed("regions"), id);
        return f == null ? id : f.s("name");
    }

    private static Obj findRegion(List<Obj> l, String id) {
        for (Obj o : l) {
            if (id.equals(o.s("id")) || id.equals(o.s("name"))) return o;
            Obj c = findRegion(o.list("children"), id);
            if (c != null) return c;
        }
        return null;
    }

    /** the type the fan lists read: 2 installer (has a level), 1 partner (store application granted), 0 member */
    static int memberType(Obj u) {
        return u.get("levelId") != null ? 2 : u.o("storeApply") != null && u.o("storeApply").i("status") == 30 ? 1 : 0;
    }

    static String levelName(State st, Obj u) {
        Obj l = st.find("levels", "id", u.get("levelId"));
        return l == null ? null : l.s("name");
    }

    /** order and service counts for the personal centre */
    static Obj counts(State st, Obj u) {
        int[] c = new int[6];
        for (Obj o : st.orders)
            if (o.l("memberId") == u.l("id") && !o.b("deleted")) {
                int s = o.i("orderState");
                if (s == 10) c[0]++;
                if (s == 20) c[1]++;
                if (s == 30) c[2]++;
                if (s == 40 && o.i("evaluationState") == 0) c[3]++;
                if (o.get("refundState") != null) c[4]++;
            }
        int unread = 0, cart = 0;
        for (Obj m : u.<Obj>list("messages")) if (m.i("isRead") == 0) unread++;
        for (Obj ci : u.<Obj>list("cart")) cart += ci.i("goodsNum");
        Obj t = ServiceApis.ticketCounts(st, u);
        return t.with("notPayCount", c[0], "notDeliverCount", c[1], "notReceivingCount", c[2], "notEvaluationCount", c[3],
                "refundReturnCount", c[4], "messageCount", unread, "carCount", cart);
    }

    /** commissions from a fan's paid orders: 5%, settled once the order is done */
    static List<Obj> distOrders(State st, Obj fan) {
        List<Obj> l = new ArrayList<>();
        for (Obj o : st.orders)
            if (o.l("memberId") == fan.l("id") && o.i("orderState") >= 20)
                l.add(Obj.of("orderDistId", o.s("orderId"), "amount", State.money(o.d("orderAmount") * 0.05),
                        "distTime", o.s("paymentTime"), "isSettled", o.i("orderState") == 40 ? 1 : 0));
        return l;
    }

    static List<Obj> goodsBrowse(State st, Obj u, int page) {
        List<Obj> l = new ArrayList<>();
        for (Obj b : u.<Obj>list("browse")) {
            Obj g = st.goods(b.s("goodsId"));
            if (g != null) l.add(Obj.of("browseGoodsId", g.s("goodsId"), "browseGoodsImage", g.s("goodsImage"), "goodsStorePrice", g.d("storePrice"),
                    "goodsName", g.s("goodsName"), "createTime", b.l("time"), "day", b.s("day"), "activityId", "0", "activityType", 0));
        }
        return State.page(l, page, 10);
    }
}
