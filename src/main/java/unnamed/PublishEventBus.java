/*
 * Process-wide event bus whose inherited subject is a PublishSubject; the holder class creates the
 * one instance on the first getInstance call.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public class PublishEventBus extends RxEventBus {
  private PublishEventBus() {
    subject = PublishSubject.create();
  }
  
  // Helps ensure only one instance is created
  public static class InstanceHolder {
    /**
     * Class initialization of the holder is done once by the JVM, even with concurrent callers.
     */
    private static final PublishEventBus INSTANCE = new PublishEventBus();

    private InstanceHolder() {}
  }
  
  public static PublishEventBus getInstance(){
    return InstanceHolder.INSTANCE;
  }
}
