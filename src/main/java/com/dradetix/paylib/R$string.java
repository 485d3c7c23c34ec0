package com.dradetix.paylib;

public final class R$string {
  /**
   * Generated string ID; it must match the packaged resource table.
   */
  public static final int app_name = 0x7f100023;

  private R$string() {}
}
