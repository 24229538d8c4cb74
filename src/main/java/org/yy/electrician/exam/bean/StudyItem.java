package org.yy.electrician.exam.bean;

import unnamed.ListItem;

/**
 * 学习子项, read from assets/study.json; shown in the exam tab with style 2.
 */
public class StudyItem extends ListItem {

    public String title;
    public String des;
    /** 页面地址 **/
    public String url;

    public StudyItem() {
        style = 2;
    }
}
