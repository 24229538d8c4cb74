/*
 * Retrofit endpoints for asks: a paged ask list, one ask's detail with a page of replies, and
 * deletion by id; each returns a Call that the caller enqueues or executes.
 */
package org.yy.electrician.discuss.api;

import java.util.List;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.base.api.bean.ID;
import org.yy.electrician.discuss.api.bean.Ask;
import org.yy.electrician.discuss.api.bean.AskDetail;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

public interface DiscussApi {

    @GET("comment/askQuery")
    Call<BaseResponse<List<Ask>>> get(@Query("filter") String filter,
                                     @Query("page") int page,
                                     @Query("size") int size,
                                     @Query("level") int level);

    @GET("comment/askDetail")
    Call<BaseResponse<AskDetail>> detail(@Query("page") int page,
                                        @Query("size") int size,
                                        @Query("_id") String id);

    /**
     * Sends the ID object as the request body; the response is read as a raw BaseResponse with no
     * typed data.
     */
    @POST("comment/deleteAsk")
    Call<BaseResponse> delete(@Body ID id);
}
