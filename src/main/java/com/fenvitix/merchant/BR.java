package com.fenvitix.merchant;

/** Ids of the data-binding variables (as DataBinderMapperImpl's InnerBrLookup names them). */
public class BR {
  public static final int _all = 0;

  public static final int address = 1;
}
