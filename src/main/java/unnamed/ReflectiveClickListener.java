package unnamed;

import android.content.DialogInterface;

/**
 * Invokes a method on the clicked dialog by reflection.
 */
public class ReflectiveClickListener implements DialogInterface.OnClickListener {
    final FidoVoiceAuthFlow outer;
    ReflectiveClickListener(FidoVoiceAuthFlow fa) {
        this.outer = fa;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyI(1701679233, new byte[]{}, 647617042, -169249057, 305270731),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(49841249, -258545978, new byte[]{-58}, -1545736515, 863588256)) > 1 ? 1 : 0]).
                    invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(49841249, -258545978, new byte[]{-58}, -1545736515, 863588256)) <= 1 ? 0 : 1]);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
