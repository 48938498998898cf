/*
 * Builds an ItemGroup for an item by matching its tokenized content against the phone contacts,
 * which the constructor loads and wraps as ItemEntry objects once. create keeps each entry whose
 * item finds the tokens from position 0 on, and uses the one-argument ItemGroup when none match.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LinkPreviewListFactory extends ModelHolder<ItemGroup> {
    private List<ItemGroup.ItemEntry> itemList = new ArrayList<>();

    public LinkPreviewListFactory(Context context) {
        // A null or empty contact list leaves the field empty, so create then always returns the
        // one-argument ItemGroup.
        List<ContactsLoader.ContactEntry> itemList = ContactsLoader.getPhoneContacts(context);
        if (itemList != null && itemList.size() != 0) {
            for (ContactsLoader.ContactEntry item : itemList) {
                this.itemList.add(new ItemGroup.ItemEntry(item));
            }
        }
    }

    public ItemGroup create(Item item) {
        StyledText text = CharClassifier.buildTokens(item.getContent());

        List<ItemGroup.ItemEntry> list = new ArrayList<>();
        if (itemList != null) {
            for (ItemGroup.ItemEntry entry : itemList) {
                // A negative position means the entry's name did not hold the item's
                // tokens.
                int pos = entry.item.indexOfMarker(0, text);
                if (pos >= 0) {
                    list.add(entry);
                }
            }
        }

        if (list.size() == 0)
            return new ItemGroup(item);
        return new ItemGroup(item, list);
    }

    /** ModelHolder's model of item: the same as create. */
    @Override
    public ItemGroup createModel(Item item) {
        return create(item);
    }
}
