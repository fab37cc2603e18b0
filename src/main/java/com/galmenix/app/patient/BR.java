/*
 * Integer identifiers for binding variables: _all is 0 and each named variable is numbered in
 * order from 1 to 4.
 */
package com.galmenix.app.patient;

public class BR {
  public static final int _all = 0;

  public static final int context = 1;

  public static final int data = 2;

  public static final int model = 3;

  public static final int viewModel = 4;
}
