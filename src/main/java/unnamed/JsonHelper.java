package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns objects into JSON and back.
 */
public class JsonHelper {

    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    // A null string gives null
    public Object fromJson(String json, Type type) {
        return json == null ? null : gson.fromJson(json, type);
    }
}
