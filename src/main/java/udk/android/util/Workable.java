package udk.android.util;

/** A piece of work that takes a state argument (a Canvas to draw on, an event to handle). */
public interface Workable<T> {

    void work(T state);
}
