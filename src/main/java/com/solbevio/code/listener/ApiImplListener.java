package com.solbevio.code.listener;

import java.lang.reflect.Type;

/**
 * Result of one server call made through ApiImpl / HttpsBusiness. Exactly one of the two methods
 * is called per request.
 */
public interface ApiImplListener {
    /**
     * data is the parsed reply (often a Gson tree of maps and lists); type is the type the call
     * was declared with, so a listener shared by several calls can tell them apart.
     */
    void onSuccess(Object data, Type type);

    /**
     * msg is the server's or the client's error text, code the HTTP or server error code.
     */
    void onFailure(String msg, int code);
}
