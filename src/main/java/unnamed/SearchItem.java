package unnamed;

/**
 * A search result: a Question (type 0) or a StudyItem (type 1).
 */
public class SearchItem {
    public Object data;
    public int type;

    public SearchItem(Object data, int type) {
        this.data = data;
        this.type = type;
    }
}
