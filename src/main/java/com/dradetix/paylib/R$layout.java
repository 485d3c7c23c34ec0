package com.dradetix.paylib;

public final class R$layout {
  /**
   * Generated layout ID; it must match the packaged resource table.
   */
  public static final int pay_result = 0x7f0b01fe;

  private R$layout() {}
}
