package com.solbevio.wearable.model;

/**
 * Gson bean of the data of a wristband upload response: the id the server gave the record.
 */
public class WearableDataAddResBean {

    private long id;

    public long getId() {
        return id;
    }
}
