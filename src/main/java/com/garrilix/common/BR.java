package com.garrilix.common;

/**
 * Binding-variable ids; each value must equal the index of the same name in
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int hideTitleBar = 1;

  public static final int reloadable = 2;

  public static final int title = 3;
}
