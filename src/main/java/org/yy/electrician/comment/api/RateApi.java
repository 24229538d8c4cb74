/*
 * Declares the Retrofit endpoints that add or delete a rate. Both post a RateBody and get back an
 * untyped BaseResponse.
 */
package org.yy.electrician.comment.api;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.comment.api.bean.RateBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RateApi {

    @POST("rate/add")
    Call<BaseResponse> add(@Body RateBody body);

    @POST("rate/delete")
    Call<BaseResponse> delete(@Body RateBody body);
}
