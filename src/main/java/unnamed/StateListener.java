package unnamed;

/** Told whether a change (a push sent, a channel list sent, a selection made) succeeded. */
public interface StateListener {
    void onChanged(boolean state);
}
