/*
 * Holds an Item together with an optional list of entries. Each entry wraps a contact and the Item
 * that CharClassifier.buildTokenLists returns for that contact's name. The enabled flag inherited
 * from ToggleState is true only when a list is passed in.
 */
package unnamed;

import java.util.List;

public class ItemGroup extends ToggleState {
    private Item item;
    private List<ItemEntry> entries;
    /**
     * A group built here keeps entries as null, so getEntries returns null rather than an empty
     * list.
     */
    public ItemGroup(Item item) {
        this.item = item;
        this.enabled = false;
    }
    public ItemGroup(Item item, List<ItemEntry> entries) {
        this.item = item;
        this.entries = entries;
        this.enabled = true;
    }

    public Item getItem() {
        return item;
    }

    public List<ItemEntry> getEntries() {
        return entries;
    }

    public static class ItemEntry {
        public ContactsLoader.ContactEntry contact;
        public Item item;
        /**
         * The name is read at once, so a contact whose name field is null reaches buildTokenLists
         * as null.
         */
        public ItemEntry(ContactsLoader.ContactEntry contact) {
            this.contact = contact;
            this.item = CharClassifier.buildTokenLists(contact.name);
        }
    }
}
