package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.login.api.UserApi;
import org.yy.electrician.login.api.bean.ModifyBody;
import org.yy.electrician.login.api.bean.User;
import org.yy.electrician.login.api.bean.WxLoginBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's calls: the stored token's check, WeChat login, rename and account deletion. Results go
 * out as AuthEvent, LoginEvent and ModifyEvent.
 */
public class UserPresenter extends BasePresenter {
    public UserApi api = ApiClient.create(UserApi.class);

    /**
     * Checks the stored token: AuthEvent 0 with MAppliction.user set, 1 when the server refuses the
     * token (it is cleared, as on logout), 2 when the check fails.
     */
    public void load() {
        Call<BaseResponse<User>> call = api.auth();
        calls.add(call);
        call.enqueue(new Callback<BaseResponse<User>>() {
            @Override
            public void onResponse(Call<BaseResponse<User>> call, Response<BaseResponse<User>> response) {
                calls.remove(call);
                BaseResponse<User> body = response.body();
                if (body == null) {
                    EventBus.getDefault().post(new AuthEvent(2));
                } else if (body.code == 0) {
                    MAppliction.user = body.data;
                    EventBus.getDefault().post(new AuthEvent(0));
                } else {
                    MAppliction.user = null;
                    MAppliction.userToken = null;
                    PreferenceUtil.putString("user_token", "");
                    EventBus.getDefault().post(new AuthEvent(1));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<User>> call, Throwable t) {
                calls.remove(call);
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new AuthEvent(2));
                }
            }
        });
    }

    /**
     * Logs in with WeChat's code, stores the token and the user: LoginEvent 0 with the user, or 2.
     */
    public void login(String code) {
        enqueue(api.wxlogin(new WxLoginBody(code)), new ResultCallback<User>() {
            @Override
            public void onSuccess(User user) {
                MAppliction.userToken = user.token;
                PreferenceUtil.putString("user_token", user.token);
                MAppliction.user = user;
                EventBus.getDefault().post(new LoginEvent(0, user));
            }

            @Override
            public void onError(String message) {
                EventBus.getDefault().post(new LoginEvent(2));
            }
        });
    }

    /**
     * ModifyEvent 4 with the changed user, or 5.
     */
    public void modify(ModifyBody body) {
        enqueue(api.modify(body), new ResultCallback<User>() {
            @Override
            public void onSuccess(User user) {
                EventBus.getDefault().post(new ModifyEvent(4, user));
            }

            @Override
            public void onError(String message) {
                EventBus.getDefault().post(new ModifyEvent(5, null));
            }
        });
    }

    public void deleteUser(ResultCallback callback) {
        enqueue(api.delete(), callback);
    }

    public void release() {
        onUnsubscribe();
    }
}
