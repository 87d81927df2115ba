/*
 * Integer ids for data binding variables; InnerBrLookup in DataBinderMapperImpl names only id 0.
 */
package com.solbevio.waterdrink;

public class BR {
  public static final int _all = 0;
  public static final int click = 1;
}
