/*
 * Stand-in for the app's backend: scan check-in (SysqxActivity, QrbdActivity, ZsbdActivity).
 * getbdsxlb lists the check-in businesses the caller may scan for (scan.json); getEnrollmentStatus
 * gives a scanned student's record, fees and check-in state; getSscwInfo the rooms of the
 * student's department and sex with each bed marked taken ("true") when a student occupies it;
 * submitEnrollmentResult checks the student in and occupies the bed (flag "13" when the student
 * is already checked in or the bed is taken); FaceUpload stores the on-site photo under the
 * student. The face comparison is this replacement's own: it does no face recognition, it only
 * reports the stored photo's size and whether an ID photo exists to compare with.
 * Students, rooms and fees: school.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static stubserver.SchoolData.s;

public class ScanActions {
    static void register(StubServer server) {
        server.on("getbdsxlb", ScanActions::getbdsxlb);
        server.on("getEnrollmentStatus", ScanActions::getEnrollmentStatus);
        server.on("getSscwInfo", ScanActions::getSscwInfo);
        server.on("submitEnrollmentResult", ScanActions::submitEnrollmentResult);
        server.on("FaceUpload", ScanActions::faceUpload);
    }

    static JsonElement getbdsxlb(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject b : new SchoolData(r.server.data("scan.json")).list("businesses", "xxdm", r.session.xxdm)) {
            if (b.getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(r.session.userid))) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"dm", "mc", "bz"}) {
                    o.addProperty(k, s(b, k));
                }
                o.addProperty("bdmsg", "");
                data.add(o);
            }
        }
        JsonObject out = StubServer.ok();
        out.add("data", data);
        return out;
    }

    /** The scanned student: xh is a student number or a user id, optionally "<prefix>_" in front. */
    static JsonObject student(Req r, String xh) {
        xh = xh.substring(xh.indexOf('_') + 1);
        SchoolData d = r.server.school();
        JsonObject u = d.find("users", "userid", xh);
        if (u != null && s(u, "xxdm").equals(r.session.xxdm) && !s(u, "xh").isEmpty()) {
            xh = s(u, "xh");
        }
        return d.student(r.session.xxdm, xh);
    }

    static JsonObject room(SchoolData d, String xxdm, String ssdm) {
        for (JsonObject room : d.list("rooms", "xxdm", xxdm)) {
            if (s(room, "ssdm").equals(ssdm)) {
                return room;
            }
        }
        return null;
    }

    static String bedName(JsonObject room, String cwdm) {
        for (JsonElement b : room.getAsJsonArray("beds")) {
            if (s(b.getAsJsonObject(), "cwdm").equals(cwdm)) {
                return s(b.getAsJsonObject(), "cwmc");
            }
        }
        return null;
    }

    /** The student of this school occupying the bed, or null. */
    static JsonObject occupant(SchoolData d, String xxdm, String ssdm, String cwdm) {
        for (JsonObject st : d.list("students", "xxdm", xxdm)) {
            if (s(st, "ssdm").equals(ssdm) && s(st, "cwdm").equals(cwdm)) {
                return st;
            }
        }
        return null;
    }

    static JsonElement getEnrollmentStatus(Req r) {
        JsonObject st = student(r, r.get("xh").trim());
        if (st == null) {
            return StubServer.fail("1", "未找到该学生：" + r.get("xh"));
        }
        SchoolData d = r.server.school();
        JsonObject o = new JsonObject();
        boolean done = s(st, "bdzt").equals("1");
        o.addProperty("bmzt", done ? "1" : "0");
        o.addProperty("ssfpzt", !done && s(st, "ssdm").isEmpty() ? "1" : "0");
        String fee = LoginActions.feeState(d, st);
        o.addProperty("jfzt", fee.equals("0") ? "已交清" : fee.equals("1") ? "未交清" : "");
        JsonArray sfxx = new JsonArray();
        for (JsonObject g : d.list("fees", "xxdm", s(st, "xxdm"))) {
            for (JsonElement e : g.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.addProperty("mc", s(it, "item"));
                line.addProperty("mx", s(it, "je") + (st.getAsJsonArray("paid").contains(it.get("itemdm")) ? " 已交" : " 未交"));
                sfxx.add(line);
            }
        }
        o.add("sfxx", sfxx);
        for (String k : new String[] {"csrq", "ksh", "xm", "xb", "zp", "shz", "facematch"}) {
            o.addProperty(k, s(st, k));
        }
        o.addProperty("mz", d.dict("mz", s(st, "mz")));
        o.addProperty("jg", d.dict("sysf", s(st, "syd")));
        o.addProperty("zzmm", d.dict("zzmm", s(st, "zzmm")));
        o.addProperty("yxmc", d.name("departments", "yxbdm", s(st, "yxbdm"), "yxbmc"));
        o.addProperty("zymc", d.name("majors", "zydm", s(st, "zydm"), "zymc"));
        o.addProperty("bjmc", d.name("classes", "bjdm", s(st, "bjdm"), "bjmc"));
        JsonObject room = room(d, s(st, "xxdm"), s(st, "ssdm"));
        o.addProperty("rzss", room != null ? s(room, "ssinfo") + " " + bedName(room, s(st, "cwdm"))
                : s(st, "rzzt").equals("0") ? "不住宿" : "");
        JsonObject out = StubServer.ok();
        out.add("data", o);
        return out;
    }

    static JsonElement getSscwInfo(Req r) {
        JsonObject st = student(r, r.get("xh").trim());
        if (st == null) {
            return StubServer.fail("1", "未找到该学生：" + r.get("xh"));
        }
        SchoolData d = r.server.school();
        JsonArray data = new JsonArray();
        for (JsonObject room : d.list("rooms", "xxdm", s(st, "xxdm"))) {
            if (!s(room, "yxbdm").equals(s(st, "yxbdm")) || !s(room, "xb").equals(s(st, "xb"))) {
                continue;
            }
            JsonArray beds = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("beds")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("cwdm", s(b, "cwdm"));
                c.addProperty("cwmc", s(b, "cwmc"));
                c.addProperty("select", occupant(d, s(st, "xxdm"), s(room, "ssdm"), s(b, "cwdm")) != null ? "true" : "false");
                beds.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("bjdm", s(st, "bjdm"));
            o.addProperty("ssdm", s(room, "ssdm"));
            o.addProperty("ssinfo", s(room, "ssinfo"));
            o.add("cwinfo", beds);
            data.add(o);
        }
        JsonObject out = StubServer.ok();
        out.add("data", data);
        return out;
    }

    static JsonElement submitEnrollmentResult(Req r) {
        JsonObject st = student(r, r.get("xh").trim());
        if (st == null) {
            return StubServer.fail("1", "未找到该学生：" + r.get("xh"));
        }
        if (s(st, "bdzt").equals("1")) {
            return StubServer.fail("13", s(st, "xm") + "已报到，请勿重复办理");
        }
        SchoolData d = r.server.school();
        String xxdm = s(st, "xxdm");
        if (r.get("flagrz").equals("true")) {
            String ssdm = r.get("ssdm");
            String cwdm = r.get("cwdm");
            if (!cwdm.isEmpty() || s(st, "ssdm").isEmpty()) {
                JsonObject room = room(d, xxdm, ssdm);
                if (room == null || bedName(room, cwdm) == null) {
                    return StubServer.fail("1", "请选择床位");
                }
                JsonObject other = occupant(d, xxdm, ssdm, cwdm);
                if (other != null && other != st) {
                    return StubServer.fail("13", "该床位已被占用，请重新选择");
                }
                st.addProperty("ssdm", ssdm);
                st.addProperty("cwdm", cwdm);
            }
            st.addProperty("rzzt", "1");
        } else {
            st.addProperty("rzzt", "0");
            st.addProperty("ssdm", "");
            st.addProperty("cwdm", "");
        }
        st.addProperty("bdzt", "1");
        st.addProperty("bdsj", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject out = StubServer.ok();
        out.addProperty("msg", s(st, "xm") + "报到成功");
        return out;
    }

    static JsonElement faceUpload(Req r) {
        JsonObject st = student(r, r.get("xh").trim());
        if (st == null) {
            return StubServer.fail("1", "未找到该学生：" + r.get("xh"));
        }
        if (r.files.isEmpty()) {
            return StubServer.fail("1", "未收到照片");
        }
        Req.FilePart f = r.files.get(0);
        String text = "现场照片已保存（" + (f.bytes.length + 1023) / 1024 + " KB）"
                + (s(st, "zp").isEmpty() ? "，无证件照可比对" : "，待与证件照人工比对");
        st.addProperty("shz", f.path);
        st.addProperty("facematch", text);
        JsonObject out = StubServer.ok();
        out.addProperty("msg", text);
        return out;
    }
}
