package unnamed;

/**
 * What a picker dialog (PickerDialogFragment, DateTimePickerFragment, the media picker) reports to the page
 * or screen that opened it. A caller overrides the callbacks it needs; a picked value reaches
 * invokeMethod(value, name), where name tells which field or page function the value is for.
 */
public abstract class PickerResultHandler {

    public void onStatus(int status) {
    }

    public void onFinish() {
    }

    /** The dialog was cancelled: the same end as onFinish. */
    public void onCancel() {
        onFinish();
    }

    public void invokeMethod(String value, String name) throws Exception {
    }

    public void onValueSelected(String value, String name) {
        try {
            invokeMethod(value, name);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    /** A value picked without a field name. */
    public void onResult(String value) {
        onValueSelected(value, "");
    }
}
