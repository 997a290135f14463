/*
 * Stand-in for the app's backend: enrolment progress (迎新进展) for staff. Computed from the
 * students' completed stages (school.json students[].hjwc) and the stage catalogue (stages):
 * getYxzjYxbTj / getYxzjZyTj / getYxzjBjTj list departments / majors of yxbdm / classes of
 * yxbdm+zydm, each row with lqrs (students), ration (stages done of all, %), and "#"-joined
 * per-stage yblrs (done count) and yblration (% done) in hjdic order, then a 总计 row;
 * getYxzjDic the filter dictionaries; getYxjzBjHjwcqkList the students of a class with zt (stage
 * hjdm done "1" / not "0"); getHjList the stages; getWsblqkList students of a scope by stage state,
 * searched and paged.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.SchoolData.s;

public class ProgressActions {
    static void register(StubServer server) {
        server.on("getYxzjYxbTj", r -> stats(r, "departments", "yxbdm", "yxbmc", "yxlist"));
        server.on("getYxzjZyTj", r -> stats(r, "majors", "zydm", "zymc", "zylist"));
        server.on("getYxzjBjTj", r -> stats(r, "classes", "bjdm", "bjmc", "bjlist"));
        server.on("getYxzjDic", ProgressActions::getYxzjDic);
        server.on("getYxjzBjHjwcqkList", ProgressActions::getYxjzBjHjwcqkList);
        server.on("getHjList", ProgressActions::getHjList);
        server.on("getWsblqkList", ProgressActions::getWsblqkList);
    }

    /** The school's students within the given yxbdm/zydm/bjdm (null or missing: any). */
    static List<JsonObject> students(Req r, String yxbdm, String zydm, String bjdm) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : r.server.school().list("students", "xxdm", r.session.xxdm)) {
            if ((yxbdm == null || s(st, "yxbdm").equals(yxbdm)) && (zydm == null || s(st, "zydm").equals(zydm))
                    && (bjdm == null || s(st, "bjdm").equals(bjdm))) {
                out.add(st);
            }
        }
        return out;
    }

    static boolean done(JsonObject st, String hjdm) {
        return st.getAsJsonArray("hjwc").contains(new JsonPrimitive(hjdm));
    }

    static String pct(int part, int whole) {
        return whole == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", part * 100.0 / whole);
    }

    /** One statistics row: the code and name, then the counts of these students. */
    static JsonObject row(String codeKey, String code, String nameKey, String name, List<JsonObject> sts,
                          List<JsonObject> stages) {
        StringBuilder counts = new StringBuilder();
        StringBuilder rates = new StringBuilder();
        int all = 0;
        for (JsonObject hj : stages) {
            int n = 0;
            for (JsonObject st : sts) {
                n += done(st, s(hj, "dm")) ? 1 : 0;
            }
            all += n;
            counts.append(counts.length() == 0 ? "" : "#").append(n);
            rates.append(rates.length() == 0 ? "" : "#").append(pct(n, sts.size()));
        }
        JsonObject o = new JsonObject();
        o.addProperty(codeKey, code);
        o.addProperty(nameKey, name);
        o.addProperty("lqrs", String.valueOf(sts.size()));
        o.addProperty("ration", pct(all, sts.size() * stages.size()));
        o.addProperty("yblrs", counts.toString());
        o.addProperty("yblration", rates.toString());
        return o;
    }

    /** Rows per unit of the given list (within yxbdm / zydm when sent), then 总计, with hjdic. */
    static JsonElement stats(Req r, String list, String codeKey, String nameKey, String outKey) {
        SchoolData d = r.server.school();
        List<JsonObject> stages = d.list("stages", null, null);
        String yxbdm = list.equals("departments") ? null : r.filter("yxbdm");
        String zydm = list.equals("classes") ? r.filter("zydm") : null;
        JsonArray rows = new JsonArray();
        List<JsonObject> total = new ArrayList<>();
        for (JsonObject u : d.list(list, "xxdm", r.session.xxdm)) {
            if ((yxbdm != null && !s(u, "yxbdm").equals(yxbdm)) || (zydm != null && !s(u, "zydm").equals(zydm))) {
                continue;
            }
            String code = s(u, codeKey);
            List<JsonObject> sts = students(r, codeKey.equals("yxbdm") ? code : null,
                    codeKey.equals("zydm") ? code : null, codeKey.equals("bjdm") ? code : null);
            total.addAll(sts);
            rows.add(row(codeKey, code, nameKey, s(u, nameKey), sts, stages));
        }
        rows.add(row(codeKey, "", nameKey, "总计", total, stages));
        JsonObject data = new JsonObject();
        data.add(outKey, rows);
        data.add("hjdic", dic(stages));
        JsonObject out = StubServer.ok();
        out.add("data", data);
        return out;
    }

    static JsonArray dic(List<JsonObject> stages) {
        JsonArray a = new JsonArray();
        for (JsonObject hj : stages) {
            JsonObject o = new JsonObject();
            o.addProperty("dm", s(hj, "dm"));
            o.addProperty("mc", s(hj, "mc"));
            a.add(o);
        }
        return a;
    }

    static JsonElement getYxzjDic(Req r) {
        JsonObject out = StubServer.ok();
        out.add("data", r.server.school().root.getAsJsonObject("dictionaries").deepCopy());
        return out;
    }

    static JsonElement getYxjzBjHjwcqkList(Req r) {
        String hjdm = r.get("hjdm");
        String mz = r.filter("mzdm");
        String zzmm = r.filter("zzmmdm");
        String syd = r.filter("sydsfdm");
        JsonArray rs = new JsonArray();
        int yes = 0;
        for (JsonObject st : students(r, r.filter("yxbdm"), r.filter("zydm"), r.filter("bjdm"))) {
            if ((mz != null && !s(st, "mz").equals(mz)) || (zzmm != null && !s(st, "zzmm").equals(zzmm))
                    || (syd != null && !s(st, "syd").equals(syd))) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String k : new String[] {"xh", "xm", "xb", "ksh", "dh"}) {
                o.addProperty(k, s(st, k));
            }
            boolean ok = done(st, hjdm);
            yes += ok ? 1 : 0;
            o.addProperty("zt", ok ? "1" : "0");
            rs.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("resultset", rs);
        data.add("resultSet", rs);
        data.addProperty("wblrs", String.valueOf(rs.size() - yes));
        data.addProperty("yblrs", String.valueOf(yes));
        JsonObject out = StubServer.ok();
        out.add("data", data);
        return out;
    }

    /** The HjDateBean / YxjzBean envelope: DATA (and data) with MSG beside msg. */
    static JsonObject upper(JsonObject data) {
        JsonObject out = StubServer.ok();
        out.addProperty("MSG", "");
        out.add("DATA", data);
        out.add("data", data);
        return out;
    }

    static JsonElement getHjList(Req r) {
        JsonObject data = new JsonObject();
        data.add("resultSet", dic(r.server.school().list("stages", null, null)));
        return upper(data);
    }

    static JsonElement getWsblqkList(Req r) {
        String hjdm = r.get("hjdm");
        boolean want = "1".equals(r.get("blqk"));
        String key = r.get("content").trim();
        int size = Math.max(1, r.num("pageSize", 200));
        int page = Math.max(1, r.num("pageNum", 1));
        List<JsonObject> hits = new ArrayList<>();
        int yes = 0;
        int no = 0;
        for (JsonObject st : students(r, r.filter("yxbdm"), r.filter("zydm"), r.filter("bjdm"))) {
            if (!key.isEmpty() && !s(st, "xm").contains(key) && !s(st, "ksh").contains(key)
                    && !s(st, "xh").contains(key)) {
                continue;
            }
            boolean ok = done(st, hjdm);
            yes += ok ? 1 : 0;
            no += ok ? 0 : 1;
            if (ok == want) {
                hits.add(st);
            }
        }
        JsonArray rs = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"xh", "xm", "xb", "ksh"}) {
                o.addProperty(k, s(hits.get(i), k));
            }
            rs.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("resultSet", rs);
        data.addProperty("wblrs", String.valueOf(no));
        data.addProperty("yblrs", String.valueOf(yes));
        return upper(data);
    }
}
