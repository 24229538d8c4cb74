package unnamed;

/**
 * One entry of the tool list; ToolAdapter shows its name.
 */
public class ToolItem {
    public String name;
}
