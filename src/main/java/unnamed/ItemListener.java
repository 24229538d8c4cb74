package unnamed;

/**
 * One-method callback for a list item (a click, a confirm, a value handed back).
 */
public interface ItemListener<T> {
    void onItem(T item);
}
