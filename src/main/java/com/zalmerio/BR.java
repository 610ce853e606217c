/*
 * Holds a single static integer constant, _all, set to zero.
 */
package com.zalmerio;

public class BR {
  public static final int _all = 0;
}
