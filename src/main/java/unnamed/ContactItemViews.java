package unnamed;

/** The shared-contact bubble of another member's message; the same views as ChatBubbleViews. */
public interface ContactItemViews extends ChatBubbleViews {
}
