/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. Details of a shown ad; the app only passes it through, so it carries nothing.
 */
package com.thinkup.core.api;

public class TUAdInfo {
}
