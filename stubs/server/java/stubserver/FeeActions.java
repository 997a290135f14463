/*
 * Stand-in for the app's backend: online payment (WsjfActivity). getchargeitem lists the caller's
 * unpaid fee items (school.json fees with funcid, less students[].paid) by group with the group's
 * pay ways; getchargedetail lists the caller's payment records (school.json payments, amounts from
 * the fee items); dopay checks the ticked items (all of the group, none paid, no repeats), computes
 * their total and compares it with hjje ("%.2f", "," or "."), then keeps an unpaid order in memory
 * (school data "orders") and answers with where to pay it: a mini-program page path (wepay), or a
 * payment link on this server for a browser (alipay) or a QR code with a note (pcpay); both lead to
 * payPage, a plain page with the order number, the amount and its state. No payment provider
 * stands behind these (none is served here), so such an order stays unpaid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.SchoolData.s;

public class FeeActions {
    static void register(StubServer server) {
        server.on("getchargeitem", FeeActions::getchargeitem);
        server.on("getchargedetail", FeeActions::getchargedetail);
        server.on("dopay", FeeActions::dopay);
    }

    /** The caller's student record (null for staff). */
    static JsonObject student(Req r) {
        return r.server.school().student(r.session.xxdm, s(r.session.user, "xh"));
    }

    static List<JsonObject> groups(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : r.server.school().list("fees", "xxdm", r.session.xxdm)) {
            if (s(g, "funcid").equals(r.get("funcid"))) {
                l.add(g);
            }
        }
        return l;
    }

    static JsonObject item(JsonObject group, String itemdm) {
        for (JsonElement e : group.getAsJsonArray("items")) {
            if (s(e.getAsJsonObject(), "itemdm").equals(itemdm)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonElement getchargeitem(Req r) {
        JsonObject st = student(r);
        JsonArray rs = new JsonArray();
        for (JsonObject g : groups(r)) {
            if (st == null) {
                break;
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("items")) {
                if (!st.getAsJsonArray("paid").contains(e.getAsJsonObject().get("itemdm"))) {
                    items.add(e.deepCopy());
                }
            }
            if (items.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("group", s(g, "group"));
                o.addProperty("groupdm", s(g, "groupdm"));
                o.add("items", items);
                o.add("jffsitem", g.getAsJsonArray("jffsitem").deepCopy());
                rs.add(o);
            }
        }
        JsonObject out = StubServer.ok();
        out.add("resultSet", rs);
        return out;
    }

    static JsonElement getchargedetail(Req r) {
        SchoolData d = r.server.school();
        JsonArray rs = new JsonArray();
        for (JsonObject p : d.list("payments", "xh", s(r.session.user, "xh"))) {
            if (!s(p, "xxdm").equals(r.session.xxdm)) {
                continue;
            }
            BigDecimal sum = BigDecimal.ZERO;
            JsonArray items = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("items")) {
                for (JsonObject g : d.list("fees", "xxdm", r.session.xxdm)) {
                    JsonObject it = item(g, e.getAsString());
                    if (it != null) {
                        sum = sum.add(new BigDecimal(s(it, "je")));
                        JsonObject o = new JsonObject();
                        o.addProperty("sfxm", s(it, "item"));
                        o.addProperty("sfje", s(it, "je"));
                        items.add(o);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("dm", s(p, "dm"));
            o.addProperty("sj", s(p, "sj"));
            o.addProperty("je", sum.setScale(2).toPlainString());
            o.add("items", items);
            rs.add(o);
        }
        JsonObject out = StubServer.ok();
        out.add("resultSet", rs);
        return out;
    }

    static JsonElement dopay(Req r) throws UnsupportedEncodingException {
        JsonObject st = student(r);
        JsonObject group = null;
        for (JsonObject g : groups(r)) {
            if (s(g, "groupdm").equals(r.get("groupdm"))) {
                group = g;
            }
        }
        if (st == null || group == null) {
            return StubServer.fail("1", "没有这个缴费项目");
        }
        JsonArray items = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (String dm : r.get("itemdm").split("#")) {
            JsonObject it = item(group, dm);
            if (it == null || items.contains(it.get("itemdm"))) {
                return StubServer.fail("1", "缴费项目有误: " + dm);
            }
            if (st.getAsJsonArray("paid").contains(it.get("itemdm"))) {
                return StubServer.fail("1", s(it, "item") + "已缴费");
            }
            items.add(s(it, "itemdm"));
            sum = sum.add(new BigDecimal(s(it, "je")));
        }
        BigDecimal hjje;
        try {
            hjje = new BigDecimal(r.get("hjje").replace(',', '.'));
        } catch (NumberFormatException e) {
            return StubServer.fail("1", "金额有误");
        }
        if (hjje.compareTo(sum) != 0) {
            return StubServer.fail("1", "金额与缴费项目不符，应缴￥" + sum.setScale(2).toPlainString());
        }
        String payway = r.get("payway");
        boolean offered = false;
        for (JsonElement e : group.getAsJsonArray("jffsitem")) {
            offered |= s(e.getAsJsonObject(), "payway").equals(payway);
        }
        if (!offered) {
            return StubServer.fail("1", "不支持这种支付方式");
        }
        JsonObject root = r.server.school().root;
        if (!root.has("orders")) {
            root.add("orders", new JsonArray());
        }
        JsonArray orders = root.getAsJsonArray("orders");
        LocalDateTime now = LocalDateTime.now();
        JsonObject order = new JsonObject();
        order.addProperty("dm", now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", orders.size() + 1));
        order.addProperty("sj", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order.addProperty("xxdm", r.session.xxdm);
        order.addProperty("xh", s(st, "xh"));
        order.addProperty("groupdm", s(group, "groupdm"));
        order.add("items", items);
        order.addProperty("je", sum.setScale(2).toPlainString());
        order.addProperty("payway", payway);
        order.addProperty("state", "0");
        orders.add(order);
        String dm = s(order, "dm");
        String url = payway.equals("wepay") ? "pages/pay/index?orderno=" + dm : r.server.baseUrl() + "pay/" + dm;
        JsonObject out = StubServer.ok();
        out.addProperty("payway", payway);
        out.addProperty("url", URLEncoder.encode(url, "UTF-8"));
        out.addProperty("info", "订单号" + dm + "，应付￥" + s(order, "je") + "，请扫码支付");
        return out;
    }

    /** The pay page of an order (pay/<dm>): its number, amount and state; nothing here pays it. */
    static String payPage(StubServer server, String dm) {
        JsonObject order = null;
        JsonArray orders = server.school().root.getAsJsonArray("orders");
        for (JsonElement e : orders == null ? new JsonArray() : orders) {
            if (s(e.getAsJsonObject(), "dm").equals(dm)) {
                order = e.getAsJsonObject();
            }
        }
        String body = order == null ? "<p>没有这个订单</p>"
                : "<p>订单号：" + dm + "</p><p>金额：￥" + s(order, "je") + "</p><p>状态："
                + (s(order, "state").equals("1") ? "已支付" : "未支付") + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                + body + "</body></html>";
    }
}
