package org.yy.electrician.comment.api;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.comment.api.bean.ReportBody;

import unnamed.ApiCall;
import unnamed.Body;
import unnamed.Post;

public interface ReportApi {

    /**
     * Raw BaseResponse, since callers only need success or failure, not data.
     */
    @Post("report/add")
    ApiCall<BaseResponse> report(@Body ReportBody body);
}
