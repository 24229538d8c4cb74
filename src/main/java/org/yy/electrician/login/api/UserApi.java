/*
 * Retrofit endpoint definitions for login by code, auth, profile modification and account
 * deletion, each a POST returning a BaseResponse.
 */
package org.yy.electrician.login.api;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.login.api.bean.ModifyBody;
import org.yy.electrician.login.api.bean.User;
import org.yy.electrician.login.api.bean.WxLoginBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {

    @POST("user/wxlogin")
    Call<BaseResponse<User>> wxlogin(@Body WxLoginBody user);

    @POST("user/auth")
    Call<BaseResponse<User>> auth();

    @POST("user/modify")
    Call<BaseResponse<User>> modify(@Body ModifyBody body);

    /**
     * Unlike the others, delete declares a raw BaseResponse with no User payload.
     */
    @POST("user/delete")
    Call<BaseResponse> delete();

}
