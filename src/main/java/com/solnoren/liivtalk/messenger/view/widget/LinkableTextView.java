/*
 * Shows text with web and email addresses auto-linked in a fixed link color, and can also turn
 * phone-number-like digit runs into underlined clickable spans. setText(String, boolean) finds
 * candidates with a regex, then finds each one in the text with a search index that moves forward.
 * It skips any candidate preceded by a digit or hyphen. A tap on a kept candidate passes the
 * matched string to IntentUtils.openSearchPage with the stored context.
 */
package com.solnoren.liivtalk.messenger.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.solnoren.liivtalk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.IntentUtils;

public final class LinkableTextView extends AppCompatTextView {

    public LinkableTextView(Context context) {
        // Chains to the two-argument constructor, so every constructor runs init.
        this(context, null);
    }

    public LinkableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    Context mContext;

    void init(Context context) {
        mContext = context;
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        setLinkTextColor(context.getResources().getColor(R.color.color_0000ff));
    }

    public void setText(String text, boolean flagAutoLink) {

        // Null or empty text returns early, so whatever text was shown before stays on screen.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (flagAutoLink) {
            // Matches an optional 2–3 digit group with a hyphen, then a 3–4 digit group, an
            // optional hyphen or space, and 4 digits that are not followed by a digit, a pipe or a
            // hyphen.
            String pattern = "(\\d{2,3}-)?(\\d{3,4})[- ]?(\\d{4})(?![0-9|-])";
            Matcher matcher = Pattern.compile(pattern).matcher(text);

            Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
            Spannable spannableTEXT = spannableFactory.newSpannable(text);

            int fromIndex = 0;

            while (matcher.find()) {
                final String str = matcher.group(0);

                if (TextUtils.isEmpty(str)) {
                    continue;
                }

                // The match text is looked up again from fromIndex instead of using
                // matcher.start(). fromIndex moves to the end of each located match, so a repeated
                // number maps to its next occurrence.
                int start = text.indexOf(str, fromIndex);
                if (start < 0) {
                    continue;
                }

                int end = start + str.length();
                fromIndex = end;

                // A candidate at index 0 has no preceding character and is always linked.
                if (start > 0) {
                    String checkStr = text.substring(start - 1, start);
                    // "0"~"9" 혹은 "-" 로 시작하는 경우는 link 처리 하지 않도록 처리
                    if (TextUtils.isDigitsOnly(checkStr) || "-".equals(checkStr)) {
                        continue;
                    }
                }

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        IntentUtils.openSearchPage(mContext, str);
                    }
                };

                spannableTEXT.setSpan(clickableSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableTEXT.setSpan(new UnderlineSpan(), start, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            // Shows the spanned copy. LinkMovementMethod is needed so that taps reach the
            // ClickableSpan onClick.
            setText(spannableTEXT);
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            setText(text);
        }
    }
}
