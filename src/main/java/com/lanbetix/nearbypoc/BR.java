/*
 * Fixed integer ids for data binding variable names, numbered 0 through 4.
 */
package com.lanbetix.nearbypoc;

public class BR {
  public static final int _all = 0;

  public static final int dashboardViewModel = 1;

  public static final int userCount = 2;

  public static final int userInfoObj = 3;

  public static final int viewModel = 4;
}
