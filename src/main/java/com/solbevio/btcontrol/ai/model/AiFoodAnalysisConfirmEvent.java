/*
 * Empty event type with no fields.
 */
package com.solbevio.btcontrol.ai.model;

public class AiFoodAnalysisConfirmEvent {
}
