/*
 * Hosts the app's main screen: tab fragments shown one at a time, a startup dialog and an exit
 * dialog. onCreate restores the last tab tag, or falls back to the exam tab, and hands it to
 * switchFragment. switchFragment creates each tab's fragment the first time and finds it by tag
 * after that, detaching whichever fragment currentFragmentTag names. onSaveInstanceState stores
 * that tag for the next recreation. Update events from EventBus lead to an install prompt, shown
 * at most once per calendar day through a date kept in preferences.
 */
package org.yy.electrician;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.databinding.ActivityMainBinding;
import org.yy.electrician.discuss.DiscussFragment;
import org.yy.electrician.exam.ExamFragment;
import org.yy.electrician.settings.SettingFragment;

import unnamed.ApkInstallInfo;
import unnamed.ExitDialog;
import unnamed.FileOpener;
import unnamed.ItemListener;
import unnamed.Logger;
import unnamed.PreferenceUtil;
import unnamed.StartupDialog;
import unnamed.UpdateEvent;

/**
 * Hosts the three tab fragments in R.id.content, keeps only one attached at a time, and remembers
 * which tab was visible across recreation.
 */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    public FragmentManager fragmentManager;
    /**
     * Names the fragment that is attached now. switchFragment reads it to find what to detach and
     * changes it only after a commit.
     */
    public String currentFragmentTag;
    public Handler handler;
    public ExitDialog exitDialog;
    /**
     * Posted with a delay in onCreate and removed in onDestroy, so the dialog cannot open after
     * the activity is gone.
     */
    public Runnable showStartupDialogTask = new Runnable() {
        @Override
        public void run() {
            new StartupDialog(MainActivity.this).show();
        }
    };

    private static final String TAG_FRAGMENT_EXAM = "tag_fragment_exam";
    private static final String TAG_FRAGMENT_DISCUSS = "tag_fragment_discuss";
    private static final String TAG_FRAGMENT_SETTING = "tag_fragment_setting";
    private static final String SAVED_FRAGMENT_TAG = "lastFragmentTag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fragmentManager = getSupportFragmentManager();
        // The bundle is null on first launch. On recreation it holds the tag written by
        // onSaveInstanceState.
        if (null != savedInstanceState) {
            currentFragmentTag = savedInstanceState.getString(SAVED_FRAGMENT_TAG);
        }
        // This covers a first launch and a saved value that is null or empty; both open the exam
        // tab.
        if (TextUtils.isEmpty(currentFragmentTag)) {
            currentFragmentTag = TAG_FRAGMENT_EXAM;
        }
        // On recreation the FragmentManager has already restored the tagged fragments, so
        // switchFragment finds them by tag instead of adding second copies.
        switchFragment(currentFragmentTag);
        binding.examTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(TAG_FRAGMENT_EXAM);
            }
        });
        binding.discussTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(TAG_FRAGMENT_DISCUSS);
            }
        });
        binding.settingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(TAG_FRAGMENT_SETTING);
            }
        });
        handler = new Handler();
        // The discuss tab's click listener stays wired, but the tab is hidden, so only the exam
        // and setting tabs can be tapped.
        binding.discussTab.setVisibility(View.GONE);
        // Opens the startup dialog 1000 ms after creation.
        handler.postDelayed(showStartupDialogTask, 1000);
        // Without this registration updateEventHandle receives nothing. It is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 切换Fragment
     */
    public final void switchFragment(String tag) {
        // Every change below goes into this one transaction, which is committed only if a fragment
        // was found or created.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // Each case sets the selected state of all three tabs and adds its fragment only when none
        // exists yet under that tag. A tag that matches no case and has no fragment leaves
        // fragment null, so nothing is committed.
        switch (tag) {
            case TAG_FRAGMENT_EXAM:
                binding.examTab.setSelected(true);
                binding.discussTab.setSelected(false);
                binding.settingTab.setSelected(false);
                if (null == fragment) {
                    fragment = new ExamFragment();
                    transaction.add(R.id.content, fragment, tag);
                }
                break;
            case TAG_FRAGMENT_DISCUSS:
                binding.examTab.setSelected(false);
                binding.discussTab.setSelected(true);
                binding.settingTab.setSelected(false);
                if (null == fragment) {
                    fragment = new DiscussFragment();
                    transaction.add(R.id.content, fragment, tag);
                }
                break;
            case TAG_FRAGMENT_SETTING:
                binding.examTab.setSelected(false);
                binding.discussTab.setSelected(false);
                binding.settingTab.setSelected(true);
                if (null == fragment) {
                    fragment = new SettingFragment();
                    transaction.add(R.id.content, fragment, tag);
                }
                break;
        }
        if (null != fragment) {
            Fragment currentFragment = fragmentManager.findFragmentByTag(currentFragmentTag);
            // The identity check covers tapping the tab that is already open. For example, with
            // exam current and exam tapped, fragment equals currentFragment, so only attach runs
            // and nothing is detached.
            if (null != currentFragment && fragment != currentFragment) {
                // Detaching keeps the fragment instance registered under its tag while its view is
                // torn down, so returning to this tab reattaches the same instance.
                transaction.detach(currentFragment);
            }
            transaction.attach(fragment);
            transaction.commit();
            // Updated only when a transaction was committed, so an unmatched tag keeps the
            // previous tag.
            currentFragmentTag = tag;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never falls through to the default behaviour. The first press creates and shows the
        // dialog, a press while it shows exits at once, and a press after it was dismissed shows
        // it again. The dialog's own item callback exits in the same way.
        if (null == exitDialog) {
            exitDialog = new ExitDialog(MainActivity.this, new ItemListener<Object>() {
                @Override
                public void onItem(Object object) {
                    exitDialog.dismiss();
                    finish();
                    // Finishing the activity is followed by ending the whole process.
                    System.exit(0);
                }
            });
            exitDialog.show();
        } else if (exitDialog.isShowing()) {
            exitDialog.dismiss();
            finish();
            System.exit(0);
        } else {
            exitDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Cancels the startup dialog if the activity is destroyed within its first second.
            handler.removeCallbacks(showStartupDialogTask);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_FRAGMENT_TAG, currentFragmentTag);
    }

    /**
     * 对话框形式弹出更新提示
     */
    public final void showUpdateTip(final String path) {
        // A null or empty path logs and returns before the daily marker is touched, so a later
        // valid event can still prompt today.
        if (TextUtils.isEmpty(path)) {
            Logger.error("try to install apk on empty path");
            return;
        }
        // 判断今天是否已经弹出过更新提示
        if (!shouldShowUpdateTip()) {
            // 今天已经弹出过，不再弹出
            Logger.debug("do not show update tip before one day duration");
            return;
        }
        // The marker is written before the dialog appears, so cancelling still counts as today's
        // prompt, and a second event on the same day returns early.
        markUpdateTipShown();
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.dialog_title)
                .setMessage(R.string.confirm_update);
        builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FileOpener.openFile(MainActivity.this, new File(path));
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 判断今天是否已经弹出过更新提示
     */
    public final boolean shouldShowUpdateTip() {
        // The pattern keeps only year, month and day, so the time of day is ignored. A date stored
        // earlier the same day equals the current string and yields false. A date from yesterday
        // differs and yields true.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String tipDate = PreferenceUtil.getString("update_tip_date");
        String currentDate = format.format(new Date(System.currentTimeMillis()));
        return !tipDate.equals(currentDate);
    }

    /**
     * 标记今天已经弹出过更新提示
     */
    public final void markUpdateTipShown() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        // This must use the same pattern as shouldShowUpdateTip, or the equality check there would
        // never match.
        PreferenceUtil.putString("update_tip_date", format.format(new Date(System.currentTimeMillis())));
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which showUpdateTip needs to build and show
     * its dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventHandle(UpdateEvent event) {
        final ApkInstallInfo apk = event.getApkInfo();
        // type 5: an update apk is ready to install
        if (event.getType() == 5 && null != apk) {
            showUpdateTip(apk.getPath());
        }
    }
}
