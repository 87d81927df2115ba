/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. Details of a download confirmation; the app only receives it, so it carries
 * nothing.
 */
package com.thinkup.core.api;

public class TUNetworkConfirmInfo {
}
