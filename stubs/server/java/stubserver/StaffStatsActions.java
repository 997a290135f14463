/*
 * Stand-in for the app's backend: the staff statistics (BaodaoQk, BaodaoLv*, Jfl*, Rzl*, BaodaoMx,
 * StudentXx) and the department/major/class dictionaries (getYxbList, getZyList, getBjList; also
 * used by the progress screens). Every figure is counted from the students in school.json, so a
 * check-in, bed or payment stored there shows in the next reply:
 * lqrs admitted; bdrs registered (bdzt 1), 报到率 = bdrs / lqrs;
 * rzrs registered and living in (rzzt 1), wrzrs registered and not living in, 入住率 = rzrs / bdrs;
 * jqrs paid every fee item of the school, wjqrs paid some, wjrs paid none, 交费率 = jqrs / lqrs;
 * yfcws beds assigned (cwdm set), yzcws of these occupied (rzzt 1), kxcws = yfcws - yzcws.
 * Rates are percentages with two decimals ("66.67"; lists add "%"); each list ends with a 合计 row.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.SchoolData.s;

public class StaffStatsActions {

    static void register(StubServer server) {
        server.on("getYxbList", r -> dict(r, "departments", null, null, "yxbdm", "yxbmc"));
        server.on("getZyList", r -> dict(r, "majors", "yxbdm", r.get("yxbdm"), "zydm", "zymc"));
        server.on("getBjList", r -> dict(r, "classes", "zydm", r.get("zydm"), "bjdm", "bjmc"));
        server.on("getBdqkInfo", StaffStatsActions::getBdqkInfo);
        server.on("getYxbBdl", r -> rows(r, "yxlist", "departments", null, null, "yxbdm", "yxbmc", BDL));
        server.on("getZybdList", r -> rows(r, "zylist", "majors", "yxbdm", r.get("yxbdm"), "zydm", "zymc", BDL));
        server.on("getBjbdList", r -> rows(r, "bjlist", "classes", "zydm", r.get("zydm"), "bjdm", "bjmc", BDL));
        server.on("getYxJfList", r -> rows(r, "yxlist", "departments", null, null, "yxbdm", "yxbmc", JFL));
        server.on("getZyJfList", r -> rows(r, "zylist", "majors", "yxbdm", r.get("yxbdm"), "zydm", "zymc", JFL));
        server.on("getBjJfList", r -> rows(r, "bjlist", "classes", "zydm", r.get("zydm"), "bjdm", "bjmc", JFL));
        server.on("getYxRzList", r -> rows(r, "yxlist", "departments", null, null, "yxbdm", "yxbmc", RZL));
        server.on("getZyRzList", r -> rows(r, "zylist", "majors", "yxbdm", r.get("yxbdm"), "zydm", "zymc", RZL));
        server.on("getBjRzList", r -> rows(r, "bjlist", "classes", "zydm", r.get("zydm"), "bjdm", "bjmc", RZL));
        server.on("getBdqkList", StaffStatsActions::getBdqkList);
        server.on("getStudentMessage", StaffStatsActions::getStudentMessage);
    }

    /** The figures of one group of students. */
    static class Count {
        int lqrs, bdrs, rzrs, wrzrs, jqrs, wjqrs, wjrs, yfcws, yzcws;

        Count(SchoolData d, List<JsonObject> students) {
            for (JsonObject st : students) {
                lqrs++;
                boolean bd = s(st, "bdzt").equals("1");
                boolean rz = s(st, "rzzt").equals("1");
                if (bd) {
                    bdrs++;
                    if (rz) {
                        rzrs++;
                    } else {
                        wrzrs++;
                    }
                }
                if (!s(st, "cwdm").isEmpty()) {
                    yfcws++;
                    if (rz) {
                        yzcws++;
                    }
                }
                int[] paid = paid(d, st);
                if (paid[0] > 0 && paid[0] == paid[1]) {
                    jqrs++;
                } else if (paid[0] > 0) {
                    wjqrs++;
                } else {
                    wjrs++;
                }
            }
        }
    }

    interface Figures {
        void put(JsonObject row, Count c);
    }

    static final Figures BDL = (o, c) -> {
        o.addProperty("lqrs", String.valueOf(c.lqrs));
        o.addProperty("bdrs", String.valueOf(c.bdrs));
        o.addProperty("bdl", rate(c.bdrs, c.lqrs) + "%");
    };
    static final Figures JFL = (o, c) -> {
        o.addProperty("lqrs", String.valueOf(c.lqrs));
        o.addProperty("jqrs", String.valueOf(c.jqrs));
        o.addProperty("wjqrs", String.valueOf(c.wjqrs));
        o.addProperty("wjrs", String.valueOf(c.wjrs));
        o.addProperty("ration", rate(c.jqrs, c.lqrs) + "%");
    };
    static final Figures RZL = (o, c) -> {
        o.addProperty("bdrs", String.valueOf(c.bdrs));
        o.addProperty("yfcws", String.valueOf(c.yfcws));
        o.addProperty("yzcws", String.valueOf(c.yzcws));
        o.addProperty("kxcws", String.valueOf(c.yfcws - c.yzcws));
    };

    /** Percentage with two decimals; 0 of 0 is "0.00". */
    static String rate(int part, int whole) {
        return String.format(Locale.ROOT, "%.2f", whole == 0 ? 0.0 : 100.0 * part / whole);
    }

    /** {fee items paid, fee items of the school}. */
    static int[] paid(SchoolData d, JsonObject st) {
        JsonArray paid = st.getAsJsonArray("paid");
        int n = 0;
        int all = 0;
        for (JsonObject g : d.list("fees", "xxdm", s(st, "xxdm"))) {
            for (JsonElement it : g.getAsJsonArray("items")) {
                all++;
                if (paid != null && paid.contains(it.getAsJsonObject().get("itemdm"))) {
                    n++;
                }
            }
        }
        return new int[] {n, all};
    }

    /** The caller's school's students whose field key equals value (value null or "": all). */
    static List<JsonObject> students(Req r, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : r.server.school().list("students", "xxdm", r.session.xxdm)) {
            if (value == null || value.isEmpty() || s(st, key).equals(value)) {
                out.add(st);
            }
        }
        return out;
    }

    /** The caller's school's records of an org list (departments, majors, classes), filtered. */
    static List<JsonObject> org(Req r, String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.server.school().list(list, "xxdm", r.session.xxdm)) {
            if (key == null || s(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** HjDateBean: DATA.resultSet [{dm, mc}]. */
    static JsonElement dict(Req r, String list, String key, String value, String dm, String mc) {
        JsonArray rs = new JsonArray();
        for (JsonObject o : org(r, list, key, value)) {
            JsonObject e = new JsonObject();
            e.addProperty("dm", s(o, dm));
            e.addProperty("mc", s(o, mc));
            rs.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("resultSet", rs);
        JsonObject out = StubServer.ok();
        out.addProperty("MSG", "");
        out.add("DATA", data);
        return out;
    }

    /** One row per department/major/class of the scope, then the 合计 row over all of them. */
    static JsonElement rows(Req r, String name, String list, String key, String value, String dm, String mc, Figures f) {
        SchoolData d = r.server.school();
        JsonArray rows = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : org(r, list, key, value)) {
            List<JsonObject> sts = students(r, dm, s(o, dm));
            all.addAll(sts);
            JsonObject row = new JsonObject();
            row.addProperty(dm, s(o, dm));
            row.addProperty(mc, s(o, mc));
            f.put(row, new Count(d, sts));
            rows.add(row);
        }
        JsonObject total = new JsonObject();
        total.addProperty(dm, "");
        total.addProperty(mc, "合计");
        f.put(total, new Count(d, all));
        rows.add(total);
        JsonObject data = new JsonObject();
        data.add(name, rows);
        JsonObject out = StubServer.ok();
        out.add("data", data);
        return out;
    }

    /** BaodaoQkBean: the three overviews for one department (yxbdm) or the whole school (""). */
    static JsonElement getBdqkInfo(Req r) {
        Count c = new Count(r.server.school(), students(r, "yxbdm", r.get("yxbdm")));
        JsonObject bd = new JsonObject();
        bd.addProperty("lqrs", String.valueOf(c.lqrs));
        bd.addProperty("bdrs", String.valueOf(c.bdrs));
        bd.addProperty("ration", rate(c.bdrs, c.lqrs));
        JsonObject rz = new JsonObject();
        rz.addProperty("rzrs", String.valueOf(c.rzrs));
        rz.addProperty("wrzrs", String.valueOf(c.wrzrs));
        rz.addProperty("ration", rate(c.rzrs, c.bdrs));
        JsonObject jf = new JsonObject();
        jf.addProperty("jqrs", String.valueOf(c.jqrs));
        jf.addProperty("wjqrs", String.valueOf(c.wjqrs));
        jf.addProperty("wjrs", String.valueOf(c.wjrs));
        jf.addProperty("ration", rate(c.jqrs, c.lqrs));
        JsonObject data = new JsonObject();
        data.add("bdqk", bd);
        data.add("rzqk", rz);
        data.add("jfqk", jf);
        JsonObject out = StubServer.ok();
        out.add("data", data);
        return out;
    }

    /**
     * Baodaobean: students of the scope (yx, zy, bj) whose name or 考生号 contains content, those with
     * registration state bdqk ("0" not yet, "1" registered) paged by pageSize/pageNum (1-based),
     * with the counts of both states for the scope and name.
     */
    static JsonElement getBdqkList(Req r) {
        String yx = r.get("yx");
        String zy = r.get("zy");
        String bj = r.get("bj");
        String name = r.get("content").trim();
        String state = r.get("bdqk").equals("1") ? "1" : "0";
        int size = Math.max(1, r.num("pageSize", 200));
        int page = Math.max(1, r.num("pageNum", 1));
        List<JsonObject> hits = new ArrayList<>();
        int wbdrs = 0;
        int ybdrs = 0;
        for (JsonObject st : students(r, "yxbdm", yx)) {
            if ((!zy.isEmpty() && !s(st, "zydm").equals(zy)) || (!bj.isEmpty() && !s(st, "bjdm").equals(bj))
                    || !(s(st, "xm").contains(name) || s(st, "ksh").contains(name))) {
                continue;
            }
            boolean bd = s(st, "bdzt").equals("1");
            if (bd) {
                ybdrs++;
            } else {
                wbdrs++;
            }
            if ((bd ? "1" : "0").equals(state)) {
                hits.add(st);
            }
        }
        JsonArray bdr = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JsonObject st = hits.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("xh", s(st, "xh"));
            o.addProperty("name", s(st, "xm"));
            o.addProperty("xb", s(st, "xb"));
            o.addProperty("ksh", s(st, "ksh"));
            o.addProperty("bdsj", s(st, "bdsj"));
            bdr.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("bdr", bdr);
        data.addProperty("wbdrs", String.valueOf(wbdrs));
        data.addProperty("ybdrs", String.valueOf(ybdrs));
        JsonObject out = StubServer.ok();
        out.addProperty("MSG", "");
        out.add("DATA", data);
        return out;
    }

    /** StudentMessageBean: one student's record (xh) with the stages done and the fees per item. */
    static JsonElement getStudentMessage(Req r) {
        SchoolData d = r.server.school();
        JsonObject st = d.student(r.session.xxdm, r.get("xh"));
        if (st == null) {
            return StubServer.fail("1", "没有找到该学生");
        }
        JsonObject o = new JsonObject();
        for (String k : new String[] {"xh", "ksh", "xm", "xb", "csrq", "zp"}) {
            o.addProperty(k, s(st, k));
        }
        o.addProperty("mz", d.dict("mz", s(st, "mz")));
        o.addProperty("zzmm", d.dict("zzmm", s(st, "zzmm")));
        o.addProperty("syd", d.dict("sysf", s(st, "syd")));
        o.addProperty("jg", d.dict("sysf", s(st, "syd")));
        o.addProperty("yxb", d.name("departments", "yxbdm", s(st, "yxbdm"), "yxbmc"));
        o.addProperty("zy", d.name("majors", "zydm", s(st, "zydm"), "zymc"));
        o.addProperty("bj", d.name("classes", "bjdm", s(st, "bjdm"), "bjmc"));
        o.addProperty("bdinfo", s(st, "bdzt").equals("1") ? "已报到 " + s(st, "bdsj") : "未报到");
        JsonObject room = d.find("rooms", "ssdm", s(st, "ssdm"));
        String bed = "";
        if (room != null) {
            for (JsonElement b : room.getAsJsonArray("beds")) {
                if (s(b.getAsJsonObject(), "cwdm").equals(s(st, "cwdm"))) {
                    bed = s(room, "ssinfo") + s(b.getAsJsonObject(), "cwmc");
                }
            }
        }
        o.addProperty("zsinfo", bed.isEmpty() ? "未分配" : bed + (s(st, "rzzt").equals("1") ? " 已入住" : " 未入住"));
        o.addProperty("lxfs", s(st, "dh"));
        o.add("extendinfo", new JsonArray());
        JsonArray hj = new JsonArray();
        JsonArray done = st.getAsJsonArray("hjwc");
        for (JsonObject stage : d.list("stages", null, null)) {
            JsonObject e = new JsonObject();
            e.addProperty("hjmc", s(stage, "mc"));
            e.addProperty("blqkInfo", done != null && done.contains(stage.get("dm")) ? "已办理" : "未办理");
            e.addProperty("sfxm", "");
            hj.add(e);
        }
        o.add("yxjzArray", hj);
        JsonArray jf = new JsonArray();
        JsonArray paid = st.getAsJsonArray("paid");
        for (JsonObject g : d.list("fees", "xxdm", s(st, "xxdm"))) {
            for (JsonElement it : g.getAsJsonArray("items")) {
                JsonObject item = it.getAsJsonObject();
                double je = Double.parseDouble(s(item, "je"));
                double yij = paid != null && paid.contains(item.get("itemdm")) ? je : 0;
                JsonObject e = new JsonObject();
                e.addProperty("sfxm", s(item, "item"));
                e.addProperty("yingj", String.format(Locale.ROOT, "%.2f", je));
                e.addProperty("yij", String.format(Locale.ROOT, "%.2f", yij));
                e.addProperty("dkdk", "0.00");
                e.addProperty("huanj", "0.00");
                e.addProperty("qianj", String.format(Locale.ROOT, "%.2f", je - yij));
                jf.add(e);
            }
        }
        o.add("jfArray", jf);
        JsonObject out = StubServer.ok();
        out.add("data", o);
        return out;
    }
}
