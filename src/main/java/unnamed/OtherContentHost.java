package unnamed;

/** ContactItemView (read count and time of another member's message) under the name the contact bubble uses. */
public interface OtherContentHost extends ContactItemView {
}
