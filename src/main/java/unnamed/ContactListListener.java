/*
 * Callback that receives the loaded contacts as SizedLabel items.
 */
package unnamed;

import java.util.List;

public interface ContactListListener {

    void onContactsLoaded(List<SizedLabel> contactList);

}
