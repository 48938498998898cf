package unnamed;

/**
 * Specifies an interface for something with a label
 */
public interface Labeled {
    String getLabel();
}
