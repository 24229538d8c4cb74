package org.yy.adsdk.bean;

/**
 * An ad unit id for the ad SDK (AdConfig.splashBak, the backup splash ad). Ads are not shown
 * here, and no line reads its parts.
 */
public class AdnAdId {
}
