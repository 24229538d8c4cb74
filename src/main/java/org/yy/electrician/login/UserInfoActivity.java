/*
 * Shows the signed-in user's avatar, nickname and id from MAppliction.user, and lets the user
 * rename themselves, sign out or delete the account. Renaming goes through an InputDialog to
 * submitNickname, which hands a ModifyBody to UserPresenter without a callback. Its outcome
 * reaches the screen only through handleModifyEvent on the EventBus, which also updates the shared
 * MAppliction.user. Deletion uses a ResultCallback instead and ends in logout, as does the
 * sign-out dialog. The activity stays registered with EventBus from onCreate until onDestroy so
 * modify results can arrive.
 */
package org.yy.electrician.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.yy.electrician.R;
import org.yy.electrician.base.BaseActivity;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.login.api.bean.ModifyBody;

import unnamed.AppContext;
import unnamed.ImageLoader;
import unnamed.InputDialog;
import unnamed.LoginEvent;
import unnamed.ModifyEvent;
import unnamed.PreferenceUtil;
import unnamed.ResultCallback;
import unnamed.UserPresenter;

public class UserInfoActivity extends BaseActivity {

    public UserPresenter userPresenter;

    public ImageView avatarView;
    public TextView nicknameView;

    public TextView userIdView;
    public InputDialog nicknameDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        // Deletion runs only after the positive button of a confirmation dialog. On success the
        // local session is cleared through logout; on failure loading is hidden and the screen
        // stays open.
        findViewById(R.id.text_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(UserInfoActivity.this)
                        .setTitle(R.string.delete_confirm_title)
                        .setMessage(R.string.delete_confirm_message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showLoading();
                                userPresenter.deleteUser(new ResultCallback() {
                                    @Override
                                    public void onSuccess(Object value) {
                                        hideLoading();
                                        logout();
                                    }

                                    @Override
                                    public void onError(String message) {
                                        hideLoading();
                                        AppContext.showToast(R.string.modify_error);
                                    }
                                });
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.nameLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog still showing from an earlier tap is dismissed before a new one
                // replaces the field, so at most one nickname dialog is kept.
                if (nicknameDialog != null && nicknameDialog.isShowing()) {
                    nicknameDialog.dismiss();
                }
                // The current nickname from MAppliction.user is handed to the dialog as its
                // starting value.
                nicknameDialog = new InputDialog(UserInfoActivity.this, R.string.modify_nick, new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(String nickname, String initialNickname) {
                        // Empty and over-long nicknames only show a toast and leave the dialog
                        // open for another try. The limit counts Java chars, so 20 passes and 21
                        // is rejected.
                        if (TextUtils.isEmpty(nickname)) {
                            AppContext.showToast(R.string.nickname_empty);
                        } else if (nickname.length() > 20) {
                            AppContext.showToast(R.string.nickname_length_limit);
                        } else {
                            submitNickname(nickname);
                            // Dismissal follows submission; the loading shown by submitNickname is
                            // hidden later in handleModifyEvent.
                            nicknameDialog.dismiss();
                        }
                    }
                }, MAppliction.user.nickname);
                nicknameDialog.setHint(R.string.hint_nick);
                nicknameDialog.show();
            }
        });
        // Sign-out asks for the same kind of confirmation as deletion but makes no server call; it
        // only clears local state in logout.
        findViewById(R.id.logoutLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(UserInfoActivity.this)
                        .setTitle(R.string.logout_confirm_title)
                        .setMessage(R.string.logout_confirm_message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                logout();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        avatarView = findViewById(R.id.image_headimage);
        nicknameView = findViewById(R.id.text_nickname);
        userIdView = findViewById(R.id.text_useraccount);
        // These reads need MAppliction.user to be non-null when the screen is created; otherwise
        // onCreate fails with a NullPointerException.
        nicknameView.setText(MAppliction.user.nickname);
        userIdView.setText(MAppliction.user.userId);
        ImageLoader.load(avatarView, MAppliction.user.avatar);
        userPresenter = new UserPresenter();

        // Registering last means modify events are handled only once the views above exist; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * The in-memory user is cleared before LoginEvent is posted, so subscribers already see it as
     * null. The stored token is overwritten with an empty string rather than removed.
     */
    public final void logout() {
        MAppliction.userToken = null;
        MAppliction.user = null;
        PreferenceUtil.putString("user_token", "");
        EventBus.getDefault().post(new LoginEvent(1));
        finish();
    }

    /**
     * Sends the new nickname with the current user id. Nothing changes locally here, since the
     * label and MAppliction.user are only updated when a success event arrives in
     * handleModifyEvent.
     */
    public final void submitNickname(String nickname) {
        showLoading();
        ModifyBody body = new ModifyBody();
        body.nickName = nickname;
        body.userId = MAppliction.user.userId;
        userPresenter.modify(body);
    }

    /**
     * Maps ModifyEvent types to feedback. Type 4 copies each non-empty avatar and nickname from
     * the event into both the views and MAppliction.user, leaving empty fields untouched, while
     * types 5 to 8 only show a toast. Any other type shows nothing, but loading is still hidden at
     * the end for every type.
     */
    @Subscribe
    public void handleModifyEvent(ModifyEvent event) {
        switch (event.type) {
            case 4:
                if (!TextUtils.isEmpty(event.user.avatar)) {
                    ImageLoader.load(avatarView, event.user.avatar);
                    MAppliction.user.avatar = event.user.avatar;
                }
                if (!TextUtils.isEmpty(event.user.nickname)) {
                    nicknameView.setText(event.user.nickname);
                    MAppliction.user.nickname = event.user.nickname;
                }
                AppContext.showToast(R.string.modify_nick_success);
                break;
            case 5:
                AppContext.showToast(R.string.modify_error);
                break;
            case 6:
                AppContext.showToast(R.string.nickname_length_limit);
                break;
            case 7:
                AppContext.showToast(R.string.modify_avatar_error);
                break;
            case 8:
                AppContext.showToast(R.string.modify_avatar_success);
                break;
        }
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate so the bus stops delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
