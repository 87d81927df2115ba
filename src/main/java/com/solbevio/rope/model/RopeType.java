package com.solbevio.rope.model;

/**
 * Protocol family of a rope: Default ropes are driven by DefProtocol, LS ropes by LsRopeProtocol.
 */
public enum RopeType {
    Default,
    LS
}
