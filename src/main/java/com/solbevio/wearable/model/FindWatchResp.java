/*
 * Holds two independent flags from a find request, vibrateOn and error. No rule in the class links
 * them.
 */
package com.solbevio.wearable.model;

public class FindWatchResp {

    @Override
    public String toString() {
        return "FindWatchResp{" +
                "vibrateOn=" + vibrateOn +
                ", error=" + error +
                '}';
    }

    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    boolean vibrateOn;
    boolean error;

    public FindWatchResp(boolean vibrateOn, boolean error) {
        this.vibrateOn = vibrateOn;
        this.error = error;
    }

    public boolean isVibrateOn() {
        return vibrateOn;
    }

    public void setVibrateOn(boolean vibrateOn) {
        this.vibrateOn = vibrateOn;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
