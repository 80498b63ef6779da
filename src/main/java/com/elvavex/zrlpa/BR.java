package com.elvavex.zrlpa;

/**
 * Binding ids of this module's layouts: _all (every property) and data, as DataBinderMapperImpl
 * names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
