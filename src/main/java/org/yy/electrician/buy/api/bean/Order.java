/*
 * The reply of pay/order: an order id and signed parameters, all stored as strings.
 */
package org.yy.electrician.buy.api.bean;

public class Order {

    public String packageValue;
    public String orderId;
    public String timeStamp;
    public String nonceStr;
    public String partnerId;
    public String prepayId;
    public String sign;
    public String appId;
}
