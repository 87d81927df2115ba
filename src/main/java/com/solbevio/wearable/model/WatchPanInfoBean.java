/*
 * Gson fills this bean by field name, so content and the ContentDTO field names must match the
 * JSON keys. There are only getters, no setters.
 */
package com.solbevio.wearable.model;

import java.util.List;

/**
 * Gson bean of the data of /dial/info/list: one page of watch faces.
 */
public class WatchPanInfoBean {

    /**
     * Gson leaves this null, not an empty list, when the JSON has no content key.
     */
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * Boxed Longs stay null when a key is missing, instead of turning into 0.
         */
        private Long id;
        private Long groupId;
        private String groupKey;
        private String thumbnailUrl;
        private String binUrl;

        public Long getId() {
            return id;
        }

        public Long getGroupId() {
            return groupId;
        }

        public String getGroupKey() {
            return groupKey;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getBinUrl() {
            return binUrl;
        }
    }
}
