/*
 * Stand-in for the app's backend: the students' health check-in (JkqdXlActivity, JkqdTjActivity,
 * ZdyKjView's photo upload). getRwpzCqRl_jkqd lists every day's tasks of month ny with qdzt "1"
 * where the caller has a submission; getRwpz_wjtm_jkqd returns a task's question set;
 * getRwpzQdCk_jkqd returns it with the caller's answers of day zdrq; getRwpzCqQdTj_jkqd stores
 * the answers of (caller, rwid, qdrq), only for today (an empty qdrq, as a scanned sign-in sends, is
 * today) inside the task's time window, replacing that
 * day's earlier ones; WapUploadServlet keeps the files and answers their paths joined by "#".
 * Data: health.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;

import static stubserver.SchoolData.s;

public class HealthActions {
    static void register(StubServer server) {
        server.on("getRwpzCqRl_jkqd", HealthActions::calendar);
        server.on("getRwpz_wjtm_jkqd", HealthActions::form);
        server.on("getRwpzQdCk_jkqd", HealthActions::view);
        server.on("getRwpzCqQdTj_jkqd", HealthActions::submit);
        server.on("WapUploadServlet", HealthActions::upload);
    }

    static JsonObject health(Req r) {
        return r.server.data("health.json");
    }

    static String user(Req r) {
        return r.session.xxdm + "_" + r.session.userid;
    }

    static JsonObject task(Req r, String taskid) {
        for (JsonElement e : health(r).getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "xxdm").equals(r.session.xxdm) && s(t, "taskid").equals(taskid)) {
                return t;
            }
        }
        return null;
    }

    static boolean runs(JsonObject t, String day) {
        return s(t, "from").compareTo(day) <= 0 && day.compareTo(s(t, "to")) <= 0;
    }

    static JsonObject submission(Req r, String taskid, String day) {
        for (JsonElement e : health(r).getAsJsonArray("submissions")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "user").equals(user(r)) && s(o, "taskid").equals(taskid) && s(o, "rq").equals(day)) {
                return o;
            }
        }
        return null;
    }

    static JsonElement calendar(Req r) {
        YearMonth ym;
        try {
            ym = YearMonth.parse(r.get("ny"));
        } catch (RuntimeException e) {
            return StubServer.fail("1", "月份有误");
        }
        JsonArray timedes = new JsonArray();
        JsonArray rs = new JsonArray();
        for (JsonElement e : health(r).getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!s(t, "xxdm").equals(r.session.xxdm)) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("taskid", s(t, "taskid"));
            d.addProperty("des", s(t, "des"));
            timedes.add(d);
        }
        for (int i = 1; i <= ym.lengthOfMonth(); i++) {
            String day = ym.atDay(i).toString();
            for (JsonElement e : health(r).getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!s(t, "xxdm").equals(r.session.xxdm) || !runs(t, day)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("rq", day);
                o.addProperty("taskid", s(t, "taskid"));
                o.addProperty("cqfs", s(t, "cqfs"));
                o.addProperty("kssj", s(t, "kssj"));
                o.addProperty("jssj", s(t, "jssj"));
                o.addProperty("qdzt", submission(r, s(t, "taskid"), day) == null ? "0" : "1");
                rs.add(o);
            }
        }
        JsonObject out = StubServer.ok();
        out.addProperty("fwqrq", LocalDate.now().toString());
        out.add("timedes", timedes);
        out.add("resultSet", rs);
        return out;
    }

    static JsonElement form(Req r) {
        JsonObject t = task(r, r.get("taskid"));
        if (t == null) {
            return StubServer.fail("1", "签到任务不存在");
        }
        JsonObject out = StubServer.ok();
        out.addProperty("wjid", s(t, "wjid"));
        out.add("resultSet", health(r).getAsJsonObject("forms").getAsJsonArray(s(t, "wjid")).deepCopy());
        return out;
    }

    /** The question set with the day's answers: chosen options "checked" "1", others in "da". */
    static JsonElement view(Req r) {
        JsonObject t = task(r, r.get("taskid"));
        JsonObject sub = t == null ? null : submission(r, s(t, "taskid"), r.get("zdrq"));
        if (sub == null) {
            JsonObject out = StubServer.fail("1", "没有签到记录");
            out.add("resultSet", new JsonArray());
            out.addProperty("wjid", "");
            return out;
        }
        JsonObject answers = sub.getAsJsonObject("answers");
        JsonArray rs = health(r).getAsJsonObject("forms").getAsJsonArray(s(sub, "wjid")).deepCopy();
        for (JsonElement e : rs) {
            JsonObject q = e.getAsJsonObject();
            String da = s(answers, s(q, "wtdm"));
            if (q.has("options")) {
                for (JsonElement op : q.getAsJsonArray("options")) {
                    JsonObject o = op.getAsJsonObject();
                    o.addProperty("checked", ("@" + da + "@").contains("@" + s(o, "dm") + "@") ? "1" : "0");
                }
            } else {
                q.addProperty("da", da);
            }
        }
        JsonObject out = StubServer.ok();
        out.addProperty("wjid", s(sub, "wjid"));
        out.add("resultSet", rs);
        return out;
    }

    static JsonElement submit(Req r) {
        JsonObject t = task(r, r.get("rwid"));
        String today = LocalDate.now().toString();
        if (t == null || !runs(t, today) || !(r.get("qdrq").isEmpty() || r.get("qdrq").equals(today))) {
            return StubServer.fail("1", "今天没有这项签到任务");
        }
        String now = LocalTime.now().toString().substring(0, 5);
        if (now.compareTo(s(t, "kssj")) < 0 || now.compareTo(s(t, "jssj")) > 0) {
            return StubServer.fail("1", "不在签到时间内（" + s(t, "kssj") + "-" + s(t, "jssj") + "）");
        }
        JsonObject answers = new JsonObject();
        try {
            for (JsonElement e : JsonParser.parseString(r.get("dataset")).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                answers.addProperty(s(a, "tmid"), s(a, "da"));
            }
        } catch (RuntimeException e) {
            return StubServer.fail("1", "提交的内容有误");
        }
        JsonArray subs = health(r).getAsJsonArray("submissions");
        JsonObject old = submission(r, s(t, "taskid"), today);
        if (old != null) {
            subs.remove(old);
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("user", user(r));
        sub.addProperty("taskid", s(t, "taskid"));
        sub.addProperty("rq", today);
        sub.addProperty("wjid", s(t, "wjid"));
        sub.add("answers", answers);
        subs.add(sub);
        JsonObject out = StubServer.ok();
        out.addProperty("msg", "签到成功");
        return out;
    }

    static JsonElement upload(Req r) {
        if (r.files.isEmpty()) {
            return StubServer.fail("1", "没有收到文件");
        }
        StringBuilder paths = new StringBuilder();
        for (Req.FilePart f : r.files) {
            paths.append(paths.length() > 0 ? "#" : "").append(f.path);
        }
        JsonObject out = StubServer.ok();
        out.addProperty("uploadfile", paths.toString());
        return out;
    }
}
