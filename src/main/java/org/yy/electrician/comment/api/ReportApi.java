package org.yy.electrician.comment.api;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.comment.api.bean.ReportBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportApi {

    /**
     * Raw BaseResponse, since callers only need success or failure, not data.
     */
    @POST("report/add")
    Call<BaseResponse> report(@Body ReportBody body);

    /**
     * Feedback on a question: qId and content, no cId.
     */
    @POST("feedback/add")
    Call<BaseResponse> feedback(@Body ReportBody body);
}
