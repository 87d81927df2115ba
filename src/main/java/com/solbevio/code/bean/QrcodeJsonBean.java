package com.solbevio.code.bean;

/**
 * The JSON content of a scanned QR code. type tells what the code is for (CodeHelp.TYPE_*); for a
 * venue body analyzer code, id is the measurement record and bindNo the member number to bind.
 */
public class QrcodeJsonBean {

    private String type;
    private long id;
    private String bindNo;

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getBindNo() {
        return bindNo;
    }
}
