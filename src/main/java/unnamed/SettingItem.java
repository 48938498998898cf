/*
 * Mutable holder for a setting row's title, summary and enabled flag. The constructor is
 * package-private, so only code in this package creates items.
 */
package unnamed;

public class SettingItem {
    private String title;
    private String summary;
    private boolean enabled;
    SettingItem(String title, String summary, boolean enabled) {
        this.title = title;
        this.summary = summary;
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return this.title;
    }


    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
