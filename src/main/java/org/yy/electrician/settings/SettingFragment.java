/*
 * Builds the settings tab: a header that shows the signed-in user's name, avatar and membership
 * status, plus buttons that open other screens, start a WeChat login or delete stored exam data.
 * User state arrives over EventBus. The fragment registers at the end of onCreateView() and
 * unregisters in onDestroyView(), and the auth, purchase and login handlers redraw the header
 * through updateUserInfo(). A login runs in steps: the login dialog sends the auth request and
 * shows the loading dialog, handleWXLoginEvent() passes the returned code to loginPresenter, and
 * handleLogin() redraws the header and closes the dialog. loadingDialog is created lazily and
 * shared by every step.
 */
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.electrician.R;
import org.yy.electrician.base.BaseFragment;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.buy.BuyActivity;
import org.yy.electrician.buy.api.bean.BuyResult;
import org.yy.electrician.databinding.FragmentSettingsBinding;
import org.yy.electrician.exam.bean.Exam;
import org.yy.electrician.greendao.ErrorDao;
import org.yy.electrician.greendao.ExamDao;
import org.yy.electrician.login.UserInfoActivity;
import org.yy.electrician.login.api.bean.User;
import org.yy.electrician.size.SizeSettingActivity;
import org.yy.electrician.subject.SubjectChooseActivity;
import org.yy.electrician.web.WebActivity;

import unnamed.AuthEvent;
import unnamed.LoginEvent;
import unnamed.AppContext;
import unnamed.AuthChecker;
import unnamed.ClearCacheDialog;
import unnamed.DaoSession;
import unnamed.DatabaseHelper;
import unnamed.ImageLoader;
import unnamed.ItemListener;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.PreferenceUtil;
import unnamed.StatsTracker;
import unnamed.UserPresenter;
import unnamed.WxApiHolder;
import unnamed.WxLoginDialog;
import unnamed.WxLoginEvent;

public class SettingFragment extends BaseFragment {

    /**
     * Inflated in onCreateView(). Every click handler and updateUserInfo() write through it, so
     * they expect the view to exist.
     */
    public FragmentSettingsBinding binding;

    /**
     * Performs the server login with the code that handleWXLoginEvent() receives. Its result comes
     * back as a LoginEvent.
     */
    public UserPresenter loginPresenter;

    /**
     * Typed as Dialog, but showLoadingDialog() only ever assigns it a LoadingDialog. It stays null
     * until the first login attempt, which is why dismissLoadingDialog() checks it.
     */
    public Dialog loadingDialog;

    /**
     * Built on the first reset click and reused after that. Its confirm action deletes the current
     * subject's exams and errors.
     */
    public ClearCacheDialog clearDialog;

    /**
     * Undoes the setup done in onCreateView(). loginPresenter is only assigned in onCreateView(),
     * so this must not run before onCreateView().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching handlers that would write into the binding
        // of a destroyed view.
        EventBus.getDefault().unregister(this);
        loginPresenter.release();
        // Closes a loading dialog that a login still in progress left open.
        dismissLoadingDialog();
    }

    /**
     * States 0 and 1 share one branch: both redraw the header from the global MAppliction.user and
     * close the loading dialog. State 2 shows an error toast and closes the dialog. Any other
     * state is ignored.
     */
    @Subscribe
    public void handleAuth(AuthEvent event) {
        switch (event.state) {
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

    /**
     * Redraws the header from MAppliction.user on any BuyResult. The result's own fields are not
     * read.
     */
    @Subscribe
    public void handleBuyEvent(BuyResult result) {
        updateUserInfo(MAppliction.user);
    }

    /**
     * Code 0 shows a success toast, draws the event's user and closes the loading dialog. Code 2
     * shows a network error toast and closes the dialog. Code 1 resets the header to its
     * logged-out look and leaves the dialog alone. Only code 0 draws event.user rather than
     * MAppliction.user.
     */
    @Subscribe
    public void handleLogin(LoginEvent event) {
        Logger.debug("handleLogin " + event.code);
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
                updateUserInfo(null);
                break;
            }
        }
    }

