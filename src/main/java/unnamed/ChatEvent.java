/*
 * Marker interface with no members; implementers gain only the ChatEvent type.
 */
package unnamed;

public interface ChatEvent {
}
