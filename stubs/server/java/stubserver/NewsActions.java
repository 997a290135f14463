/*
 * Stand-in for the app's backend: news (XxzxActivity, XxzxContentActivity). getTitles pages the
 * school's articles, newest first (page 1-based, pagenum rows); getArticle returns one article by
 * dm with its HTML body unescaped (isescape "0"). Data: news.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.SchoolData.s;

public class NewsActions {
    static final String[] LIST_KEYS = {"dm", "title", "lbmc", "summary", "hits", "username", "publish_time", "pic"};

    static void register(StubServer server) {
        server.on("getTitles", NewsActions::getTitles);
        server.on("getArticle", NewsActions::getArticle);
    }

    static List<JsonObject> articles(Req r) {
        List<JsonObject> l = new SchoolData(r.server.data("news.json")).list("articles", "xxdm", r.session.xxdm);
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "publish_time")).reversed()
                .thenComparing(o -> s(o, "dm")));
        return l;
    }

    static JsonElement getTitles(Req r) {
        int page = Math.max(1, r.num("page", 1));
        int size = Math.max(1, r.num("pagenum", 10));
        List<JsonObject> all = articles(r);
        JsonArray rs = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject o = new JsonObject();
            for (String k : LIST_KEYS) {
                o.addProperty(k, s(all.get(i), k));
            }
            o.addProperty("rn", String.valueOf(i + 1));
            rs.add(o);
        }
        JsonObject out = StubServer.ok();
        out.add("resultSet", rs);
        return out;
    }

    static JsonElement getArticle(Req r) {
        String dm = r.get("dm");
        for (JsonObject a : articles(r)) {
            if (s(a, "dm").equals(dm)) {
                JsonObject out = StubServer.ok();
                for (String k : new String[] {"title", "lbmc", "username", "hits", "publish_time", "notice"}) {
                    out.addProperty(k, s(a, k));
                }
                out.addProperty("isescape", "0");
                return out;
            }
        }
        return StubServer.fail("1", "没有找到这篇文章");
    }
}
