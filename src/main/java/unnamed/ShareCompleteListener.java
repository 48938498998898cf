package unnamed;

/** IndexSelectionListener (told which item was chosen) under the name the share-to-friends screens use. */
public interface ShareCompleteListener extends IndexSelectionListener {
}
