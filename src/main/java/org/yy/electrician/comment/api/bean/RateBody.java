/*
 * The request body of rate/add and rate/delete: a single comment id.
 */
package org.yy.electrician.comment.api.bean;

public class RateBody {

    public String cId;

    public RateBody(String cId) {
        this.cId = cId;
    }
}
