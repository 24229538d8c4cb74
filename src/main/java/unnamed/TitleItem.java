package unnamed;

/**
 * A section title of the exam tab's list.
 */
public class TitleItem extends ListItem {

    public String title;

    public TitleItem(String title) {
        this.style = 1;
        this.title = title;
    }
}
