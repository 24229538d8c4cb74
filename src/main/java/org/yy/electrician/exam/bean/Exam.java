/*
 * A greenDAO entity that records one scored mock exam: its subject, its score, how long it took
 * and when it was handed in.
 */
package org.yy.electrician.exam.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 考试记录: one committed mock exam of a subject.
 */
@Entity
public class Exam {

    /**
     * Null until the row is inserted; greenDAO then assigns the next id.
     */
    @Id(autoincrement = true)
    private Long _id;
    /** 科目 **/
    private int level;
    /** 得分 **/
    private int score;
    /** 用时, ms **/
    private long duration;
    /** 交卷时间, ms **/
    private long time;

    public Exam() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
