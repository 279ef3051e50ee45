/*
 * Holds the integer ids of the layout variables, which are passed with their values to setVariable
 * through BindingConfig; gaps in the numbering are ids not declared here.
 */
package com.belrerio.satmap;

/**
 * Layout variable ids, as the data binding compiler would generate them. Each value is the one the
 * binding classes' setVariable accepts for that name.
 */
public class BR {
  /**
   * The data binding library uses 0 to mean every property at once.
   */
  public static final int _all = 0;

  public static final int adapter = 2;

  public static final int click = 5;

  public static final int presenter = 7;

  /**
   * viewMoldel (8) and viewModel (30) are separate ids; a layout accepts only the one it declares.
   */
  public static final int viewMoldel = 8;

  public static final int vm = 9;

  public static final int vmModel = 10;

  public static final int action = 12;

  public static final int page = 14;

  public static final int item = 21;

  public static final int memberViewModel = 29;

  public static final int viewModel = 30;

  public static final int empty = 33;

  public static final int activity = 53;
}
