/*
 * Callback for chat commands, given either as a CommandMessageData or as a channel URL with a
 * command nickname, and both may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface CommandListener {
    void onCommand(CommandMessageData message) throws IllegalAccessException, NoSuchMethodException, ClassNotFoundException, InvocationTargetException;
    void onNamedCommand(String channelUrl, String commandNickname) throws IllegalAccessException, NoSuchMethodException, ClassNotFoundException, InvocationTargetException;
}
