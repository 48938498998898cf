package unnamed;

import io.reactivex.subjects.PublishSubject;

public class RxBus extends RxEventBus {


    private RxBus() {
        subject = PublishSubject.create();
    }

    public static RxBus getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        private static final RxBus INSTANCE = new RxBus();

        private Holder() {
        }
    }
}
