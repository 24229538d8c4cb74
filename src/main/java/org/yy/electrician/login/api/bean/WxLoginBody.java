/*
 * Request body for the wxlogin endpoint, pairing a code with version 2.
 */
package org.yy.electrician.login.api.bean;

public class WxLoginBody {
    public int version = 2;
    public String code;

    public WxLoginBody(String code) {
        this.code = code;
    }
}
