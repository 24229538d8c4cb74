package unnamed;

/**
 * Question screen type change (e.g. a committed exam, 2 -> 3).
 */
public class TypeEvent {
    public int type;

    public TypeEvent(int type) {
        this.type = type;
    }
}
