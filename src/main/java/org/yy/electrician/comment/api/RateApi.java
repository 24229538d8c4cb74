package org.yy.electrician.comment.api;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.comment.api.bean.RateBody;

import unnamed.ApiCall;
import unnamed.Body;
import unnamed.Post;

/**
 * Adds or removes a like; both calls send the same RateBody shape.
 */
public interface RateApi {

    @Post("rate/add")
    ApiCall<BaseResponse> add(@Body RateBody body);

    @Post("rate/delete")
    ApiCall<BaseResponse> delete(@Body RateBody body);
}
