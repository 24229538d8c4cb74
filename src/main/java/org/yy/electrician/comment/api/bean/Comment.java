/*
 * A comment as the server sends it. rateCount holds its total rates, and rate holds the current
 * user's rate state.
 */
package org.yy.electrician.comment.api.bean;

public class Comment {

    public String _id;

    /** 头像 **/
    public String avatar;
    /** 用户昵称 **/
    public String nickname;
    /** 评论内容 **/
    public String content;
    /** 评论时间 **/
    public String create_time;
    public String userId;

    /** 点赞数量 **/
    public int rateCount;
    /** 当前用户是否点赞过 **/
    public boolean rate;
}
