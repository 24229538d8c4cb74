package unnamed;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.update.api.UpdateApi;
import org.yy.electrician.update.api.bean.Version;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for its newest release; UpdateManager compares it with what is installed and
 * downloaded.
 */
public class VersionChecker {

    public interface VersionCheckCallback {
        void onNewVersion(Version version);

        void onError(int errorCode, String errMsg);

        void onLatestVersion();
    }

    /**
     * A release goes to onNewVersion, none to onLatestVersion; a refused or failed call to onError
     * with the server's code, the HTTP status or -1.
     */
    public void check(final VersionCheckCallback callback) {
        ApiClient.create(UpdateApi.class).check().enqueue(new Callback<BaseResponse<Version>>() {
            @Override
            public void onResponse(Call<BaseResponse<Version>> call, Response<BaseResponse<Version>> response) {
                BaseResponse<Version> body = response.body();
                if (body == null) {
                    callback.onError(response.code(), response.message());
                } else if (body.code != 0) {
                    callback.onError(body.code, body.msg);
                } else if (body.data == null) {
                    callback.onLatestVersion();
                } else {
                    callback.onNewVersion(body.data);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Version>> call, Throwable t) {
                callback.onError(-1, String.valueOf(t.getMessage()));
            }
        });
    }
}
