package org.yy.electrician.exam.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 错题记录: one row per question, keyed by the question's local id; a later wrong pick replaces it.
 */
@Entity
public class Error {

    /** Question.get_id() **/
    @Id
    private Long qid;
    /** 所选位置 **/
    private int answer;
    /** 科目 **/
    private int level;
    private long time;

    public Error() {
    }

    public Long getQid() {
        return qid;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
