// Stand-in for the app's backend: the endpoints of ApiServer, one handler per HttpApi path.
package com.mm.michat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;

import static com.mm.michat.server.ApiServer.err;
import static com.mm.michat.server.ApiServer.num;
import static com.mm.michat.server.ApiServer.ok;
import static com.mm.michat.server.ApiServer.str;

/**
 * To add an endpoint: r.put("/module/name.php", q -> ...) below, reading q.get(param) and q.me
 * (X-API-USERID), changing the state in ApiServer and answering ok(content, data) or err(errno, content).
 */
class ApiRoutes {

    /** The profile fields the app's screens send to set_user_info. */
    private static final String[] PROFILE_KEYS = {"nickname", "birthday", "memotext", "memosound", "memomemotime",
            "area", "work", "height", "interest", "wc", "headpho", "midleheadpho", "smallheadpho", "videourl",
            "checkheadpho", "checkvideourl", "soundprice", "videoprice", "canvideo", "canvoice", "canxxoo", "married"};

    static void register(ApiServer s, Map<String, ApiServer.Handler> r) {
        // ---- /user
        r.put("/user/get_userid.php", q -> {
            for (Map.Entry<String, JsonElement> e : s.users.entrySet()) {
                JsonObject u = e.getValue().getAsJsonObject();
                if (!q.get("udid").isEmpty() && q.get("udid").equals(str(u, "udid"))) {
                    JsonObject d = new JsonObject();
                    for (String k : new String[]{"userid", "sex", "pwd", "usersig"}) {
                        d.addProperty(k, str(u, k));
                    }
                    d.addProperty("haveuserinfo", str(u, "nickname").isEmpty() ? "N" : "Y");
                    d.addProperty("hasbindmode", "N");
                    return ok("", d);
                }
            }
            return err(1, "no user for this device");
        });
        r.put("/user/user_register.php", q -> {
            if (!q.get("sex").equals("1") && !q.get("sex").equals("2")) {
                return err(1, "sex must be 1 or 2");
            }
            JsonObject u = new JsonObject();
            String id = s.newId();
            u.addProperty("userid", id);
            u.addProperty("usernum", "9" + id);
            u.addProperty("usersig", "sig-" + id);
            u.addProperty("udid", q.get("udid"));
            u.addProperty("sex", q.get("sex"));
            u.addProperty("pwd", q.get("pwd"));
            u.addProperty("nickname", "user" + id);
            u.addProperty("goldcoin", "0");
            s.users.add(id, u);
            return ok("", u);
        });
        r.put("/user/get_user_by_third_party.php", q -> {
            JsonObject reg = r.get("/user/user_register.php").handle(q);
            if (reg.get("errno").getAsInt() != 0) {
                return reg;
            }
            JsonObject user = reg.getAsJsonObject("data");
            user.addProperty("nickname", q.get("nickname"));
            user.addProperty("headpho", q.get("headpho"));
            JsonObject o = ok("", null);
            o.addProperty("userid", str(user, "userid"));
            o.addProperty("usersig", str(user, "usersig"));
            o.addProperty("sex", q.get("sex"));
            o.addProperty("haveuserinfo", 1);
            return o;
        });
        r.put("/user/destroy_user.php", q -> {
            s.users.remove(q.me);
            return ok("", null);
        });
        r.put("/user/bind_user.php", q -> ok("bound", null));
        r.put("/user/gen_new_usersig.php", q -> {
            JsonObject u = s.user(q.get("userid"));
            if (u == null) {
                return err(1, "no such user");
            }
            u.addProperty("usersig", "sig-" + q.get("userid") + "-" + s.newId());
            JsonObject d = new JsonObject();
            d.addProperty("usersig", str(u, "usersig"));
            return ok("", d);
        });
        r.put("/user/set_user_info.php", q -> {
            JsonObject u = s.user(q.me);
            if (u == null) {
                return err(1, "not logged in");
            }
            for (String k : PROFILE_KEYS) {
                if (q.p.containsKey(k)) {
                    u.addProperty(k, q.p.get(k));
                }
            }
            return ok("saved", null);
        });
        r.put("/user/get_user_info_byself.php", q -> {
            JsonObject u = s.user(q.me);
            if (u == null) {
                return err(1, "not logged in");
            }
            JsonObject d = u.deepCopy();
            d.addProperty("memoText", str(u, "memotext"));   // PersonalInfo's name for it
            return ok("", d);
        });
        r.put("/user/get_user_info.php", q -> {
            JsonObject u;
            if (!q.get("userid").isEmpty()) {
                u = s.user(q.get("userid"));
            } else {
                u = s.find(usersArray(s), "usernum", q.get("usernum"));
            }
            if (u == null) {
                return err(1, "no such user");
            }
            if (!q.me.isEmpty() && !q.me.equals(str(u, "userid"))) {
                JsonObject v = new JsonObject();
                v.addProperty("from", q.me);
                v.addProperty("to", str(u, "userid"));
                v.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000));
                s.visits.add(v);
            }
            return ok("", s.profileFor(u, q));
        });
        r.put("/user/set_user_friendly.php", q -> {
            s.friendly.put(q.me + ">" + q.get("userid"), q.get("friendly"));
            return ok("", s.friendInfo(q.me, q.get("userid")));
        });
        r.put("/user/set_user_token.php", q -> {
            s.user(q.me).addProperty("pushtoken", q.get("message_token"));
            return ok("", null);
        });
        // ---- /userconfig
        r.put("/userconfig/set_user_config.php", q -> {
            JsonObject c = s.configs.computeIfAbsent(q.me, k -> new JsonObject());
            for (Map.Entry<String, String> e : q.p.entrySet()) {
                c.addProperty(e.getKey(), e.getValue());
            }
            return ok("saved", null);
        });
        r.put("/userconfig/get_user_config.php", q -> ok("", s.configs.computeIfAbsent(q.me, k -> new JsonObject()).deepCopy()));
        r.put("/userconfig/user_return.php", q -> {
            s.user(q.me).addProperty("feedback", q.get("memo"));
            return ok("thanks", null);
        });
        // ---- /photo
        r.put("/photo/get_photo_list.php", q -> {
            String owner = q.get("userid").isEmpty() ? q.me : q.get("userid");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.photos) {
                if (owner.equals(str(e.getAsJsonObject(), "userid"))) {
                    list.add(s.photoFor(e.getAsJsonObject(), q.me));
                }
            }
            return ok("", list);
        });
        r.put("/photo/add_photo.php", q -> {
            if (q.files.isEmpty()) {
                return err(1, "no file");
            }
            File f = q.files.values().iterator().next();
            JsonObject p = new JsonObject();
            p.addProperty("id", s.newId());
            p.addProperty("userid", q.me);
            p.addProperty("url", s.fileUrl(f));
            p.addProperty("converurl", s.fileUrl(f));
            p.addProperty("islock", q.get("islock").isEmpty() ? "N" : q.get("islock"));
            p.addProperty("iscover", "0");
            p.addProperty("evaluationok", "0");
            p.addProperty("evaluationno", "0");
            s.photos.add(p);
            return ok("", p.deepCopy());
        });
        r.put("/photo/delete_photo.php", q -> {
            for (String id : q.get("ids").split(",")) {
                JsonObject p = s.find(s.photos, "id", id.trim());
                if (p != null && q.me.equals(str(p, "userid"))) {
                    s.photos.remove(p);
                }
            }
            return ok("deleted", null);
        });
        r.put("/photo/unlock_photo.php", q -> {
            JsonObject p = s.find(s.photos, "id", q.get("photoid"));
            if (p == null) {
                return err(1, "no such photo");
            }
            if (!s.unlocked.contains(q.me + ">photo:" + q.get("photoid"))
                    && !s.pay(q.me, str(p, "userid"), num(p, "price"))) {
                return err(2, "not enough coins");
            }
            s.unlocked.add(q.me + ">photo:" + q.get("photoid"));
            return ok("unlocked", s.photoFor(p, q.me));
        });
        r.put("/photo/cover_photo.php", q -> {
            for (JsonElement e : s.photos) {
                JsonObject p = e.getAsJsonObject();
                if (q.me.equals(str(p, "userid"))) {
                    boolean cover = q.get("photoid").equals(str(p, "id")) && ("Y".equals(q.get("iscover")) || "1".equals(q.get("iscover")));
                    p.addProperty("iscover", cover ? "1" : "0");
                }
            }
            return ok("saved", null);
        });
        r.put("/photo/evaluation_photo.php", q -> {
            JsonObject p = s.find(s.photos, "id", q.get("photoid"));
            if (p == null) {
                return err(1, "no such photo");
            }
            String k = "Y".equals(q.get("cmd")) ? "evaluationok" : "evaluationno";
            p.addProperty(k, String.valueOf(num(p, k) + 1));
            return ok("", null);
        });
        // ---- /trends
        r.put("/trends/add_trend.php", q -> {
            JsonObject t = new JsonObject();
            t.addProperty("trendid", s.newId());
            t.addProperty("userid", q.me);
            t.addProperty("title", q.get("title"));
            t.addProperty("islock", "1".equals(q.get("viewmode")) ? "Y" : "N");
            t.addProperty("price", q.get("price"));
            t.addProperty("lockhint", "");
            t.addProperty("unlocktick", "0");
            t.addProperty("reason", "");
            t.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000));
            t.addProperty("evaluationok", "0");
            t.addProperty("evaluationno", "0");
            JsonArray pics = new JsonArray();
            for (Map.Entry<String, File> e : q.files.entrySet()) {
                if (e.getKey().startsWith("attachment")) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("url", s.fileUrl(e.getValue()));
                    pic.addProperty("converurl", s.fileUrl(e.getValue()));
                    pic.addProperty("isvideo", e.getValue().getName().endsWith(".mp4") ? "1" : "0");
                    pics.add(pic);
                }
            }
            t.add("pictures", pics);
            s.trends.add(t);
            return ok("", t.deepCopy());
        });
        r.put("/trends/get_trends_byuser.php", q -> {
            return ok("", s.trendsOf(q.get("userid"), q.me));
        });
        r.put("/trends/delete_trend.php", q -> {
            JsonObject t = s.find(s.trends, "trendid", q.get("trendid"));
            if (t == null || !q.me.equals(str(t, "userid"))) {
                return err(1, "not your trend");
            }
            s.trends.remove(t);
            return ok("deleted", null);
        });
        r.put("/trends/evaluation_trend.php", q -> {
            JsonObject t = s.find(s.trends, "trendid", q.get("trendid"));
            String key = q.me + ">trend:" + q.get("trendid");
            if (t == null || s.votes.containsKey(key)) {
                return err(1, t == null ? "no such trend" : "already rated");
            }
            s.votes.put(key, q.get("cmd"));
            String k = "Y".equals(q.get("cmd")) ? "evaluationok" : "evaluationno";
            t.addProperty(k, String.valueOf(num(t, k) + 1));
            return ok("", null);
        });
        r.put("/trends/unlock_trend.php", q -> {
            JsonObject t = s.find(s.trends, "trendid", q.get("trendid"));
            if (t == null) {
                return err(1, "no such trend");
            }
            if (!s.unlocked.contains(q.me + ">trend:" + q.get("trendid"))
                    && !s.pay(q.me, str(t, "userid"), num(t, "price"))) {
                JsonObject o = err(2, "not enough coins");
                JsonObject d = new JsonObject();
                d.addProperty("gotourl", URLEncoder.encode("in://payment", "UTF-8"));
                o.add("data", d);
                return o;
            }
            s.unlocked.add(q.me + ">trend:" + q.get("trendid"));
            return ok("unlocked", null);
        });
        // ---- /friend
        r.put("/friend/follow_user.php", q -> {
            if (s.user(q.get("userid")) == null) {
                return err(1, "no such user");
            }
            s.follows.add(q.me + ">" + q.get("userid"));
            return ok("followed", null);
        });
        r.put("/friend/cancel_followuser.php", q -> {
            s.follows.remove(q.me + ">" + q.get("userid"));
            return ok("unfollowed", null);
        });
        r.put("/friend/denial_user.php", q -> {
            s.blacks.add(q.me + ">" + q.get("userid"));
            s.follows.remove(q.me + ">" + q.get("userid"));
            return ok("blocked", null);
        });
        r.put("/friend/revert_denial.php", q -> {
            s.blacks.remove(q.me + ">" + q.get("userid"));
            return ok("unblocked", null);
        });
        r.put("/friend/get_denial_list.php", q -> ok("", listOf(s, q.me, s.blacks)));
        r.put("/friend/get_follow_list.php", q -> ok("", listOf(s, q.me, s.follows)));
        r.put("/friend/set_user_memo_name.php", q -> {
            s.memos.put(q.me + ">" + q.get("userid"), q.get("memoname"));
            JsonObject d = new JsonObject();
            d.addProperty("nickname", q.get("memoname").isEmpty() ? str(s.user(q.get("userid")), "nickname") : q.get("memoname"));
            return ok("saved", d);
        });
        r.put("/friend/relieve_user_friendly.php", q -> {
            s.friendly.remove(q.me + ">" + q.get("userid"));
            s.follows.remove(q.me + ">" + q.get("userid"));
            return ok("relieved", null);
        });
        r.put("/friend/accusation_user.php", q -> ok("reported", null));
        r.put("/friend/accusation_data.php", q -> ok("reported", null));
        r.put("/friend/get_access_list.php", q -> {
            JsonArray list = new JsonArray();
            for (int i = s.visits.size() - 1; i >= 0; i--) {
                JsonObject v = s.visits.get(i).getAsJsonObject();
                JsonObject u = s.user(str(v, "from"));
                if (q.me.equals(str(v, "to")) && u != null) {
                    JsonObject o = u.deepCopy();
                    o.remove("pwd");
                    o.remove("usersig");
                    o.addProperty("dateline", str(v, "dateline"));
                    list.add(o);
                }
            }
            JsonObject o = ok("", list);
            JsonObject config = new JsonObject();
            config.addProperty("isvip", "N");
            config.addProperty("total", list.size());
            o.add("config", config);
            o.addProperty("lasttime", System.currentTimeMillis() / 1000);
            return o;
        });
        r.put("/friend/get_randsend_users.php", q -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : s.users.entrySet()) {
                if (!e.getKey().equals(q.me)) {
                    list.add(e.getValue().getAsJsonObject().deepCopy());
                }
            }
            JsonObject o = ok("", list);
            o.addProperty("willmsg", "Hello");
            JsonArray more = new JsonArray();
            more.add("Hi there");
            o.add("moremsg", more);
            return o;
        });
        // ---- /gift
        r.put("/gift/get_gifts_list.php", q -> ok("", s.gifts.deepCopy()));
        r.put("/gift/get_gifts_list_bymode.php", q -> ok("", s.gifts.deepCopy()));
        r.put("/gift/get_gift_byuser.php", q -> ok("", s.giftsOf(q.get("userid"))));
        r.put("/gift/get_honor_list.php", q -> ok("", s.honorsOf(q.get("userid").isEmpty() ? q.me : q.get("userid"))));
        r.put("/gift/send_gift.php", q -> {
            JsonObject g = s.find(s.gifts, "id", q.get("giftid"));
            int count = Math.max(1, num(toJson(q.p), "count"));
            if (g == null || s.user(q.get("userid")) == null) {
                return err(1, "no such gift or user");
            }
            if (!s.pay(q.me, q.get("userid"), num(g, "price") * count)) {
                return err(2, "in://payment");   // a link reply: the gift screens open it
            }
            if (!s.received.has(q.get("userid"))) {
                s.received.add(q.get("userid"), new JsonObject());
            }
            JsonObject got = s.received.getAsJsonObject(q.get("userid"));
            got.addProperty(q.get("giftid"), String.valueOf(num(got, q.get("giftid")) + count));
            return ok("sent", null);
        });
        // ---- /call
        r.put("/call/user_check_call.php", q -> {
            JsonObject from = s.user(q.get("from_userid"));
            JsonObject to = s.user(q.get("to_userid"));
            boolean video = "Y".equals(q.get("isvideo"));
            if (from == null || to == null || s.blacks.contains(q.get("to_userid") + ">" + q.get("from_userid"))) {
                return err(1, "the call is not possible");
            }
            if ("0".equals(str(to, video ? "canvideo" : "canvoice"))) {
                return err(3, video ? "video calls are off" : "voice calls are off");
            }
            int price = num(to, video ? "videoprice" : "soundprice");
            int minutes = price <= 0 ? 60 : num(from, "goldcoin") / price;
            if (minutes <= 0) {
                JsonObject o = err(2, "not enough coins");
                JsonObject d = new JsonObject();
                d.addProperty("buttonname", "Recharge");
                d.addProperty("gotourl", "in://payment");
                o.add("data", d);
                return o;
            }
            JsonObject o = ok("ok", null);
            o.addProperty("calltime", minutes * 60);
            return o;
        });
        r.put("/call/call_notice.php", q -> ok("", s.sysParam.has("calltips") ? s.sysParam.get("calltips") : new JsonArray()));
        // ---- /setting
        r.put("/setting/get_sys_param.php", q -> ok("", s.sysParam.deepCopy()));
        r.put("/setting/get_hall_param.php", q -> {
            JsonObject o = ok("", null);
            o.add("menu", s.hallMenu.deepCopy());
            return o;
        });
        r.put("/setting/get_message_param.php", q -> ok("", new JsonObject()));
        r.put("/setting/get_my_param.php", q -> {
            JsonObject u = s.user(q.me);
            if (u == null) {
                return err(1, "not logged in");
            }
            JsonObject d = new JsonObject();
            for (String k : new String[]{"usernum", "nickname", "headpho", "videourl"}) {
                d.addProperty(k, str(u, k));
            }
            d.addProperty("rechargemoney", str(u, "goldcoin"));
            d.addProperty("rechargemoneydesc", "coins");
            d.addProperty("earnedmoney", "0");
            d.addProperty("earnedmoneydesc", "earned");
            d.add("boxmenu", new JsonArray());
            d.add("linemenu", new JsonArray());
            return ok("", d);
        });
        r.put("/setting/get_upgrade_info.php", q -> ok("no upgrade", null));
        // ---- /pay (orders are kept in the user's record and never paid)
        r.put("/pay/get_pay_list.php", q -> {
            JsonObject u = s.user(q.me);
            JsonObject o = ok("", new JsonObject());
            o.getAsJsonObject("data").addProperty("money", u == null ? "0" : str(u, "goldcoin"));
            o.getAsJsonObject("data").addProperty("moneydesc", "coins");
            o.add("products", s.products.deepCopy());
            return o;
        });
        r.put("/pay/get_vip_pay_list.php", q -> {
            JsonObject o = ok("", new JsonObject());
            o.getAsJsonObject("data").addProperty("statutext", "not VIP");
            o.add("products", s.vipProducts.deepCopy());
            return o;
        });
        r.put("/pay/get_order_info.php", q -> order(s, q));
        r.put("/pay/get_vip_order_info.php", q -> order(s, q));
        // ---- /file
        r.put("/file/upload.php", q -> {
            if (q.files.isEmpty()) {
                return err(1, "no file");
            }
            String url = s.fileUrl(q.files.values().iterator().next());
            JsonObject d = new JsonObject();
            for (String k : new String[]{"url", "thumburl", "smallurl", "midleurl"}) {
                d.addProperty(k, url);
            }
            return ok("", d);
        });
    }

    private static JsonArray usersArray(ApiServer s) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> e : s.users.entrySet()) {
            a.add(e.getValue());
        }
        return a;
    }

    private static JsonArray listOf(ApiServer s, String me, Iterable<String> pairs) {
        JsonArray list = new JsonArray();
        for (String pair : pairs) {
            if (pair.startsWith(me + ">") && s.user(pair.substring(me.length() + 1)) != null) {
                list.add(s.user(pair.substring(me.length() + 1)).deepCopy());
            }
        }
        return list;
    }

    private static JsonObject order(ApiServer s, ApiServer.Req q) {
        JsonObject order = toJson(q.p);
        String id = s.newId();
        order.addProperty("orderid", id);
        order.addProperty("status", "unpaid");
        JsonObject u = s.user(q.me);
        if (!u.has("orders")) {
            u.add("orders", new JsonArray());
        }
        u.getAsJsonArray("orders").add(order);
        if ("alipay".equals(q.get("mode"))) {
            JsonObject o = ok("", new JsonPrimitive("order_id=" + id));
            o.addProperty("paymode", "alipay");
            return o;
        }
        JsonObject d = new JsonObject();
        d.addProperty("paymode", q.get("mode"));
        d.addProperty("data", id);
        d.addProperty("appid", "");
        d.addProperty("prepayid", id);
        d.addProperty("noncestr", id);
        d.addProperty("packagevalue", "Sign=WXPay");
        d.addProperty("partnerid", "");
        d.addProperty("sign", "");
        d.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return ok("", d);
    }

    private static JsonObject toJson(Map<String, String> p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }
}
