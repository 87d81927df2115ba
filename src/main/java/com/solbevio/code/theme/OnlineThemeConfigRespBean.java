package com.solbevio.code.theme;

import java.util.List;

/**
 * One page of the online skin catalogue as the server returns it (GET /skin/list): the skins in
 * content.
 */
public class OnlineThemeConfigRespBean {

    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    /**
     * One online skin: id, name, download URL of the skin package, days of free use for a user
     * without VIP, cover and preview images, colours and creation / online times.
     */
    public static class ContentDTO {
        private int id;
        private String name;
        private String androidSkinPackageUrl;
        private int androidFreeDays;
        private String coverImageUrl;
        private String previewImageUrl;
        private String mainColor;
        private String backgroundColor;
        private String createTime;
        private String onlineTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAndroidSkinPackageUrl() {
            return androidSkinPackageUrl;
        }

        public int getAndroidFreeDays() {
            return androidFreeDays;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getPreviewImageUrl() {
            return previewImageUrl;
        }

        public String getMainColor() {
            return mainColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOnlineTime() {
            return onlineTime;
        }
    }
}
