package unnamed;

/**
 * An item of the exam tab's list. style: 0 ExamItem, 1 TitleItem, 2 StudyItem, 3 TitleStudyItem.
 */
public abstract class ListItem {

    public int style;
}
