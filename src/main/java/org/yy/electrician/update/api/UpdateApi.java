package org.yy.electrician.update.api;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.update.api.bean.Version;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The update check; data is null when the server offers no release.
 */
public interface UpdateApi {

    @GET("version/check")
    Call<BaseResponse<Version>> check();
}
