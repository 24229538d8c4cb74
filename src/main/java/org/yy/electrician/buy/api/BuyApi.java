package org.yy.electrician.buy.api;

import java.util.List;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.base.api.bean.ID;
import org.yy.electrician.buy.api.bean.BuyResult;
import org.yy.electrician.buy.api.bean.Goods;
import org.yy.electrician.buy.api.bean.Order;

import unnamed.ApiCall;
import unnamed.Body;
import unnamed.Post;

/**
 * Endpoints for purchasable goods and payment; every call is a POST, and each result comes back
 * wrapped in BaseResponse.
 */
public interface BuyApi {

    @Post("goods/list")
    ApiCall<BaseResponse<List<Goods>>> goods();

    @Post("pay/order")
    ApiCall<BaseResponse<Order>> order(@Body ID id);

    @Post("pay/check")
    ApiCall<BaseResponse<BuyResult>> check(@Body ID id);
}
