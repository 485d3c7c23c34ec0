package com.dradetix.paylib;

public final class R$color {
  /**
   * Generated resource ID; it must match the packaged resource table.
   */
  public static final int navpage = 0x7f0500d5;

  private R$color() {}
}
