/*
 * Integer ids for the data-binding variables used by this module's layouts.
 */
package com.solbevio.wearable;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;
}
