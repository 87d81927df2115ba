/*
 * Holds two int constants: _all set to 0 and click set to 1.
 */
package com.solbevio.view;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;
}
