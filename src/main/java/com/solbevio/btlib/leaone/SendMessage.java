package com.solbevio.btlib.leaone;

/**
 * 字段同步消息
 *
 */
public class SendMessage {

    /**
     * 秤同步命令字
     */
    public int type;
    /**
     * 秤同步命令字说明
     */
    public String desc;
    /**
     * 秤up同步数据
     */
    public byte[] datas;
}
