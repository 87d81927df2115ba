package com.solbevio.code.bodymeasure.bean;

/**
 * The server's answer to binding a venue member number to a role. The caller only checks that an
 * answer could be read; it reads no member of it.
 */
public class BindBodyMeasureIdResp {
}
