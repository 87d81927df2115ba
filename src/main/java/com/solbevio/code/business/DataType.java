package com.solbevio.code.business;

/**
 * Kinds of measurement records the server names in its sync delta: each added, updated or deleted
 * entry is a [type, id] pair whose type is one of these type strings. The weight records live
 * under /mdata_ex/weight, hence "weight".
 */
public enum DataType {
    WEIGHT("weight");

    private final String type;

    DataType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
