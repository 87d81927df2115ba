/*
 * Groups a list of WatchPanData entries under a type name. There is only the default constructor,
 * so both fields are null until set. toString prints the list through each element's own toString.
 */
package com.solbevio.wearable.model;

import java.util.List;

public class WatchPanTypeData {
    private String typeName;
    private List<WatchPanData> panList;

    @Override
    public String toString() {
        return "WatchPanTypeData{" +
                "typeName='" + typeName + '\'' +
                ", panList=" + panList +
                '}';
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<WatchPanData> getPanList() {
        return panList;
    }

    public void setPanList(List<WatchPanData> panList) {
        this.panList = panList;
    }
}
