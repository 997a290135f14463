/*
 * Stand-in for the app's backend: the student home menu and the generic step pages.
 * getZsyxMenuInfo: the school's steps for the user type (menu.json menus), each with dqzt "1" when
 * the student's record shows it done (see done()). getMenuInfo (postMenuInfoDate): a step's page
 * (menu.json forms) with status and the student's saved values (and the student-record value of
 * each other field of that name); doMenuInfo (doMenuInfoDate) / doMenuInfoUpload (upload1, the
 * same plus one file, whose stored path becomes the image field's value) store the values and mark
 * the step done; getMenuState (postMenuState): status and saved values. StepActions, registered
 * after this, takes the steps with screens of their own on the same endpoints and passes the others
 * on to these.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Set;

import static stubserver.SchoolData.s;

public class MenuActions {
    static void register(StubServer server) {
        server.on("getZsyxMenuInfo", MenuActions::getZsyxMenuInfo);
        server.on("getMenuInfo", MenuActions::info);
        server.on("getMenuState", MenuActions::state);
        server.on("doMenuInfo", MenuActions::submit);
        server.on("doMenuInfoUpload", MenuActions::submit);
    }

    /** The logged-in student's record in school.json (null for staff). */
    static JsonObject student(Req r) {
        return r.server.school().student(r.session.xxdm, s(r.session.user, "xh"));
    }

    /** The code a step is recorded under in a student's hjwc: its stage dm, else its hjname. */
    static String code(Req r, String hjname) {
        JsonObject stage = r.server.school().find("stages", "hjname", hjname);
        return stage == null ? hjname : s(stage, "dm");
    }

    /** Whether the student has done the step (hjwc holds its code). */
    static boolean done(Req r, JsonObject st, String hjname) {
        return st != null && st.getAsJsonArray("hjwc").contains(new JsonPrimitive(code(r, hjname)));
    }

    /** Records the step as done for the student. */
    static void markDone(Req r, JsonObject st, String hjname) {
        if (!done(r, st, hjname)) {
            st.getAsJsonArray("hjwc").add(code(r, hjname));
        }
    }

    static JsonElement getZsyxMenuInfo(Req r) {
        JsonObject st = student(r);
        JsonArray rs = new JsonArray();
        for (JsonElement e : r.server.data("menu.json").getAsJsonArray("menus")) {
            JsonObject m = e.getAsJsonObject();
            if (!s(m, "xxdm").equals(r.session.xxdm) || !s(m, "usertype").equals(r.get("usertype"))) {
                continue;
            }
            for (JsonElement step : m.getAsJsonArray("steps")) {
                JsonObject o = step.getAsJsonObject().deepCopy();
                o.addProperty("dqzt", done(r, st, s(o, "hjname")) ? "1" : "0");
                rs.add(o);
            }
        }
        JsonObject o = StubServer.ok();
        o.add("resultSet", rs);
        return o;
    }

    private static JsonObject saved(Req r) {
        JsonObject all = r.server.data("menu.json").getAsJsonObject("saved");
        String xh = s(r.session.user, "xh");
        if (!all.has(xh)) {
            all.add(xh, new JsonObject());
        }
        return all.getAsJsonObject(xh);
    }

    /** The saved values, and a name/value pair for each other field named like a student-record key. */
    private static JsonArray values(Req r, JsonObject form) {
        JsonObject saved = saved(r);
        String hjname = r.get("hjname");
        JsonArray out = saved.has(hjname) ? saved.getAsJsonArray(hjname).deepCopy() : new JsonArray();
        Set<String> names = new HashSet<>();
        for (JsonElement p : out) {
            names.add(s(p.getAsJsonObject(), "fieldname"));
        }
        JsonObject st = student(r);
        if (form != null && form.has("blocks")) {
            for (JsonElement b : form.getAsJsonArray("blocks")) {
                JsonArray fields = b.getAsJsonObject().getAsJsonArray("fields");
                for (JsonElement f : fields == null ? new JsonArray() : fields) {
                    String name = s(f.getAsJsonObject(), "fieldname");
                    if (st != null && st.has(name) && !names.contains(name)) {
                        out.add(pair(name, s(st, name)));
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject pair(String name, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("fieldname", name);
        p.addProperty("value", value);
        return p;
    }

    /** The form's field definition of that name, or null. */
    private static JsonObject field(JsonObject form, String name) {
        for (JsonElement b : form.getAsJsonArray("blocks")) {
            JsonArray fields = b.getAsJsonObject().getAsJsonArray("fields");
            for (JsonElement f : fields == null ? new JsonArray() : fields) {
                if (s(f.getAsJsonObject(), "fieldname").equals(name)) {
                    return f.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject form(Req r) {
        return r.server.data("menu.json").getAsJsonObject("forms").getAsJsonObject(r.get("hjname"));
    }

    static JsonElement info(Req r) {
        JsonObject form = form(r);
        if (form == null) {
            return StubServer.fail("1", "该环节暂未开放");
        }
        JsonObject o = form.deepCopy();
        o.addProperty("flag", "0");
        o.addProperty("status", done(r, student(r), r.get("hjname")) ? "1" : "0");
        o.add("dataset", values(r, form));
        o.add("ywset", new JsonArray());
        return o;
    }

    static JsonElement state(Req r) {
        JsonObject o = StubServer.ok();
        o.addProperty("status", done(r, student(r), r.get("hjname")) ? "1" : "0");
        o.add("dataset", values(r, form(r)));
        return o;
    }

    /** doMenuInfoDate / upload1: stores dataset (the file's path as the image field's value), marks done. */
    static JsonElement submit(Req r) {
        JsonObject form = form(r);
        JsonObject st = student(r);
        if (form == null || st == null) {
            return StubServer.fail("1", "该环节暂未开放");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.get("dataset").isEmpty() ? "[]" : r.get("dataset")).getAsJsonArray()) {
            String name = s(e.getAsJsonObject(), "fieldname");
            boolean file = !r.files.isEmpty() && "image".equals(s(field(form, name), "ctltype"));
            out.add(pair(name, file ? r.files.get(0).path : s(e.getAsJsonObject(), "value")));
        }
        saved(r).add(r.get("hjname"), out);
        markDone(r, st, r.get("hjname"));
        JsonObject o = StubServer.ok();
        o.addProperty("msg", "提交成功");
        return o;
    }
}
