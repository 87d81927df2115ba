/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. Extra details given when a splash ad closes; the app only receives it, so it
 * carries nothing.
 */
package com.thinkup.splashad.api;

public class TUSplashAdExtraInfo {
}
