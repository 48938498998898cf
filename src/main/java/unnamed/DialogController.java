package unnamed;

import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;

public interface DialogController extends DialogHost {
    void show2();

    void dismiss2();

    void applyBuilder(BaseDialogBuilder innerBuilder);

    void applyBuilderCancelable(BaseDialogBuilder innerBuilder, boolean useBackButton);

    void applyBuilderDismissable(BaseDialogBuilder innerBuilder, boolean useBackButton);

    boolean isVisible2();

    void reset();
}
