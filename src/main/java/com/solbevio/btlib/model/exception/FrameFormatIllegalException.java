/*
 * Thrown by the frame parsers when received bytes are not a frame of the expected format.
 */
package com.solbevio.btlib.model.exception;

public class FrameFormatIllegalException extends Exception {

    public FrameFormatIllegalException(String message) {
        super(message);
    }
}
