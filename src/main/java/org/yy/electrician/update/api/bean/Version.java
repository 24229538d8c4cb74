package org.yy.electrician.update.api.bean;

/**
 * The newest release the server offers: its version code, the APK's address and what changed.
 */
public class Version {

    public int version;
    public String apkUrl;
    public String description;
}
