package org.yy.electrician.subject.bean;

/**
 * 科目. level is the id saved as "subject_id" and the level of its questions and records.
 */
public class Subject {

    public String title;
    public int level;

    public Subject(String title, int level) {
        this.title = title;
        this.level = level;
    }
}
