/*
 * Integer identifiers for data-binding properties: zero is all, one is click.
 */
package com.solbevio.btcontrol.en;

public class BR {
  public static final int _all = 0;
  public static final int click = 1;
}
