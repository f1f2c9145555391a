/*
 * Integer ids for bindable names; click's 2 is the id FragmentWithdrawBindingImpl.setVariable
 * accepts.
 */
package com.common.withdrawpage;

public class BR {
  public static final int _all = 0;

  public static final int click = 2;
}
