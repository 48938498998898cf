/*
 * Reports a text selection with its start offset, or a link tap with the source view and message.
 */
package unnamed;

import android.widget.TextView;

import com.sendbird.android.BaseMessage;

public interface TextHighlightListener {
    void onTextSelected(final TextView textView, CharSequence text, final int start);
    void onTextLinkClicked(final TextView textView, TextView originView, final int start, BaseMessage message);
}
