/*
 * Stand-in for the app's cloud server, which cannot be had here: small JSON helpers for the
 * local replacement server (reading request fields leniently, as numbers or as text).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class Json {
    private Json() {
    }

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static String str(JsonObject o, String key) {
        if (!has(o, key)) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key, long def) {
        if (!has(o, key)) {
            return def;
        }
        return toLong(o.get(key), def);
    }

    static double dbl(JsonObject o, String key, double def) {
        if (!has(o, key)) {
            return def;
        }
        try {
            return o.get(key).getAsDouble();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long toLong(JsonElement e, long def) {
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static long toLong(String s, long def) {
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException ex) {
            return def;
        }
    }

    /** Ids given as "1,2,3", "1-2-3" or a JSON array. */
    static List<Long> ids(String text) {
        List<Long> out = new ArrayList<>();
        if (text == null) {
            return out;
        }
        for (String part : text.split("[,\\-\\s\\[\\]]+")) {
            long v = toLong(part, Long.MIN_VALUE);
            if (v != Long.MIN_VALUE) {
                out.add(v);
            }
        }
        return out;
    }

    static List<Long> ids(JsonElement e) {
        List<Long> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                long v = toLong(x, Long.MIN_VALUE);
                if (v != Long.MIN_VALUE) {
                    out.add(v);
                }
            }
            return out;
        }
        return ids(e.getAsString());
    }

    static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o.deepCopy());
        }
        return a;
    }

    static JsonPrimitive p(Number n) {
        return new JsonPrimitive(n);
    }

    /**
     * Milliseconds of a time the app sends either as epoch ms / s or as "yyyy-MM-dd[ HH:mm:ss]"
     * (device local time, read in this JVM's zone); Long.MIN_VALUE when it is neither.
     */
    static long timeMs(String text) {
        if (text == null || text.trim().isEmpty()) {
            return Long.MIN_VALUE;
        }
        String t = text.trim();
        if (t.matches("-?\\d+(\\.\\d+)?")) {
            long v = (long) Double.parseDouble(t);
            return v < 100_000_000_000L ? v * 1000 : v;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return Long.MIN_VALUE;
    }

    static String formatTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ms);
    }

    static String formatDay(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(ms);
    }
}
