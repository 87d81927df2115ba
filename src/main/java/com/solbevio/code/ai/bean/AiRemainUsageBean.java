/*
 * Holds a list of per-feature usage entries, each pairing a feature type string with a remaining
 * count and a daily limit. The accessors do no checks, so the list stays null until set and the
 * counts may hold any int, negative included.
 */
package com.solbevio.code.ai.bean;

import java.util.List;

public class AiRemainUsageBean {
    private List<UsageItemBean> usages;

    public List<UsageItemBean> getUsages() {
        return usages;
    }

    public void setUsages(List<UsageItemBean> usages) {
        this.usages = usages;
    }

    /**
     * Declared as a non-static inner class, so an item can only be constructed through an
     * enclosing AiRemainUsageBean instance.
     */
    public class UsageItemBean {
        private String featureType;
        private int remainingCount;
        private int dailyLimit;

        public String getFeatureType() {
            return featureType;
        }

        public void setFeatureType(String featureType) {
            this.featureType = featureType;
        }

        public int getRemainingCount() {
            return remainingCount;
        }

        public void setRemainingCount(int remainingCount) {
            this.remainingCount = remainingCount;
        }

        public int getDailyLimit() {
            return dailyLimit;
        }

        public void setDailyLimit(int dailyLimit) {
            this.dailyLimit = dailyLimit;
        }
    }
}
