/*
 * Holds a titled list of sections, each a titled list of strings. It exposes the group title as
 * its label.
 */
package unnamed;

import java.util.List;

public class SectionGroup implements Labeled {

    private String title;
    /**
     * Stored as the caller's list reference and null until setSections is called.
     */
    private List<Section> sections;

    public static class Section {

        private String title;
        private List<String> items;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    @Override
    public String getLabel() {
        return title;
    }
}
