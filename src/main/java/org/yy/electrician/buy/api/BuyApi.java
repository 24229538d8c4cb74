/*
 * Declares the Retrofit endpoints for buying: list goods, create an order for an ID, and check
 * that order's result. Each one is a POST whose reply is wrapped in BaseResponse.
 */
package org.yy.electrician.buy.api;

import java.util.List;

import org.yy.electrician.base.api.BaseResponse;
import org.yy.electrician.base.api.bean.ID;
import org.yy.electrician.buy.api.bean.BuyResult;
import org.yy.electrician.buy.api.bean.Goods;
import org.yy.electrician.buy.api.bean.Order;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BuyApi {

    @POST("goods/list")
    Call<BaseResponse<List<Goods>>> goods();

    @POST("pay/order")
    Call<BaseResponse<Order>> order(@Body ID id);

    @POST("pay/check")
    Call<BaseResponse<BuyResult>> check(@Body ID id);
}
