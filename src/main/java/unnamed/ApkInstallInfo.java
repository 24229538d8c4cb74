package unnamed;

/**
 * A downloaded update apk: its path and the version's description.
 */
public class ApkInstallInfo {
    public String path;
    public String description;

    public ApkInstallInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
