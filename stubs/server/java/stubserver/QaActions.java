/*
 * Stand-in for the app's backend: questions and answers (WtzxActivity, WtzxContentActivity,
 * WtzxTjActivity). getQuestion lists the caller's own questions (type "1"; flag "1" once answered,
 * "0" before) followed by the school's common questions (their stored type, "2" = hot), both
 * filtered by key (title contains it) when a key is sent; getAnswer returns one answer;
 * doQuestion stores a question for the caller. Data: qa.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.SchoolData.s;

public class QaActions {
    static void register(StubServer server) {
        server.on("getQuestion", QaActions::getQuestion);
        server.on("getAnswer", QaActions::getAnswer);
        server.on("doQuestion", QaActions::doQuestion);
    }

    static JsonObject qa(Req r) {
        return r.server.data("qa.json");
    }

    /** The caller's own questions (newest first), then the school's common ones. */
    static List<JsonObject> visible(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> common = new ArrayList<>();
        for (JsonElement e : qa(r).getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!s(q, "xxdm").equals(r.session.xxdm)) {
                continue;
            }
            if (s(q, "userid").isEmpty()) {
                common.add(q);
            } else if (s(q, "userid").equals(r.session.userid)) {
                mine.add(0, q);
            }
        }
        mine.addAll(common);
        return mine;
    }

    static JsonElement getQuestion(Req r) {
        String key = r.get("key").trim();
        JsonArray rs = new JsonArray();
        for (JsonObject q : visible(r)) {
            if (!s(q, "title").contains(key)) {
                continue;
            }
            boolean own = !s(q, "userid").isEmpty();
            JsonObject o = new JsonObject();
            o.addProperty("questionid", s(q, "questionid"));
            o.addProperty("title", s(q, "title"));
            o.addProperty("type", own ? "1" : s(q, "type"));
            o.addProperty("flag", s(q, "answer").isEmpty() ? "0" : "1");
            rs.add(o);
        }
        JsonObject out = StubServer.ok();
        out.add("resultSet", rs);
        return out;
    }

    static JsonElement getAnswer(Req r) {
        String id = r.get("questionid");
        for (JsonObject q : visible(r)) {
            if (s(q, "questionid").equals(id)) {
                JsonObject out = StubServer.ok();
                for (String k : new String[] {"answer", "dfr", "dfsj", "xwsj"}) {
                    out.addProperty(k, s(q, k));
                }
                return out;
            }
        }
        return StubServer.fail("1", "没有找到这个问题");
    }

    static JsonElement doQuestion(Req r) {
        String text = r.get("question").trim();
        if (text.isEmpty()) {
            return StubServer.fail("1", "问题内容不能为空");
        }
        JsonArray all = qa(r).getAsJsonArray("questions");
        JsonObject q = new JsonObject();
        q.addProperty("questionid", "u" + (all.size() + 1));
        q.addProperty("xxdm", r.session.xxdm);
        q.addProperty("userid", r.session.userid);
        q.addProperty("title", text);
        q.addProperty("type", "1");
        q.addProperty("answer", "");
        q.addProperty("dfr", "");
        q.addProperty("dfsj", "");
        q.addProperty("xwsj", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        all.add(q);
        JsonObject out = StubServer.ok();
        out.addProperty("msg", "提交成功");
        return out;
    }
}
