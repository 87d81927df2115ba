package com.solbevio.mode.json;

/**
 * Description: 服务器返回的通用包装 {code, msg, data}
 * <p>
 * code 200 is success; data is left untyped (Gson maps and lists) for the caller to map with the
 * bean of that reply.
 */
public class JsonCommonInfo {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }
}
