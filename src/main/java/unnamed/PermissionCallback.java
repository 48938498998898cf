package unnamed;

/** The answer to a permission request: the same callbacks as SelectionListener, under the name some callers use. */
public interface PermissionCallback extends SelectionListener {
}
