package com.dradetix.paylib;

public final class R$style {
  /**
   * Generated style ID; it must match the packaged resource table.
   */
  public static final int NavPage = 0x7f1100d4;

  private R$style() {}
}
