package com.solbevio.mode.json;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Description: 应用更新信息
 * <p>
 * The latest app version, its release time, the apk path and whether the update is required
 * ("y"). Passed to the update service as a Serializable extra.
 */
public class JsonAppUpdateInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String version;
    private String upgrade_time;
    private String url;
    private String required;

    /**
     * The class itself: ApiImpl hands it to the listener with the reply, and callers compare it
     * with == to know which reply they got.
     */
    public static Type getType() {
        return JsonAppUpdateInfo.class;
    }

    public String getVersion() {
        return version;
    }

    public String getUpgrade_time() {
        return upgrade_time;
    }

    public String getUrl() {
        return url;
    }

    public String getRequired() {
        return required;
    }
}
