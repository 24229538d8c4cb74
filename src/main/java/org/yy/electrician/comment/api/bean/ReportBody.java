/*
 * The body for reports and feedback. The constructor sets cId and qId; content stays null until it
 * is assigned.
 */
package org.yy.electrician.comment.api.bean;

public class ReportBody {

    /** 评论id **/
    public String cId;

    public String qId;

    /** Feedback text (feedback/add only). */
    public String content;

    public ReportBody(String cId, String qId) {
        this.cId = cId;
        this.qId = qId;
    }
}
