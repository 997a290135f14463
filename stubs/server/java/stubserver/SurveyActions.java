/*
 * Stand-in for the app's backend: the enrolment questionnaire (WjdcActivity). getyxwj returns the
 * school's questionnaire with the caller's stored answers (reply "1", read-only) or blank ones
 * (reply "0": one "0" flag per option, empty text); doyxwj checks the answers (setupid; wjdc =
 * JSON [{id, dajg}] sent raw, free-text dajg escaped one by one: every question answered, one
 * option for a single choice) and stores them once, marking the 问卷调查 step (wjdc) done.
 * Data: survey.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.SchoolData.s;

public class SurveyActions {
    static void register(StubServer server) {
        server.on("getyxwj", SurveyActions::getyxwj);
        server.on("doyxwj", SurveyActions::doyxwj);
    }

    static SchoolData survey(Req r) {
        return new SchoolData(r.server.data("survey.json"));
    }

    /** The caller's stored answers (id to dajg) for the questionnaire, or null. */
    static JsonObject answers(Req r, JsonObject q) {
        for (JsonObject a : survey(r).list("answers", "userid", r.session.userid)) {
            if (s(a, "xxdm").equals(r.session.xxdm) && s(a, "setupid").equals(s(q, "setupid"))) {
                return a.getAsJsonObject("answers");
            }
        }
        return null;
    }

    static List<String> options(JsonObject question) {
        List<String> l = new ArrayList<>();
        if (question.has("xx")) {
            for (JsonElement e : question.getAsJsonArray("xx")) {
                l.add(e.getAsString());
            }
        }
        return l;
    }

    static JsonElement getyxwj(Req r) {
        JsonObject q = survey(r).find("questionnaires", "xxdm", r.session.xxdm);
        JsonObject out = StubServer.ok();
        JsonArray wjdc = new JsonArray();
        out.add("wjdc", wjdc);
        out.addProperty("reply", "0");
        if (q == null) {
            return out;
        }
        JsonObject done = answers(r, q);
        for (String k : new String[] {"setupid", "wjbt", "wjsm"}) {
            out.addProperty(k, s(q, k));
        }
        out.addProperty("reply", done == null ? "0" : "1");
        for (JsonElement e : q.getAsJsonArray("questions")) {
            JsonObject t = e.getAsJsonObject();
            List<String> xx = options(t);
            JsonObject o = new JsonObject();
            o.addProperty("id", s(t, "id"));
            o.addProperty("wtlx", s(t, "wtlx"));
            o.addProperty("wtms", s(t, "wtms"));
            o.addProperty("xx", String.join("||", xx));
            o.addProperty("dajg", done != null ? s(done, s(t, "id"))
                    : s(t, "wtlx").equals("2") ? "" : String.join("||", Collections.nCopies(xx.size(), "0")));
            wjdc.add(o);
        }
        return out;
    }

    static JsonElement doyxwj(Req r) {
        JsonObject q = survey(r).find("questionnaires", "xxdm", r.session.xxdm);
        if (q == null || !s(q, "setupid").equals(r.get("setupid"))) {
            return StubServer.fail("1", "问卷不存在");
        }
        if (answers(r, q) != null) {
            return StubServer.fail("1", "问卷已提交，不能再修改");
        }
        JsonObject sent = new JsonObject();
        for (JsonElement e : JsonParser.parseString(r.raw("wjdc")).getAsJsonArray()) {
            sent.addProperty(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "dajg"));
        }
        JsonObject stored = new JsonObject();
        for (JsonElement e : q.getAsJsonArray("questions")) {
            JsonObject t = e.getAsJsonObject();
            String id = s(t, "id");
            String dajg = s(sent, id);
            boolean ok;
            if (s(t, "wtlx").equals("2")) {
                dajg = Req.unescape(dajg);
                ok = !dajg.trim().isEmpty();
            } else {
                String[] flags = dajg.split("\\|\\|", -1);
                int chosen = 0;
                ok = flags.length == options(t).size();
                for (String f : flags) {
                    ok &= f.equals("0") || f.equals("1");
                    chosen += f.equals("1") ? 1 : 0;
                }
                ok &= chosen > 0 && (chosen == 1 || s(t, "wtlx").equals("1"));
            }
            if (!ok) {
                return StubServer.fail("1", "请回答：" + s(t, "wtms"));
            }
            stored.addProperty(id, dajg);
        }
        JsonObject a = new JsonObject();
        a.addProperty("xxdm", r.session.xxdm);
        a.addProperty("userid", r.session.userid);
        a.addProperty("setupid", s(q, "setupid"));
        a.add("answers", stored);
        survey(r).root.getAsJsonArray("answers").add(a);
        MenuActions.markDone(r, MenuActions.student(r), "wjdc");
        JsonObject out = StubServer.ok();
        out.addProperty("msg", "提交成功，感谢参与");
        return out;
    }
}
