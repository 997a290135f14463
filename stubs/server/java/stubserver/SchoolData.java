/*
 * Stand-in for the app's backend: lookups over school.json, the data every area shares (schools,
 * users, departments/majors/classes, students with their check-in, dorm, fee and stage state,
 * rooms, fee items, stages, dictionaries). The objects returned are the live, mutable records of
 * this server instance.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SchoolData {
    public final JsonObject root;

    SchoolData(JsonObject root) {
        this.root = root;
    }

    /** A string field, "" when missing or null. */
    public static String s(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The records of a top-level list whose field key equals value (value null: all). */
    public List<JsonObject> list(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || s(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first record of a list whose field key equals value, or null. */
    public JsonObject find(String list, String key, String value) {
        List<JsonObject> l = list(list, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject school(String xxdm) {
        return find("schools", "xxdm", xxdm);
    }

    /** The user with this account at this school, or null. */
    public JsonObject user(String xxdm, String account) {
        for (JsonObject u : list("users", "xxdm", xxdm)) {
            if (s(u, "account").equals(account)) {
                return u;
            }
        }
        return null;
    }

    /** The student with this xh at this school, or null. */
    public JsonObject student(String xxdm, String xh) {
        for (JsonObject st : list("students", "xxdm", xxdm)) {
            if (s(st, "xh").equals(xh)) {
                return st;
            }
        }
        return null;
    }

    /** The name field of the record whose code field equals code ("" if none). */
    public String name(String list, String codeKey, String code, String nameKey) {
        return s(find(list, codeKey, code), nameKey);
    }

    /** Name of a dictionary code (dictionaries: mz, zzmm with mc; sysf with name). */
    public String dict(String dict, String dm) {
        for (JsonElement e : root.getAsJsonObject("dictionaries").getAsJsonArray(dict)) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "dm").equals(dm)) {
                return o.has("mc") ? s(o, "mc") : s(o, "name");
            }
        }
        return "";
    }
}
