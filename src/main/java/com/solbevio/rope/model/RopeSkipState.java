package com.solbevio.rope.model;

/**
 * State of a skipping session as the rope reports it.
 */
public enum RopeSkipState {
    Begin,
    Running,
    End
}
