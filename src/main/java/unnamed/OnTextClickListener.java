package unnamed;

/**
 * Told which row of TextAdapter was clicked, as an index into its items.
 */
public interface OnTextClickListener {
    void onTextClick(int position);
}
