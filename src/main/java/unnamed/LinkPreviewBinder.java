package unnamed;

/** ChatItemViews (the views of a link-preview row) under the name another member's link bubble uses. */
public interface LinkPreviewBinder extends ChatItemViews {
}
