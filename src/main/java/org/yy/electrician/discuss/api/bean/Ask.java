/*
 * Data holder for one ask from the server; qId and question link it to a local question and its
 * title.
 */
package org.yy.electrician.discuss.api.bean;

public class Ask {

    public long localQId;
    public String qId;
    public String question;

    public String _id;
    public String content;  // 提问内容
    public String create_time;  //提问时间
    public String userId;
    public String nickname;
    public String avatar;
    public int rateCount;
    public boolean rate;
}
