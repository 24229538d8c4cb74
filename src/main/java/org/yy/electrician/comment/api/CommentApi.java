/*
 * Declares the Retrofit endpoints for comments. add posts a CommentBody and gets an untyped
 * response; get fetches a page of a question's comments using qId, page and size query parameters.
 */
package org.yy.electrician.comment.api;

import java.util.List;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.comment.api.bean.Comment;
import org.yy.electrician.comment.api.bean.CommentBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {

    @POST("comment/add")
    Call<BaseResponse> add(@Body CommentBody body);

    @GET("comment/query")
    Call<BaseResponse<List<Comment>>> get(@Query("qId") String qId, @Query("page") int page, @Query("size") int size);
}
