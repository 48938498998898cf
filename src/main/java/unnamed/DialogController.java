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

    // The progress calls that the chat screens make under other names (through ChatScreenContext.getGphManager()).
    // the album screen's delete and share steps end in the screen itself; the host has nothing more to do
    default void onDeleteSelected() {
    }

    default void onShareCompleted() {
    }

    default void showProgress(boolean cancelable) {
        showProgressBar(cancelable);
    }

    default void hideProgress() {
        hideProgressBar();
    }

    default void showSimpleDialog(String title, String message, android.content.DialogInterface.OnClickListener listener) {
        showSingleButtonDialog(title, message, listener);
    }

    default void showDialogProgress() {
        showProgressBar(false);
    }

    default void dismissDialogProgress() {
        hideProgressBar();
    }

    /** false blocks the screen with the progress bar while a request runs; true takes it away again. */
    default void setEnabled(boolean enabled) {
        if (enabled) {
            hideProgressBar();
        } else {
            showProgressBar(false);
        }
    }
}
