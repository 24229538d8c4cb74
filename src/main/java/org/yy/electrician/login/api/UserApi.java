package org.yy.electrician.login.api;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.login.api.bean.ModifyBody;
import org.yy.electrician.login.api.bean.User;
import org.yy.electrician.login.api.bean.WxLoginBody;

import unnamed.ApiCall;
import unnamed.BodyParam;
import unnamed.Post;

/**
 * Every call is a POST. auth and delete send no body, and delete's response carries no typed
 * payload.
 */
public interface UserApi {

    @Post("user/wxlogin")
    ApiCall<BaseResponse<User>> wxlogin(@BodyParam WxLoginBody user);

    @Post("user/auth")
    ApiCall<BaseResponse<User>> auth();

    @Post("user/modify")
    ApiCall<BaseResponse<User>> modify(@BodyParam ModifyBody body);

    @Post("user/delete")
    ApiCall<BaseResponse> delete();

}
