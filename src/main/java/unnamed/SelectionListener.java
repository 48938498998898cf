/*
 * Reports either a chosen result, which may be null, or a cancellation.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface SelectionListener {
    void onSelected(@Nullable String result);

    void onCancel();
}
