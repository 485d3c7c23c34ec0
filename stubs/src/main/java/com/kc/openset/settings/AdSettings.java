/* Stand-in for the ad SDK's missing ad settings type (com.kc.openset.settings.AdSettings); the tree only holds it. */
package com.kc.openset.settings;

public class AdSettings {
}
