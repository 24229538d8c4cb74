/*
 * The request body for comment/add. The constructor fills qId, content, type and level; aId stays
 * null unless it is assigned directly.
 */
package org.yy.electrician.comment.api.bean;

public class CommentBody {

    /** 题目id **/
    public String qId;
    /** 内容 **/
    public String content;
    /** 所属类型 **/
    public String type;
    public int level;
    public String aId;

    public CommentBody(String qId, String content, String type, int level) {
        this.qId = qId;
        this.content = content;
        this.type = type;
        this.level = level;
    }
}
