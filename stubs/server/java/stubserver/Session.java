/*
 * Stand-in for the app's backend: one login session. Login issues one token per login; every
 * token stays valid for the life of the server.
 */
package stubserver;

import com.google.gson.JsonObject;

public class Session {
    public final String token;
    public final String xxdm;
    public final String userid;
    public final String usertype;
    /** The user's record in school.json (users[]), live, so changes show in later replies. */
    public final JsonObject user;

    Session(String token, String xxdm, String userid, String usertype, JsonObject user) {
        this.token = token;
        this.xxdm = xxdm;
        this.userid = userid;
        this.usertype = usertype;
        this.user = user;
    }
}
