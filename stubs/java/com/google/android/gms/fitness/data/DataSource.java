/*
 * Stand-in for Google Fit (play-services-fitness), which no registry serves: only the members this
 * app calls. Where a stream of points comes from: the writing app, the data type and a stream name.
 */
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {

    /** Points written directly by the app, as measured. */
    public static final int TYPE_RAW = 0;

    private final String appPackageName;
    private final DataType dataType;
    private final String streamName;
    private final int type;

    private DataSource(Builder builder) {
        this.appPackageName = builder.appPackageName;
        this.dataType = builder.dataType;
        this.streamName = builder.streamName;
        this.type = builder.type;
    }

    DataType dataType() {
        return dataType;
    }

    @Override
    public String toString() {
        return "DataSource{" + (type == TYPE_RAW ? "raw" : String.valueOf(type)) + ":" + dataType + ":"
                + appPackageName + ":" + streamName + "}";
    }

    public static final class Builder {
        private String appPackageName;
        private DataType dataType;
        private String streamName = "";
        private int type = -1;

        public Builder() {
        }

        public Builder setAppPackageName(Context context) {
            this.appPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (type != TYPE_RAW) {
                throw new IllegalStateException("Must set a valid data source type");
            }
            return new DataSource(this);
        }
    }
}
