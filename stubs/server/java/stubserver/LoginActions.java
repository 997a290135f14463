/*
 * Stand-in for the app's backend: the school directory (getAgent, the fixed-host
 * zsyx/wap/wapController.jsp?action=getAgent; a bare JSON array of Bean/Schoolinfo) and login
 * (login: usercode, passwd, xxdm; reply shaped as Bean/LoginDate with resultSet[0] a
 * Bean/PersonDate, plus serviceurl and the new token).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.SchoolData.s;

public class LoginActions {
    static final String[] SCHOOL_KEYS = {"xxdm", "xxmc", "interfaceurl", "valids", "valide", "state",
            "isxqer", "seqnumber", "isbszsxy"};

    static void register(StubServer server) {
        server.onOpen("getAgent", LoginActions::getAgent);
        server.onOpen("login", LoginActions::login);
    }

    /** Schools whose name contains xxmc (all when empty), each pointing at this server. */
    static JsonElement getAgent(Req r) {
        String key = r.get("xxmc").trim();
        JsonArray out = new JsonArray();
        for (JsonObject sc : r.server.school().list("schools", null, null)) {
            if (!s(sc, "xxmc").contains(key)) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String k : SCHOOL_KEYS) {
                o.addProperty(k, s(sc, k));
            }
            o.addProperty("serviceUrl", r.server.baseUrl());
            out.add(o);
        }
        return out;
    }

    static JsonElement login(Req r) {
        SchoolData d = r.server.school();
        String xxdm = r.get("xxdm");
        JsonObject school = d.school(xxdm);
        if (school == null) {
            return StubServer.fail("1", "请先选择学校");
        }
        JsonObject u = d.user(xxdm, r.get("usercode"));
        if (u == null) {
            return StubServer.fail("1", "账号不存在");
        }
        if (!s(u, "password").equals(r.get("passwd"))) {
            return StubServer.fail("1", "密码错误");
        }
        Session ss = r.server.newSession(xxdm, s(u, "userid"), s(u, "usertype"), u);

        JsonObject p = new JsonObject();
        p.addProperty("userid", ss.userid);
        p.addProperty("xxmc", s(school, "xxmc"));
        p.addProperty("sfzjh", "");
        p.addProperty("yhxh", "");
        p.addProperty("yhzh", "");
        p.addProperty("zxdkwj", "");
        p.addProperty("ifck", s(u, "ifck"));
        JsonObject st = "STU".equals(ss.usertype) ? d.student(xxdm, s(u, "xh")) : null;
        if (st != null) {
            p.addProperty("xm", s(st, "xm"));
            p.addProperty("xb", s(st, "xb"));
            p.addProperty("gkksh", s(st, "ksh"));
            p.addProperty("mz", d.dict("mz", s(st, "mz")));
            p.addProperty("yxbmc", d.name("departments", "yxbdm", s(st, "yxbdm"), "yxbmc"));
            p.addProperty("zymc", d.name("majors", "zydm", s(st, "zydm"), "zymc"));
            p.addProperty("bjmc", d.name("classes", "bjdm", s(st, "bjdm"), "bjmc"));
            p.addProperty("zp", s(st, "zp"));
            p.addProperty("sfqf", feeState(d, st));
        } else {
            p.addProperty("xm", s(u, "xm"));
            p.addProperty("xb", s(u, "xb"));
            p.addProperty("gkksh", "");
            p.addProperty("mz", "");
            p.addProperty("yxbmc", d.name("departments", "yxbdm", s(u, "yxbdm"), "yxbmc"));
            p.addProperty("zymc", "");
            p.addProperty("bjmc", "");
            p.addProperty("zp", s(u, "zp"));
            p.addProperty("sfqf", "");
        }

        JsonObject o = StubServer.ok();
        o.addProperty("msg", "登录成功");
        o.addProperty("userid", ss.userid);
        o.addProperty("type", ss.usertype);
        o.addProperty("tocken", ss.token);
        o.addProperty("token", ss.token);
        o.addProperty("xxdm", xxdm);
        o.addProperty("xxmc", s(school, "xxmc"));
        o.addProperty("initpwd", s(u, "initpwd"));
        o.addProperty("ifck", s(u, "ifck"));
        o.addProperty("bdzp", s(u, "bdzp"));
        o.addProperty("serviceurl", r.server.baseUrl());
        JsonArray rs = new JsonArray();
        rs.add(p);
        o.add("resultSet", rs);
        return o;
    }

    /** "" when the school has no fee items, "0" when the student paid every item, else "1". */
    static String feeState(SchoolData d, JsonObject st) {
        JsonArray paid = st.getAsJsonArray("paid");
        boolean any = false;
        for (JsonObject g : d.list("fees", "xxdm", s(st, "xxdm"))) {
            for (JsonElement it : g.getAsJsonArray("items")) {
                any = true;
                if (!paid.contains(it.getAsJsonObject().get("itemdm"))) {
                    return "1";
                }
            }
        }
        return any ? "0" : "";
    }
}
