/*
 * Unchecked exception that carries only a message, so callers need no throws clause.
 */
package com.solbevio.view.ratiolayout;

public class TwoRatioException extends RuntimeException {
    public TwoRatioException(String message) {
        super(message);
    }
}
