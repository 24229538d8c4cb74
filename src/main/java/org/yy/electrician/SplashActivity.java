/*
 * Decides where the app goes after launch, based on the application's login state. startAuthFlow
 * either shows the state MAppliction already holds or runs AuthChecker's login and navigates on
 * success. InitEvents posted by MAppliction feed showState: state 0 navigates, state 2 shows
 * loading, and state 1 shows a retry button that calls onAuthReady again. Both the login callback
 * and the events can trigger navigation, so navigateOnce lets only the first one through.
 * navigateToHome picks subject selection or the main screen from the saved subject.
 */
package org.yy.electrician;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.subject.SubjectChooseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ActivitySplashBinding;
import unnamed.AuthChecker;
import unnamed.InitEvent;
import unnamed.PreferenceUtil;

public class SplashActivity extends BaseActivity {
    public ActivitySplashBinding binding;
    public MAppliction app;
    /**
     * Set by the first navigateOnce call, so later callbacks or events cannot start a second
     * activity.
     */
    public boolean hasNavigated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onAuthReady sets the busy state but posts no busy event, so the loading view is
                // shown here directly.
                app.onAuthReady();
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.GONE);
            }
        });
        // Must be assigned before startAuthFlow, which reads the login state from it.
        app = (MAppliction) getApplication();
        // Registered before startAuthFlow so InitEvents posted during the flow reach handleInit.
        EventBus.getDefault().register(this);
        startAuthFlow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void navigateOnce() {
        if (hasNavigated) {
            return;
        }
        hasNavigated = true;
        navigateToHome();
    }

    public final void startAuthFlow() {
        // When already logged in, the current state decides: 0 navigates at once, 2 shows loading
        // and 1 shows retry.
        if (AuthChecker.getInstance().isLoggedIn()) {
            showState(app.getLoginState());
            return;
        }
        AuthChecker.getInstance().checkLogin(this, new AuthChecker.AuthCallback() {
            @Override
            public void onLoggedIn() {
                navigateOnce();
            }

            @Override
            public void onCancelled() {
                showState(app.getLoginState());
            }
        });
    }

    @Subscribe
    public void handleInit(InitEvent event) {
        showState(event.state);
    }

    public final void navigateToHome() {
        int savedSubjectId = PreferenceUtil.getInt("subject_id");
        String savedSubjectTitle = PreferenceUtil.getString("subject_title");
        // A zero id or an empty title sends the user to subject selection. Only when both are set
        // does MainActivity open.
        if (savedSubjectId == 0 || TextUtils.isEmpty(savedSubjectTitle)) {
            startActivity(new Intent(this, SubjectChooseActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the splash screen from the back stack.
        finish();
    }

    /**
     * Reacts to the login state values set by MAppliction (0, 1 or 2).
     */
    public final void showState(int state) {
        // Any value other than 0, 1 or 2 matches no case and changes nothing.
        switch (state) {
            case 0:
                navigateOnce();
                break;
            case 2:
                binding.loadingView.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.loadingView.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
