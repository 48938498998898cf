package udk.android.util;

/** A mutable holder, so that anonymous classes can read a value set later. */
public class StateObject<T> {

    public T value;

    public StateObject(T value) {
        this.value = value;
    }
}
