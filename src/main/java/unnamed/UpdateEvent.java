package unnamed;

import org.yy.electrician.update.api.bean.Version;

/**
 * Update progress posted by UpdateManager, with the new version or the downloaded apk.
 */
public class UpdateEvent {
    public int type;
    public Version version;
    public ApkInstallInfo apkInfo;

    public UpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public void setInstallInfo(ApkInstallInfo apkInfo) {
        this.apkInfo = apkInfo;
    }

    public ApkInstallInfo getApkInfo() {
        return apkInfo;
    }
}
