/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. Options for showing an ad: the scenario id.
 */
package com.thinkup.core.api;

public class TUShowConfig {

    private final String scenarioId;

    private TUShowConfig(Builder builder) {
        this.scenarioId = builder.scenarioId;
    }

    @Override
    public String toString() {
        return "TUShowConfig{scenarioId=" + scenarioId + "}";
    }

    public static class Builder {
        private String scenarioId;

        public Builder() {
        }

        public Builder scenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
            return this;
        }

        public TUShowConfig build() {
            return new TUShowConfig(this);
        }
    }
}
