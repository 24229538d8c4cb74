package unnamed;

/**
 * An exam entry of the grid; action is the QuestionActivity type it opens (5 records, 6 none).
 */
public class ExamItem extends ListItem {

    public String text;
    public int imageRes;
    public int action;

    public ExamItem(String text, int imageRes, int action) {
        this.style = 0;
        this.text = text;
        this.imageRes = imageRes;
        this.action = action;
    }
}
