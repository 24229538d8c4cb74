/*
 * Holds ad settings in public fields with no logic: six String values, including appId, plus the
 * AdnAdId splashBak.
 */
package org.yy.electrician.ad.api.bean;

import org.yy.adsdk.bean.AdnAdId;

public class AdConfig {

    public String quitDialogExpressAdId;
    public String appId;
    public String screenAdId;
    public String splashAdId;
    public AdnAdId splashBak;
    public String moreSettingExpressAdId;
    public String settingExpressAdId;
}
