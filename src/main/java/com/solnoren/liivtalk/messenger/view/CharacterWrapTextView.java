/*
 * A text view that, when switched on, rewrites text before display: spaces become no-break spaces
 * so the layout cannot break a line there, and slashes and hyphens are swapped for other
 * characters; when off, text passes through unchanged.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class CharacterWrapTextView extends AppCompatTextView {

    private boolean isCharacterWrapTextView = false;

    public CharacterWrapTextView(Context context) {
        super(context);
    }

    public CharacterWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharacterWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only later setText calls are rewritten, and text already shown stays as it is. On API 23 and
     * up the high-quality break strategy is set whether type is true or false.
     */
    public void setCharacterWrapTextViewType(boolean type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
        }
        this.isCharacterWrapTextView = type;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        String str;
        if (isCharacterWrapTextView && text != null) {
            try {
                str = text.toString();
                str = str.replace(" ", "\u00A0"); //공백
                str = str.replace("/", "\u083C");
                str = str.replace("-", "\u0C7C");
                super.setText(str, type);
            } catch (Exception e) {
                // Fallback after any exception: only the spaces are replaced.
                str = text.toString();
                str = str.replace(" ", "\u00A0"); //공백
                super.setText(str, type);
            }
        } else {
            super.setText(text, type);
        }
    }

}
