/*
 * Holds the exchange multipliers and the fee ratio used for point conversion.
 */
package com.dradetix.android.entity.otc;

/**
 * 描述：算力兑换（倍率等）
 */
public class OtcPointExchangeBean {
    
    /**
     * 兑换倍率
     */
    public double rate;
    public double fee_ratio;
    public double fuel_rate;
}
