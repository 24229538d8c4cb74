/*
 * Builds the settings screen: a link to the app store listing, sharing, the about page, feedback,
 * rating and a personalization switch. It also has an update entry driven by the UpdateManager
 * singleton. The update label is drawn once from UpdateManager's current status in onCreate, then
 * kept current by UpdateEvents received on the main thread, while the update button picks its
 * action from the same status. Most button taps also report an event to StatsTracker, and EventBus
 * registration spans onCreate to onDestroy.
 */
package org.yy.electrician.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.databinding.ActivityMoreSettingsBinding;
import org.yy.electrician.web.WebActivity;

import unnamed.AppContext;
import unnamed.FileOpener;
import unnamed.PreferenceUtil;
import unnamed.RateDialog;
import unnamed.SharePopup;
import unnamed.StatsTracker;
import unnamed.UpdateEvent;
import unnamed.UpdateManager;

public class MoreSettingActivity extends BaseActivity {

    public ActivityMoreSettingsBinding binding;
    /**
     * Kept as a field so one popup is built lazily in showSharePopup and reused.
     */
    public SharePopup sharePopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to onBackPressed, the same path as the system back key.
                onBackPressed();
            }
        });
        binding.serviceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName()); //跳转到应用市场
                    //存在手机里没安装应用市场的情况，跳转会包异常，做一个接收判断
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    AppContext.showToast(R.string.no_market);
                    e.printStackTrace();
                }
                // The to_market flag and the tracking event are recorded after the try block, so
                // they are written even when no store app handled the intent.
                PreferenceUtil.putString("to_market", "complete");

                StatsTracker.getInstance().trackEvent(getString(R.string.event_to_market));
            }
        });

        binding.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePopup();

                StatsTracker.getInstance().trackEvent(getString(R.string.event_share_app));
            }
        });
        binding.aboutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoreSettingActivity.this, AboutActivity.class));

                StatsTracker.getInstance().trackEvent(getString(R.string.event_about));
            }
        });
        binding.fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback opens a fixed support page through WebActivity.
                WebActivity.startActivity(MoreSettingActivity.this, "https://support.qq.com/product/PRODUCT_ID");

                StatsTracker.getInstance().trackEvent(getString(R.string.event_feedback_qq));
            }
        });

        //个性化设置
        binding.personalizeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.putBoolean("personalize", binding.personalizeSwitch.isOpened());
            }
        });
        // The switch starts from the saved preference, defaulting to on when nothing is stored,
        // and each click stores isOpened under the same key.
        binding.personalizeSwitch.setOpened(PreferenceUtil.getBoolean("personalize", true));

        binding.rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RateDialog(MoreSettingActivity.this).show();

                StatsTracker.getInstance().trackEvent(getString(R.string.event_rate));
            }
        });

        binding.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts on UpdateManager's status: 5 opens the downloaded apk when a
                // path is recorded, and 3 starts the download. Every other status, including
                // checking or downloading, triggers a new check.
                switch (UpdateManager.getInstance().getStatus()) {
                    case 5:
                        String apkPath = UpdateManager.getInstance().getApkPath();
                        // An empty or null apk path makes the tap do nothing beyond tracking.
                        if (!TextUtils.isEmpty(apkPath)) {
                            FileOpener.openFile(MoreSettingActivity.this, new File(apkPath));
                        }
                        break;
                    case 3:
                        UpdateManager.getInstance().downloadUpdate();
                        break;
                    default:
                        UpdateManager.getInstance().checkUpdate();
                        break;
                }

                StatsTracker.getInstance().trackEvent(getString(R.string.event_update));
            }
        });

        // Sets the first label from UpdateManager's own numbering: 0 shows the version, 1
        // checking, 2 downloading, 3 update available, 4 failed and 5 downloaded. States 3 and 5,
        // which the button acts on directly, use the accent color. Any other value leaves the
        // label as the layout set it.
        switch (UpdateManager.getInstance().getStatus()) {
            case 0:
                binding.updateStatusText.setText(String.format(getString(R.string.version), "3.0.2"));
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.textColorSecondary));
                break;
            case 1:
                binding.updateStatusText.setText(R.string.checking);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.textColorSecondary));
                break;
            case 2:
                binding.updateStatusText.setText(R.string.downloading);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.textColorSecondary));
                break;
            case 3:
                binding.updateStatusText.setText(R.string.update_available);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 4:
                binding.updateStatusText.setText(R.string.update_failed);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.textColorSecondary));
                break;
            case 5:
                binding.updateStatusText.setText(R.string.downloaded);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
        }

        // Registering after the first label is set lets later UpdateEvents overwrite it;
        // unregister happens in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the share popup on first use and reuses it afterwards, showing it anchored to the
     * bottom of the window's decor view.
     */
    public final void showSharePopup() {
        if (sharePopup == null) {
            // The title, description and link passed to the popup are fixed strings.
            sharePopup = new SharePopup(this, "电工考试App", "最全免费电工考试题库", "https://electrician.example/");
        }
        sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    // The event's status codes are numbered differently from UpdateManager's own status: 0 no new
    // version, 1 new version, 2 checking, 3 downloading, 4 failed, 5 downloaded (with the apk).
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventHandle(UpdateEvent event) {
        // The label for the no-update case differs from onCreate: type 0 shows the check prompt
        // instead of the version label. Unknown types leave the label unchanged.
        switch (event.getType()) {
            case 0:
                binding.updateStatusText.setText(R.string.check_update);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.textColorSecondary));
                break;
            case 1:
                binding.updateStatusText.setText(R.string.update_available);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 2:
                binding.updateStatusText.setText(R.string.checking);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.textColorSecondary));
                break;
            case 3:
                binding.updateStatusText.setText(R.string.downloading);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.textColorSecondary));
                break;
            case 4:
                binding.updateStatusText.setText(R.string.update_failed);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.textColorSecondary));
                break;
            case 5:
                binding.updateStatusText.setText(R.string.downloaded);
                binding.updateStatusText.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
        }
    }

}
