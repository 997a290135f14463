/*
 * Stand-in for the app's backend (the real one cannot be had): one server action.
 * A handler reads the request and returns the JSON reply (an object, or an array for the directory).
 */
package stubserver;

import com.google.gson.JsonElement;

public interface Action {
    JsonElement handle(Req r) throws Exception;
}
