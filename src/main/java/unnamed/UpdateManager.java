/*
 * Coordinates app self-update through a process-wide singleton. checkUpdate asks a VersionChecker
 * for the latest version, handleVersion compares it with the saved downloaded version and
 * currentVersion, downloadUpdate fetches the APK in the background, and installApk announces the
 * file to install. Progress is kept in status and published as EventBus UpdateEvents, whose codes
 * differ from the status codes: 2 checking, 1 new version, 3 downloading, 4 failure, 0 idle, 5
 * install. The downloaded version number and path are kept in preferences, so a later check can
 * reuse the file.
 */
package unnamed;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.yy.electrician.update.api.bean.Version;

public class UpdateManager {

  public static UpdateManager instance;
  public Version version;

  // 0 空闲 1 检查中 2 下载中 3 有新版本 4 失败 5 已下载
  public int status = 0;

  public synchronized void checkUpdate() {
    // Statuses 3 and 5 block as well, so once a version is found or downloaded, further checks are
    // ignored until status returns to 0 or 4.
    if (status != 0 && status != 4) {
      //只有空闲或失败时才检查更新
      return;
    }
    setStatus(1);
    EventBus.getDefault().post(new UpdateEvent(2));
    new VersionChecker().check(new VersionChecker.VersionCheckCallback() {
      @Override
      public void onNewVersion(Version response) {
        UpdateManager.this.handleVersion(response);
      }

      @Override
      public void onError(int errorCode, String errMsg) {
        UpdateManager.this.setStatus(4);
        EventBus.getDefault().post(new UpdateEvent(4));
      }

      @Override
      public void onLatestVersion() {
        //已经是最新版本
        UpdateManager.this.setStatus(0);
        EventBus.getDefault().post(new UpdateEvent(0));
      }
    });
  }

  /**
   * Needs a version set by handleVersion; the file is always named newVersion.apk, replacing any
   * earlier download.
   */
  public void downloadUpdate() {
    if (version == null) {
      //不存在要下载的版本
      return;
    }
    setStatus(2);
    EventBus.getDefault().post(new UpdateEvent(3));
    String fileName = "newVersion.apk";
    FileDownloader downloader = new FileDownloader(version.apkUrl, fileName,
        new FileDownloader.DownloadListener() {
          @Override
          public void onUnknownSize() {
            Logger.debug("unknowFileSize ");
          }
          
          @Override
          public void onProgress(int progress) {
            Logger.debug("progress " + progress);
          }

          @Override
          public void onFailure(String errMsg) {
            Logger.debug("fail " + errMsg);
            // Runs on the download thread; setStatus is synchronized, so the status write is still
            // guarded.
            setStatus(4);
            EventBus.getDefault().post(new UpdateEvent(4));
          }

          @Override
          public void onComplete(String path) {
            Logger.debug("complete " + path);
            //保存下载完成的版本
            PreferenceUtil.putInt("download_apk_version", version.version);
            //保存下载完成的路径
            PreferenceUtil.putString("download_apk_path", path);
            // The saved version and path are written before the install event, so a later check
            // can find the file.
            setStatus(5);
            installApk(path, version.description);
          }
        });

    downloader.downloadInBackground();
  }

  /**
   * Lazily creates the instance; synchronized so concurrent first calls share one instance.
   */
  public static synchronized UpdateManager getInstance() {
    if (instance == null) {
      instance = new UpdateManager();
    }
    return instance;
  }

  public synchronized int getStatus() {
    return status;
  }

  public final synchronized void setStatus(int status) {
    this.status = status;
  }

  public final void handleVersion(Version version) {
    //已下载的新版本
    int downloadVersion = PreferenceUtil.getInt("download_apk_version");
    int currentVersion = 26;
    Logger
        .debug("newVersion=" + version.version + ",downloadVersion=" + downloadVersion + ",currentVersion="
            + currentVersion);
    // Example: server 30, downloaded 28, currentVersion 26 takes this branch; server 28 with
    // downloaded 28 falls to the next branch.
    if (version.version > downloadVersion && version.version > currentVersion) {
      //有新版本
      this.version = version;
      setStatus(3);
      UpdateEvent updateEvent = new UpdateEvent(1);
      updateEvent.setVersion(version);
      EventBus.getDefault().post(updateEvent);
    } else if (downloadVersion > currentVersion) {
      //存在已下载的版本
      File file = new File(getApkPath());
      // The stored file is offered for install here even though the server version is not newer
      // than the downloaded one.
      if (file.exists()) {
        setStatus(5);
        installApk(file.getAbsolutePath(), version.description);
      } else {
        //清零
        deleteApk();

        // Example: saved version 28 but the file is gone, and the server reports 28, so the
        // version is offered again.
        if(version.version >= downloadVersion){
          //不低于已下载的apk版本
          this.version = version;
          setStatus(3);
          UpdateEvent updateEvent = new UpdateEvent(1);
          updateEvent.setVersion(version);
          EventBus.getDefault().post(updateEvent);
          return;
        }else{
          setStatus(0);
          EventBus.getDefault().post(new UpdateEvent(0));
        }

      }
    } else {
      //不存在新版本
      deleteApk();
      setStatus(0);
      EventBus.getDefault().post(new UpdateEvent(0));
    }
  }

  /**
   * Resets the saved version to 0 but leaves the stored path unchanged.
   */
  public final void deleteApk() {
    File file = new File(getApkPath());
    if (file.exists()) {
      file.delete();
    }
    PreferenceUtil.putInt("download_apk_version", 0);
  }

  public final void installApk(String path, String desc) {
    UpdateEvent updateEvent = new UpdateEvent(5);
    ApkInstallInfo installInfo = new ApkInstallInfo(path);
    installInfo.setDescription(desc);
    updateEvent.setInstallInfo(installInfo);
    EventBus.getDefault().post(updateEvent);
  }

  public String getApkPath() {
    return PreferenceUtil.getString("download_apk_path");
  }

}
