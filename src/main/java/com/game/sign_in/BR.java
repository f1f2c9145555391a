/*
 * Integer ids of bindable variables; each binding's setVariable compares incoming ids against
 * them.
 */
package com.game.sign_in;

public class BR {
  public static final int controller = 3;

  public static final int mWithdrawWay = 8;

  public static final int seeVideo = 10;

  public static final int clickHandler = 12;
}
