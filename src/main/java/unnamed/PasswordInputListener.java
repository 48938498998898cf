/*
 * Callbacks reporting password input with index and length, or a clear.
 */
package unnamed;

public interface PasswordInputListener {
    void onPasswordInput(String password, int index, int length);
    void onPasswordClear();
}
