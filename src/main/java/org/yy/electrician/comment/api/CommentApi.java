package org.yy.electrician.comment.api;

import java.util.List;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.comment.api.bean.Comment;
import org.yy.electrician.comment.api.bean.CommentBody;

import unnamed.ApiCall;
import unnamed.Body;
import unnamed.Get;
import unnamed.Post;
import unnamed.Query;

public interface CommentApi {

    @Post("comment/add")
    ApiCall<BaseResponse> add(@Body CommentBody body);

    /**
     * Paged reply query for question qId; page and size go as query parameters.
     */
    @Get("comment/query")
    ApiCall<BaseResponse<List<Comment>>> get(@Query("qId") String qId, @Query("page") int page, @Query("size") int size);
}
