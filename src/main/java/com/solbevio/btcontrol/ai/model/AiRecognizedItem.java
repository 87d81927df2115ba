/*
 * Common base of the entries of an AI recognition result; callers test for the concrete subtype.
 */
package com.solbevio.btcontrol.ai.model;

public abstract class AiRecognizedItem {
}
