package org.yy.electrician.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.yy.electrician.R;
import org.yy.electrician.base.BaseFragment;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.buy.BuyActivity;
import org.yy.electrician.buy.api.bean.BuyResult;
import org.yy.electrician.exam.bean.Exam;
import org.yy.electrician.greendao.ErrorDao;
import org.yy.electrician.greendao.ExamDao;
import org.yy.electrician.login.UserInfoActivity;
import org.yy.electrician.login.api.bean.User;
import org.yy.electrician.size.SizeSettingActivity;
import org.yy.electrician.subject.SubjectChooseActivity;
import org.yy.electrician.web.WebActivity;

import unnamed.AuthEvent;
import unnamed.ActionEvent;
import unnamed.AppContext;
import unnamed.ClearCacheDialog;
import unnamed.DaoSession;
import unnamed.DatabaseHelper;
import unnamed.FragmentSettingBinding;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.PreferenceUtil;
import unnamed.ResultCallback;
import unnamed.StatsTracker;
import unnamed.UserPresenter;
import unnamed.WxApiHolder;
import unnamed.WxLoginDialog;
import unnamed.WxLoginEvent;
import unnamed.WxLoginManager;
import unnamed.k30;
import unnamed.m10;
import unnamed.w10;

public class SettingFragment extends BaseFragment {

    public FragmentSettingBinding binding;

    public UserPresenter loginPresenter;

    public Dialog loadingDialog;

    public ClearCacheDialog clearDialog;

    /**
     * Undoes the setup done in a(). loginPresenter is only assigned in a(), so this must not run
     * before a().
     */
    @Override
    public void R() {
        super.R();
        m10.d().c(this);
        loginPresenter.detach();
    }

    @w10
    public void handleAuth(AuthEvent event) {
        // Codes 0 and 1 both refresh from MAppliction.user rather than from the event. Any code
        // other than 0, 1 or 2 is ignored and leaves the loading dialog showing.
        switch (event.code) {
            case 0:
            case 1: {
                updateUserInfo(MAppliction.user);
                dismissLoadingDialog();
                break;
            }
            case 2: {
                AppContext.showToast(R.string.auth_error);
                dismissLoadingDialog();
                break;
            }
        }
    }

    @w10
    public void handleBuyEvent(BuyResult result) {
        updateUserInfo(MAppliction.user);
    }

    @w10
    public void handleLogin(ActionEvent event) {
        Logger.debug("handleLogin " + event.code);
        // Only codes 0 and 2 close the loading dialog. Code 1 resets the header to the logged-out
        // state without a toast. Other codes change nothing.
        switch (event.code) {
            case 0: {
                AppContext.showToast(R.string.login_success);
                updateUserInfo(event.user);
                dismissLoadingDialog();
                break;
            }
            case 2: {
                AppContext.showToast(R.string.network_error);
                dismissLoadingDialog();
                break;
            }
            case 1: {
                updateUserInfo((User) null);
                break;
            }
        }
    }

