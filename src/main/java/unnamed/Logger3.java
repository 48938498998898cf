package unnamed;

/** DebugLog under the name that some of its callers use; all members are DebugLog's. */
public class Logger3 extends DebugLog {
}
