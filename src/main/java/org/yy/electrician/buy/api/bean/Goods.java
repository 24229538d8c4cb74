/*
 * A goods entry from goods/list; its price and expiry are strings.
 */
package org.yy.electrician.buy.api.bean;

public class Goods {

    public String _id;

    public String code;
    public String name;
    /**
     * 价格
     */
    public String price;
    public String expire_time;
}
