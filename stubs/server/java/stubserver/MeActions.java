/*
 * Stand-in for the app's backend: the Me tab. postWdsyDate lists the students who occupy the other
 * beds of the caller's room (school.json rooms/students; contact details from me.json); getTcxy
 * lists the schoolmates travelling the same way (lxfs) and arriving the same day as the caller
 * (me.json students); getlxr gives the contact rows of the caller's department and the school
 * office (yybset) and of the caller's class, followed by the classmates' phones (bjset);
 * changepwd checks the old password against the stored one and stores the new one (no longer the
 * initial password: initpwd "0").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.SchoolData.s;

public class MeActions {
    static void register(StubServer server) {
        server.on("postWdsyDate", MeActions::wdsy);
        server.on("getTcxy", MeActions::tcxy);
        server.on("getlxr", MeActions::lxr);
        server.on("changepwd", MeActions::changepwd);
    }

    static JsonObject me(Req r) {
        return r.server.school().student(r.session.xxdm, s(r.session.user, "xh"));
    }

    static JsonObject extra(Req r, String xh) {
        return new SchoolData(r.server.data("me.json")).find("students", "xh", xh);
    }

    static JsonObject wdsy(Req r) {
        SchoolData d = r.server.school();
        JsonObject me = me(r);
        JsonArray rs = new JsonArray();
        String ssdm = s(me, "ssdm");
        JsonObject room = null;
        for (JsonObject rm : d.list("rooms", "ssdm", ssdm)) {
            if (s(rm, "xxdm").equals(r.session.xxdm)) {
                room = rm;
            }
        }
        for (JsonObject st : d.list("students", "xxdm", r.session.xxdm)) {
            if (ssdm.isEmpty() || !s(st, "ssdm").equals(ssdm) || st == me) {
                continue;
            }
            JsonObject ex = extra(r, s(st, "xh"));
            JsonObject o = new JsonObject();
            o.addProperty("xm", s(st, "xm"));
            JsonObject bed = room == null ? null : new SchoolData(room).find("beds", "cwdm", s(st, "cwdm"));
            o.addProperty("ch", bed == null ? s(st, "cwdm") : s(bed, "cwmc"));
            o.addProperty("yxbmc", d.name("departments", "yxbdm", s(st, "yxbdm"), "yxbmc"));
            o.addProperty("zymc", d.name("majors", "zydm", s(st, "zydm"), "zymc"));
            o.addProperty("bjmc", d.name("classes", "bjdm", s(st, "bjdm"), "bjmc"));
            o.addProperty("sjhm", s(st, "dh"));
            o.addProperty("wxzh", s(ex, "wxzh"));
            o.addProperty("qqzh", s(ex, "qqzh"));
            o.addProperty("lxsj", s(ex, "lxsj"));
            rs.add(o);
        }
        JsonObject out = StubServer.ok();
        out.add("resultSet", rs);
        return out;
    }

    static JsonObject tcxy(Req r) {
        SchoolData d = r.server.school();
        JsonObject me = me(r);
        JsonObject mine = extra(r, s(me, "xh"));
        JsonArray rs = new JsonArray();
        for (JsonObject st : d.list("students", "xxdm", r.session.xxdm)) {
            JsonObject ex = extra(r, s(st, "xh"));
            if (mine == null || ex == null || st == me || !s(ex, "lxfs").equals(s(mine, "lxfs"))
                    || !day(ex).equals(day(mine))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("rowxh", String.valueOf(rs.size() + 1));
            o.addProperty("xm", s(st, "xm"));
            o.addProperty("lxdh", s(st, "dh"));
            o.addProperty("lxfs", s(ex, "lxfs"));
            o.addProperty("cfsj", s(ex, "cfsj"));
            o.addProperty("yjddsj", s(ex, "yjddsj"));
            rs.add(o);
        }
        JsonObject out = StubServer.ok();
        out.add("resultSet", rs);
        return out;
    }

    static String day(JsonObject travel) {
        return s(travel, "yjddsj").split(" ")[0];
    }

    static JsonObject lxr(Req r) {
        JsonObject me = me(r);
        JsonArray yyb = new JsonArray();
        JsonArray bj = new JsonArray();
        for (JsonObject c : new SchoolData(r.server.data("me.json")).list("contacts", "xxdm", r.session.xxdm)) {
            if (c.has("bjdm") ? s(c, "bjdm").equals(s(me, "bjdm"))
                    : s(c, "yxbdm").isEmpty() || s(c, "yxbdm").equals(s(me, "yxbdm"))) {
                (c.has("bjdm") ? bj : yyb).add(row(s(c, "title"), s(c, "value")));
            }
        }
        for (JsonObject st : r.server.school().list("students", "xxdm", r.session.xxdm)) {
            if (me != null && st != me && s(st, "bjdm").equals(s(me, "bjdm"))) {
                bj.add(row("同学 " + s(st, "xm"), s(st, "dh")));
            }
        }
        JsonObject out = StubServer.ok();
        out.add("yybset", yyb);
        out.add("bjset", bj);
        return out;
    }

    static JsonObject row(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    static JsonObject changepwd(Req r) {
        if (!s(r.session.user, "password").equals(r.get("oldpass"))) {
            return StubServer.fail("1", "原密码不正确");
        }
        r.session.user.addProperty("password", r.get("newpass"));
        r.session.user.addProperty("initpwd", "0");
        JsonObject out = StubServer.ok();
        out.addProperty("msg", "密码修改成功，请重新登录");
        return out;
    }
}
