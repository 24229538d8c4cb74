package org.yy.electrician.discuss.api;

import java.util.List;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.base.api.bean.ID;
import org.yy.electrician.discuss.api.bean.Ask;
import org.yy.electrician.discuss.api.bean.AskDetail;

import unnamed.Body;
import unnamed.GET;
import unnamed.POST;
import unnamed.Query;
import unnamed.ib0;

/**
 * The query methods pass every argument as a URL parameter. delete sends its ID as the POST body
 * instead. askQuery and askDetail are both paged by page and size.
 */
public interface DiscussApi {

    @GET("comment/askQuery")
    ib0<BaseResponse<List<Ask>>> get(@Query("filter") String filter,
                                     @Query("page") int page,
                                     @Query("size") int size,
                                     @Query("level") int level);

    @GET("comment/askDetail")
    ib0<BaseResponse<AskDetail>> detail(@Query("page") int page,
                                        @Query("size") int size,
                                        @Query("_id") String id);

    @POST("comment/deleteAsk")
    ib0<BaseResponse> delete(@Body ID id);
}
