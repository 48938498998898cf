package unnamed;

/** SelectionListener2 (told which item was chosen) under the name the share-to-friends screens use. */
public interface ShareCompleteListener extends SelectionListener2 {
}
