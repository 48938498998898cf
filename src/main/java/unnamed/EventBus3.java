package unnamed;

import io.reactivex.subjects.PublishSubject;

public class EventBus3 extends EventBus2 {
  private EventBus3() {
    subject = PublishSubject.create();
  }
  
  // Helps ensure only one instance is created
  public static class InstanceHolder {
    private static final EventBus3 INSTANCE = new EventBus3();

    private InstanceHolder() {}
  }
  
  public static EventBus3 getInstance(){
    return InstanceHolder.INSTANCE;
  }
}