    @w10
    public void handleWXLoginEvent(WxLoginEvent event) {
        Logger.info("handleWXLoginEvent " + event.getCode());
        // On success the WeChat code goes to the presenter and the loading dialog stays up. On
        // failure the dialog is closed here.
        if (event.isSuccess()) {
            String code = event.getCode();
            loginPresenter.login(code);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Does nothing if the loading dialog has never been created.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void showWxLoginDialog() {
        WxLoginDialog loginDialog = new WxLoginDialog(getContext(), new ResultCallback() {
            @Override
            public void onResult(Object data) {
                IWXAPI api = WxApiHolder.getApi();
                if (api.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The state value is the current time in milliseconds as a decimal string, so
                    // it changes from one request to the next.
                    req.state = System.currentTimeMillis() + "";
                    api.sendReq(req);

                    // The loading dialog appears only after the request is sent. When WeChat is
                    // not installed, only the toast is shown.
                    showLoadingDialog();
                } else {
                    AppContext.showToast(R.string.wx_uninstall);
                }
            }
        });
        loginDialog.show();
    }

    /**
     * One LoadingDialog is created lazily and reused for every later show and dismiss.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);

        // Created here and detached in R(). Clicks and login events rely on it existing from this
        // point.
        loginPresenter = new UserPresenter();

        binding.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MAppliction.user == null) {
                    showWxLoginDialog();
                    StatsTracker.getInstance().trackClick("\u767b\u5f55");
                } else {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                    StatsTracker.getInstance().trackClick("\u7528\u6237\u4fe1\u606f");
                }
            }
        });
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MoreSettingActivity.class));
                StatsTracker.getInstance().trackClick(a(R.string.more_setting));
            }
        });
        binding.certButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, the query page opens only from the success callback, and
                // this click is not tracked. Cancelling does nothing.
                if (!WxLoginManager.getInstance().isLoggedIn()) {
                    WxLoginManager.getInstance().login(getContext(), new WxLoginManager.Listener() {
                        @Override
                        public void onLoginSuccess() {
                            WebActivity.startActivity(getContext(), "http://cx.mem.gov.cn/cms/html/certQuery/certQuery.do?method=getCertQueryLoginWx");
                        }

                        @Override
                        public void onLoginCancel() {
                        }
                    });
                    return;
                }
                WebActivity.startActivity(getContext(), "http://cx.mem.gov.cn/cms/html/certQuery/certQuery.do?method=getCertQueryLoginWx");
                StatsTracker.getInstance().trackClick(a(R.string.cert_query));
            }
        });
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MAppliction.user == null) {
                    showWxLoginDialog();
                } else {
                    startActivity(new Intent(getContext(), BuyActivity.class));
                }
                // Tracked in both branches, whether the login dialog or the buy screen opens.
                StatsTracker.getInstance().trackClick(a(R.string.buy));
            }
        });
        binding.subjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SubjectChooseActivity.class));
                StatsTracker.getInstance().trackClick(a(R.string.modify_subject));
            }
        });
        binding.sizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SizeSettingActivity.class));
                StatsTracker.getInstance().trackClick(a(R.string.size_setting));
            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its confirm listener are built once and reused on later clicks.
                if (clearDialog == null) {
                    clearDialog = new ClearCacheDialog(getContext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearDialog.dismiss();
                            // 删除当前科目的考试记录和错题
                            DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                            DaoSession session = databaseHelper.getDaoSession();
                            k30<Exam> builder = session.getExamDao().g();
                            builder.a(ExamDao.Properties.Level.a(PreferenceUtil.getInt("subject_id")));
                            builder.c().b();
                            k30<org.yy.electrician.exam.bean.Error> builder2 = session.getErrorDao().g();
                            builder2.a(ErrorDao.Properties.Level.a(PreferenceUtil.getInt("subject_id")));
                            builder2.c().b();
                            AppContext.showToast(R.string.clear_hint2);
                        }
                    });
                }
                // A dialog that is already showing is not shown again or counted twice.
                if (!clearDialog.isShowing()) {
                    clearDialog.show();
                    StatsTracker.getInstance().trackClick(a(R.string.clear_title));
                }
            }
        });

        // The header is filled from the current user before the m10 call, so it is correct even if
        // no event ever arrives.
        updateUserInfo(MAppliction.user);
        m10.d().b(this);
        return binding.a();
    }

    /**
     * A null user shows the login prompt. An expired user gets the expired text with the VIP icon
     * off. A permanent member gets the level-two text. Otherwise the expiry time is reformatted
     * for display.
     */
    public final void updateUserInfo(User user) {
        if (user == null) {
            binding.nicknameText.setText(R.string.click_login);
            binding.avatarImage.setImageResource(R.mipmap.ic_user);
            binding.expireText.setText(R.string.click_login_hint);
            binding.vipIcon.setSelected(false);
        } else {
            ImageLoader.load(binding.avatarImage, user.avatar);
            binding.nicknameText.setText(user.nickname);
            if (user.expire) {
                binding.expireText.setText(R.string.user_expire);
                binding.vipIcon.setSelected(false);
            } else {
                if (user.forever) {
                    binding.expireText.setText(R.string.user_vip_level2);
                } else {
                    // The input pattern treats T and Z as literal characters, so no time zone is
                    // read from the string. The output keeps only year/month/day. If parsing
                    // fails, the raw expire_time is shown instead.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS'Z'");
                    try {
                        Date expireDate = sdf2.parse(user.expire_time);
                        binding.expireText.setText(String.format(a(R.string.auth_expire_success), sdf1.format(expireDate)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.expireText.setText(String.format(a(R.string.auth_expire_success), user.expire_time));
                    }
                }
                // Set for every non-expired user, including permanent members and the
                // parse-failure fallback.
                binding.vipIcon.setSelected(true);
            }
        }
    }

}
