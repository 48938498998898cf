/*
 * Data holder for a room id and its list of groups, each with an id and names; the room id doubles
 * as its label.
 */
package unnamed;

import java.util.List;

public class ChatRoom implements Labeled {

    private String id;
    private List<Group> groups;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * Stores the list reference as passed, so later changes to that list show through getGroups.
     */
    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * The label is the room id itself, so it is null until setId is called.
     */
    @Override
    public String getLabel() {
        return id;
    }

    public static class Group {
        private String id;
        private List<String> names;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public List<String> getNames() {
            return names;
        }

        public void setNames(List<String> names) {
            this.names = names;
        }
    }

}