    @Subscribe
    public void handleWXLoginEvent(WxLoginEvent event) {
        Logger.info("handleWXLoginEvent " + event.getCode());
        // On success the WeChat code goes to the presenter and the loading dialog stays up. On
        // failure the dialog is closed here. A reply to the login gate's request (certificate
        // query) is the gate's: it logs in itself.
        if (AuthChecker.getInstance().callback != null) {
            return;
        }
        if (event.isSuccess()) {
            loginPresenter.login(event.getCode());
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Does nothing when no login has created the dialog yet, so the handlers and onDestroyView()
     * call it without checking first.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The auth request is only sent once the dialog's item is chosen. If WeChat is not installed,
     * only a toast is shown and no loading dialog appears, so nothing is left waiting for a reply.
     */
    public final void showWxLoginDialog() {
        WxLoginDialog loginDialog = new WxLoginDialog(getContext(), new ItemListener<Object>() {
            @Override
            public void onItem(Object data) {
                IWXAPI api = WxApiHolder.getApi();
                if (api.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    // Requests the user-info scope. state is the current time in milliseconds,
                    // turned into a string by concatenation.
                    req.scope = "snsapi_userinfo";
                    req.state = System.currentTimeMillis() + "";
                    // A login gate's request that WeChat never answered ends here, so this reply
                    // is the settings tab's.
                    AuthChecker.getInstance().finish(false);
                    api.sendReq(req);

                    // Shown after sendReq. It stays up until handleWXLoginEvent() closes it on
                    // failure or handleLogin() closes it.
                    showLoadingDialog();
                } else {
                    AppContext.showToast(R.string.wx_uninstall);
                }
            }
        });
        loginDialog.show();
    }

    public void showLoadingDialog() {
        // The first call creates the dialog with the fragment's current context, and later logins
        // reuse that same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned root view
        // itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        // Created here and released in onDestroyView(). Clicks and login events rely on it existing
        // from this point.
        loginPresenter = new UserPresenter();

        // The login state is checked at click time. With no user the header starts the WeChat
        // login, and otherwise it opens the profile screen. Each branch records its own click
        // label.
        binding.titleBg.setOnClickListener(new View.OnClickListener() {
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
        binding.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MoreSettingActivity.class));
                StatsTracker.getInstance().trackClick(getString(R.string.more_setting));
            }
        });
        // A logged-in user goes straight to the certificate page and the click is recorded.
        // Otherwise AuthChecker's login gate runs first and opens the same page from onLoggedIn().
        // That path returns early, so its tracking call is not reached.
        binding.queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AuthChecker.getInstance().isLoggedIn()) {
                    AuthChecker.getInstance().checkLogin(getContext(), new AuthChecker.AuthCallback() {
                        @Override
                        public void onLoggedIn() {
                            WebActivity.startActivity(getContext(), "http://cx.mem.gov.cn/cms/html/certQuery/certQuery.do?method=getCertQueryLoginWx");
                        }

                        @Override
                        public void onCancelled() {
                        }
                    });
                    return;
                }
                WebActivity.startActivity(getContext(), "http://cx.mem.gov.cn/cms/html/certQuery/certQuery.do?method=getCertQueryLoginWx");
                StatsTracker.getInstance().trackClick(getString(R.string.cert_query));
            }
        });
        // Buying needs a user, so without one the WeChat login is offered instead. The click is
        // recorded in both cases.
        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MAppliction.user == null) {
                    showWxLoginDialog();
                } else {
                    startActivity(new Intent(getContext(), BuyActivity.class));
                }
                StatsTracker.getInstance().trackClick(getString(R.string.buy));
            }
        });
        binding.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SubjectChooseActivity.class));
                StatsTracker.getInstance().trackClick(getString(R.string.modify_subject));
            }
        });
        binding.sizeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SizeSettingActivity.class));
                StatsTracker.getInstance().trackClick(getString(R.string.size_setting));
            }
        });
        binding.resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the isShowing() check below, a second click while the dialog is open
                // neither shows it again nor records another click.
                if (clearDialog == null) {
                    clearDialog = new ClearCacheDialog(getContext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearDialog.dismiss();
                            // 删除当前科目的考试记录和错题
                            DaoSession session = DatabaseHelper.getInstance().getDaoSession();
                            // Both deletes filter by the id stored under "subject_id", so other
                            // subjects' records stay. executeDeleteWithoutDetachingEntities
                            // removes the rows in the database without evicting entities already
                            // cached in the greenDAO session.
                            QueryBuilder<Exam> examQuery = session.getExamDao().queryBuilder();
                            examQuery.where(ExamDao.Properties.Level.eq(PreferenceUtil.getInt("subject_id")));
                            examQuery.buildDelete().executeDeleteWithoutDetachingEntities();
                            QueryBuilder<org.yy.electrician.exam.bean.Error> errorQuery = session.getErrorDao().queryBuilder();
                            errorQuery.where(ErrorDao.Properties.Level.eq(PreferenceUtil.getInt("subject_id")));
                            errorQuery.buildDelete().executeDeleteWithoutDetachingEntities();
                            AppContext.showToast(R.string.clear_hint2);
                        }
                    });
                }
                if (!clearDialog.isShowing()) {
                    clearDialog.show();
                    StatsTracker.getInstance().trackClick(getString(R.string.clear_title));
                }
            }
        });

        // The header is filled from the current user before registering, so it is correct even if
        // no event ever arrives.
        updateUserInfo(MAppliction.user);
        // Registering last means no handler can run before the presenter and the click listeners
        // are in place.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Draws the header in one of four states: logged out with default texts and avatar, expired,
     * permanent member, or member with an end date. Only the last two select the VIP icon. In the
     * dated case, expire_time is parsed and shown again in year/month/day form inside the expiry
     * message.
     */
    public final void updateUserInfo(User user) {
        if (user == null) {
            binding.tvUserName.setText(R.string.click_login);
            binding.ivAvatar.setImageResource(R.mipmap.ic_user);
            binding.expireText.setText(R.string.click_login_hint);
            binding.vipIcon.setSelected(false);
        } else {
            ImageLoader.load(binding.ivAvatar, user.avatar);
            binding.tvUserName.setText(user.nickname);
            if (user.expire) {
                binding.expireText.setText(R.string.user_expire);
                binding.vipIcon.setSelected(false);
            } else {
                if (user.forever) {
                    binding.expireText.setText(R.string.user_vip_level2);
                } else {
                    // Both formatters are built on each call. Neither is given a locale or time
                    // zone, so both use the device defaults.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS'Z'");
                    try {
                        Date expireDate = sdf2.parse(user.expire_time);
                        binding.expireText.setText(String.format(getString(R.string.auth_expire_success), sdf1.format(expireDate)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.expireText.setText(String.format(getString(R.string.auth_expire_success), user.expire_time));
                    }
                }
                // Selected only for members who are not expired. Every other branch leaves the
                // icon unselected.
                binding.vipIcon.setSelected(true);
            }
        }
    }

}
