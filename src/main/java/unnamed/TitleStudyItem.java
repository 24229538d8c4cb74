package unnamed;

import org.yy.electrician.exam.bean.StudyItem;

/**
 * The study title with the last read study item (null when none was read).
 */
public class TitleStudyItem extends ListItem {

    public String title;
    public StudyItem studyItem;

    public TitleStudyItem(String title, StudyItem studyItem) {
        this.style = 3;
        this.title = title;
        this.studyItem = studyItem;
    }
}
