package unnamed;

/**
 * Told when the user confirms leaving the app in ExitDialog.
 */
public interface ExitCallback {
    void onConfirm(Object object);
}
