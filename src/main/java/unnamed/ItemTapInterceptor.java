/*
 * Watches the touch events going to a RecyclerView but never consumes them. For each event it
 * reads two floats from the MotionEvent and passes them to a RecyclerView method, which returns a
 * View. When a view comes back and a listener is set, the event goes to a GestureDetector method.
 * If that method returns true, the listener receives the view and an int index that the
 * RecyclerView gives for it. Every method name is resolved by reflection from decoded strings.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ItemTapInterceptor implements RecyclerView.OnItemTouchListener {

    /**
     * May be null. Taps are then ignored, because onInterceptTouchEvent checks it before
     * dispatching anything.
     */
    private OnChildTapListener listener;

    public interface OnChildTapListener {
        void onChildTap(View v, int index) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    }

    GestureDetector gestureDetector;


    public ItemTapInterceptor(Context c, OnChildTapListener l) {
        listener = l;

        // The detector's listener overrides only onSingleTapUp, which returns a flag parsed from a
        // decoded number.
        gestureDetector = new GestureDetector(c, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return Integer.parseInt(StringDecoder.decodeBytesKeyK(-2111924093, -1796476764, 1082008270, new byte[]{7}, 810315724)) > 0;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        try {
            float firstValue = (Float) e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(474650693, -865335067, new byte[]{}, -826599820, 1221998196), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(422883131, new byte[]{}, 1921222515)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(422883131, new byte[]{}, 1921222515)) > 1 ? 1 : 0]);
            float secondValue = (Float) e.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1309517360, -1394541015, -841133488, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(422883131, new byte[]{}, 1921222515)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(422883131, new byte[]{}, 1921222515)) > 1 ? 1 : 0]);

            String methodName = StringDecoder.decodeBytesKeyB(1648594173, new byte[]{}, -1408093315);
            // The Class array and the argument array share one size expression and the same two
            // index expressions. Each float argument therefore lands in the slot typed
            // float.class, matching the method lookup.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(387137861, new byte[]{106}, -922097778, -2139342635, -1344885971)) > 3 ? 3 : 2];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(422883131, new byte[]{}, 1921222515)) > 1 ? 1 : 0] = float.class;
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1232659774, new byte[]{}, -1830632038)) > 0 ? 1 : 0] = float.class;
            Method m = rv.getClass().getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(387137861, new byte[]{106}, -922097778, -2139342635, -1344885971)) > 3 ? 3 : 2];
            arguments[Integer.parseInt(StringDecoder.decodeBytesKeyB(422883131, new byte[]{}, 1921222515)) > 1 ? 1 : 0] = firstValue;
            arguments[Integer.parseInt(StringDecoder.decodeBytesKeyB(1232659774, new byte[]{}, -1830632038)) > 0 ? 1 : 0] = secondValue;
            // A null result skips both the detector and the listener.
            View resultView = (View) m.invoke(rv, arguments);

            if (resultView != null && listener != null) {
                // The detector is fed only when a view was found and a listener exists. Events on
                // empty areas never reach it, so its state reflects only those events.
                if ((boolean) gestureDetector.getClass().getMethod(StringDecoder.decodeBytesKeyF(1811068928, -628781912, new byte[]{}, -697160658), MotionEvent.class).invoke(gestureDetector, e)) {
                    // The index given to the listener is the int returned by a RecyclerView method
                    // that takes the found view.
                    listener.onChildTap(resultView, (int) rv.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1739928055, new byte[]{}, -237808374), View.class).invoke(rv, resultView));
                }
            }
        } catch (Throwable t) {
            // Checked reflection and listener exceptions are rethrown unchecked, out of the touch
            // dispatch.
            throw rethrow(t);
        }
        // Always returns false, so the RecyclerView keeps handling every event and onTouchEvent
        // here receives none.
        return false;
    }

    @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) { }
    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
