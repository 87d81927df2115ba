package com.solbevio.wearable.model;

/**
 * 表盘
 * One watch face from the dial list: its id and group, the preview image and bin file addresses,
 * and binPath, the local copy of the bin file once it has been downloaded.
 */
public class WatchPanData {

    private Long id;
    private Long groupId;
    /**
     * Name of the group's string resource.
     */
    private String groupKey;
    private String previewUrl;
    private String binUrl;
    private String binPath;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public String getBinPath() {
        return binPath;
    }

    public void setBinPath(String binPath) {
        this.binPath = binPath;
    }

    @Override
    public String toString() {
        return "WatchPanData{" +
                "id=" + id +
                ", groupId=" + groupId +
                ", groupKey='" + groupKey + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", binUrl='" + binUrl + '\'' +
                ", binPath='" + binPath + '\'' +
                '}';
    }
}
