package com.kc.openset.adapter;

import com.iBookStar.YmRewardAd;

/**
 * 奖励广告持有者
 * 用于缓存和管理奖励广告实例
 */
public class RewardAdHolder {
    
    /**
     * Callers set and read all three fields directly. This class never changes them.
     */
    public YmRewardAd rewardAd; // 奖励广告实例
    public String adId;         // 广告ID
    public boolean loaded;      // 是否已加载完成
}
