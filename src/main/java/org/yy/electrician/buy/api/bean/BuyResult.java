/*
 * The reply of pay/check: a payment status flag and a user.
 */
package org.yy.electrician.buy.api.bean;

import org.yy.electrician.login.api.bean.User;

public class BuyResult {
    public boolean pay_status;
    public User user;
}
