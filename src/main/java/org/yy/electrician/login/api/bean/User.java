/*
 * Plain data holder for the user returned by the login, auth and modify endpoints.
 */
package org.yy.electrician.login.api.bean;

public class User {

    public String userId;

    public String nickname;

    public boolean rewarded;

    public String token;

    public boolean forever;
    public boolean expire;

    public String expire_time;

    public String avatar;

}
