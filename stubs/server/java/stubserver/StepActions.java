/*
 * Stand-in for the app's backend: the enrolment steps that have screens of their own (hjname yxss
 * dorm, jxfz training clothing, syddk origin-place loan, wxts reminders, wdjf my fees) on the step
 * endpoints getMenuInfo (postMenuInfoDate), doMenuInfo (doMenuInfoDate) and doMenuInfoUpload
 * (upload1). Other hjnames go on to the action registered before this one (the generic steps).
 * Saved choices live in the student's record; a finished step is recorded in hjwc (MenuActions.markDone),
 * which the home grid reads.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static stubserver.SchoolData.s;

public class StepActions {
    static final List<String> STEPS = Arrays.asList("yxss", "jxfz", "syddk", "wxts", "wdjf");

    static void register(StubServer server) {
        chain(server, "getMenuInfo", StepActions::info);
        chain(server, "doMenuInfo", StepActions::save);
        chain(server, "doMenuInfoUpload", StepActions::save);
    }

    /** Handles this area's hjnames and passes any other to the action registered earlier. */
    static void chain(StubServer server, String name, Action mine) {
        Action other = server.action(name);
        server.on(name, r -> STEPS.contains(r.get("hjname")) ? mine.handle(r)
                : other != null ? other.handle(r) : StubServer.fail("1", "未知的环节"));
    }

    static JsonObject student(Req r) {
        return r.server.school().student(r.session.xxdm, s(r.session.user, "xh"));
    }

    static JsonObject steps(Req r) {
        return r.server.data("steps.json");
    }

    static JsonElement info(Req r) {
        JsonObject st = student(r);
        if (st == null) {
            return StubServer.fail("1", "只有学生可以办理该环节");
        }
        String hjname = r.get("hjname");
        JsonObject o = StubServer.ok();
        JsonObject saved = st.has(hjname) ? st.getAsJsonObject(hjname) : new JsonObject();
        if (hjname.equals("yxss")) {
            JsonArray rooms = new JsonArray();
            for (JsonObject room : rooms(r, st)) {
                JsonArray beds = new JsonArray();
                for (JsonElement e : room.getAsJsonArray("beds")) {
                    JsonObject b = e.getAsJsonObject();
                    JsonObject ch = new JsonObject();
                    ch.addProperty("ch_dm", s(b, "cwdm"));
                    ch.addProperty("ch_mc", s(b, "cwmc"));
                    ch.addProperty("ss_dm", s(room, "ssdm"));
                    JsonObject who = occupant(r, st, s(room, "ssdm"), s(b, "cwdm"));
                    ch.addProperty("flag", who == null ? "0" : who == st ? "2" : "1");
                    beds.add(ch);
                }
                JsonObject ss = new JsonObject();
                ss.addProperty("ssl_mc", s(room, "ssinfo"));
                ss.addProperty("ss_mc", s(room, "ssdm"));
                ss.addProperty("path", "");
                ss.add("ch_info", beds);
                rooms.add(ss);
            }
            JsonObject dz = new JsonObject();
            dz.add("ss_info", rooms);
            o.add("dzset", dz);
        } else if (hjname.equals("jxfz")) {
            JsonObject sizes = steps(r).getAsJsonObject("jxfz").deepCopy();
            for (String k : sizes.keySet()) {
                for (JsonElement e : sizes.getAsJsonArray(k)) {
                    JsonObject w = e.getAsJsonObject();
                    w.addProperty("flag", s(w, "dm").equals(s(saved, k)) ? "1" : "0");
                }
            }
            o.add("dzset", sizes);
        } else if (hjname.equals("syddk")) {
            o.addProperty("max", s(steps(r).getAsJsonObject("syddk"), "max"));
            o.addProperty("status", saved.size() == 0 ? "0" : "1");
            o.addProperty("hjxx", saved.size() == 0 ? "未提交" : "1".equals(s(saved, "sfbl")) ? "已提交，等待审核" : "不办理");
            o.add("data", saved);
        } else if (hjname.equals("wxts")) {
            boolean read = MenuActions.done(r, st, hjname);
            JsonArray list = new JsonArray();
            for (JsonElement e : steps(r).getAsJsonArray("wxts")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                w.addProperty("bdmsg", read ? "已确认" : "");
                list.add(w);
            }
            o.add("data", list);
        } else {
            JsonArray fees = fees(r, st);
            // My fees is done once nothing is owed.
            if (s(fees.get(fees.size() - 1).getAsJsonObject(), "sfqj").equals("0.00")) {
                MenuActions.markDone(r, st, hjname);
            }
            o.add("data", fees);
        }
        return o;
    }

    /** The rooms of the student's school, department and sex. */
    static List<JsonObject> rooms(Req r, JsonObject st) {
        List<JsonObject> out = r.server.school().list("rooms", "xxdm", s(st, "xxdm"));
        out.removeIf(room -> !s(room, "yxbdm").equals(s(st, "yxbdm")) || !s(room, "xb").equals(s(st, "xb")));
        return out;
    }

    static JsonObject occupant(Req r, JsonObject st, String ssdm, String cwdm) {
        for (JsonObject o : r.server.school().list("students", "xxdm", s(st, "xxdm"))) {
            if (s(o, "ssdm").equals(ssdm) && s(o, "cwdm").equals(cwdm)) {
                return o;
            }
        }
        return null;
    }

    /** One PtjfBean row per fee item (paid items fully paid), then the 合计 row. */
    static JsonArray fees(Req r, JsonObject st) {
        JsonArray out = new JsonArray();
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal yj = BigDecimal.ZERO;
        for (JsonObject g : r.server.school().list("fees", "xxdm", s(st, "xxdm"))) {
            for (JsonElement e : g.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                BigDecimal je = new BigDecimal(s(it, "je"));
                BigDecimal paid = st.getAsJsonArray("paid").contains(it.get("itemdm")) ? je : BigDecimal.ZERO;
                all = all.add(je);
                yj = yj.add(paid);
                out.add(fee(s(it, "item"), je, paid));
            }
        }
        out.add(fee("合计", all, yj));
        return out;
    }

    static JsonObject fee(String sfxm, BigDecimal je, BigDecimal yj) {
        JsonObject o = new JsonObject();
        o.addProperty("sfxm", sfxm);
        o.addProperty("sfhj", je.setScale(2).toPlainString());
        o.addProperty("sfjm", "0.00");
        o.addProperty("sfyj", yj.setScale(2).toPlainString());
        o.addProperty("sfqj", je.subtract(yj).setScale(2).toPlainString());
        return o;
    }

    static JsonElement save(Req r) {
        JsonObject st = student(r);
        if (st == null) {
            return StubServer.fail("1", "只有学生可以办理该环节");
        }
        String hjname = r.get("hjname");
        String set = r.get("dataset");
        JsonObject ds = set.isEmpty() ? new JsonObject() : JsonParser.parseString(set).getAsJsonObject();
        if (hjname.equals("yxss")) {
            String ssdm = s(ds, "ss_dm");
            String cwdm = s(ds, "ch_dm");
            boolean bed = false;
            for (JsonObject room : rooms(r, st)) {
                for (JsonElement e : room.getAsJsonArray("beds")) {
                    bed |= s(room, "ssdm").equals(ssdm) && s(e.getAsJsonObject(), "cwdm").equals(cwdm);
                }
            }
            if (!bed) {
                return StubServer.fail("1", "请先选择宿舍");
            }
            JsonObject who = occupant(r, st, ssdm, cwdm);
            if (who != null && who != st) {
                return StubServer.fail("1", "该床位已经被他人选择");
            }
            st.addProperty("ssdm", ssdm);
            st.addProperty("cwdm", cwdm);
            st.addProperty("rzzt", "1");
        } else if (hjname.equals("jxfz")) {
            JsonObject sizes = steps(r).getAsJsonObject("jxfz");
            for (String k : sizes.keySet()) {
                boolean known = false;
                for (JsonElement e : sizes.getAsJsonArray(k)) {
                    known |= s(e.getAsJsonObject(), "dm").equals(s(ds, k));
                }
                if (!known) {
                    return StubServer.fail("1", "请选择全部尺码");
                }
            }
            st.add(hjname, ds);
        } else if (hjname.equals("syddk")) {
            if ("1".equals(s(ds, "sfbl"))) {
                BigDecimal je;
                try {
                    je = new BigDecimal(s(ds, "je"));
                } catch (NumberFormatException e) {
                    return StubServer.fail("1", "请输入贷款金额");
                }
                if (je.signum() <= 0 || je.compareTo(new BigDecimal(s(steps(r).getAsJsonObject("syddk"), "max"))) > 0) {
                    return StubServer.fail("1", "贷款金额超出范围");
                }
                if (r.files.isEmpty()) {
                    return StubServer.fail("1", "请上传合同照片");
                }
                ds.addProperty("htzp", r.files.get(0).path);
            }
            st.add(hjname, ds);
        } else if (!hjname.equals("wxts")) {
            return StubServer.fail("1", "该环节无需提交");
        }
        MenuActions.markDone(r, st, hjname);
        JsonObject o = StubServer.ok();
        o.addProperty("msg", "提交成功");
        return o;
    }
}
