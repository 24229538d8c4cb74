/*
 * Request body for the modify call, carrying the new nickname and user id.
 */
package org.yy.electrician.login.api.bean;

public class ModifyBody {
    public String nickName;
    public String userId;
}
