/*
 * Text helpers for chat messages: a regex replacement that keeps spans, conversion of marked-up
 * message text into simple HTML, and setting text with resized segments on a TextView. replace2
 * and replaceClickable create a one-shot instance that walks a Matcher, copying the text between
 * matches and inserting the replacement each time, much like Matcher.appendReplacement and
 * appendTail. It writes into a SpannableStringBuilder instead, so spans survive. The static string
 * and TextView methods do not use that instance state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.stealien.const_;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlTextHelper {

    private final CharSequence source;
    private final CharSequence replacement;
    private final Matcher matcher;
    private final boolean replacementIsSpanned;
    /**
     * End offset of the previous match in source. It starts at 0, so the first copy begins at the
     * start of the text.
     */
    private int lastEnd;

    private HtmlTextHelper(CharSequence source, Matcher matcher, CharSequence replacement) {
        this.source = source;
        this.replacement = replacement;
        this.matcher = matcher;
        this.lastEnd = 0;
        this.replacementIsSpanned = replacement instanceof Spannable;
    }

    /**
     * Wraps the whole replacement in one ClickableSpan. Every inserted copy forwards its click to
     * the same listener. With a null listener the replacement is inserted as plain text.
     */
    public static CharSequence replaceClickable(CharSequence source, String regex, CharSequence replacement, final SpanClickListener clickListener) {
        SpannableString spannableReplacement = new SpannableString(replacement);
        if (clickListener != null) {
            spannableReplacement.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickListener.onSpanClick();
                }
            }, 0, spannableReplacement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return replace2(source, regex, spannableReplacement);
    }

    /**
     * The regex is compiled on every call. Worked example: source "a-b-c", regex "-" and
     * replacement "+" give "a", "+", "b", "+" and then the tail "c", which is "a+b+c".
     */
    public static CharSequence replace2(CharSequence source, String regex, CharSequence replacement) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        return new HtmlTextHelper(source, matcher, replacement).build();
    }

    /**
     * When nothing matches, the loop never runs and the result is the whole source copied into a
     * new builder.
     */
    private CharSequence build() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        while (matcher.find()) {
            appendReplacement(sb);
        }
        return appendTail(sb);
    }

    private void appendReplacement(SpannableStringBuilder sb) {
        // This copy must happen before lastEnd moves to the end of the current match.
        sb.append(source.subSequence(lastEnd, matcher.start()));
        // 스팬이 있는 치환 문자열은 매번 복사해서 붙인다
        sb.append(replacementIsSpanned ? copySpannable(replacement) : replacement);
        lastEnd = matcher.end();
    }

    /**
     * Gives each insertion its own span objects. A single span object can sit at only one range of
     * a Spannable, so appending the same replacement twice would otherwise leave its span only on
     * the last copy. The Parcel round trip copies the text and any ParcelableSpan. Non-parcelable
     * ClickableSpans are recreated at the same range and flags as wrappers that call the original.
     * The Parcel is recycled in finally even if copying throws.
     */
    private CharSequence copySpannable(CharSequence source) {
        Parcel p = Parcel.obtain();
        try {
            TextUtils.writeToParcel(source, p, 0);
            p.setDataPosition(0);
            SpannableString copy = new SpannableString(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(p));
            Spanned spanned = (Spanned) source;
            for (final ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                if (span instanceof ParcelableSpan) {
                    continue;
                }
                copy.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        span.onClick(widget);
                    }
                }, spanned.getSpanStart(span), spanned.getSpanEnd(span), spanned.getSpanFlags(span));
            }
            return copy;
        } finally {
            p.recycle();
        }
    }

    /**
     * Appends whatever follows the last match. It is meaningful only after the find loop has moved
     * lastEnd.
     */
    public SpannableStringBuilder appendTail(SpannableStringBuilder sb) {
        sb.append(source.subSequence(lastEnd, source.length()));
        return sb;
    }

    public interface SpanClickListener {
        void onSpanClick();
    }

    /**
     * The first two replacements are either/or: the second search string is replaced only when the
     * first is absent. Each later replace works on the output of the earlier ones.
     */
    public static String normalizeHtmlBreaks(String value) {
        String line = value;

        if (line.contains(const_.S1(1409))) {
            line = line.replace(const_.S1(1409), const_.S1(1410));
        } else if (line.contains(const_.S1(1411))) {
            line = line.replace(const_.S1(1411), const_.S1(1410));
        }

        if (line.contains(const_.S1(1412))) {
            line = line.replace(const_.S1(1412), const_.S1(1413));
        }

        line = line.replace(const_.S1(1414), const_.S1(1415));
        line = line.replace(const_.S1(1416), const_.S1(1417));
        line = line.replace(const_.S1(1418), const_.S1(1419));
        line = line.replace(const_.S1(1420), const_.S1(1421));
        line = line.replace(const_.S1(1422), const_.S1(1423));
        line = line.replace(const_.S1(1424), const_.S1(1425));

        return line;
    }

    /**
     * With the delimiter present, the text is split on it. Each piece holding both markers gets
     * the color value found between "\"color:" and the next ";", wrapped as a font tag after the
     * first '>' that follows the marker. Colored pieces are added without the delimiter; every
     * other piece, including the last, is followed by it. Without the delimiter, only break and
     * entity replacements apply. Any exception returns lineMsg as it stood when the exception was
     * thrown.
     */
    public static String convertColorSpans(String text, boolean fromMessageTypeTen) {
        String styleMarker = const_.S1(1426);

        String breakSource = const_.S1(1427);

        String tagMarker = const_.S1(1428);

        String delimiter = const_.S1(1429);

        String lineMsg = text.toString()
                .replace(const_.S1(1430), const_.S1(1431));

        try{
            if (lineMsg.contains(delimiter)) {
                lineMsg = lineMsg.replace(const_.S1(1439), const_.S1(1438)).
                        replace(const_.S1(1437), const_.S1(1436)).
                        replace(const_.S1(1435), const_.S1(1434)).
                        replace("<strong\u00a0", "<strong ").
                        replace(const_.S1(1433), const_.S1(1432));

                String[] items = lineMsg.split(delimiter);

                String tmpLine = "";
                for (int i = 0; i < items.length; i++) {

                    if (items[i].contains(tagMarker) && items[i].contains(styleMarker)) {
                        String color = null;
                        String[] arrayType = items[i].split(tagMarker);

                        int colorIndex=0;
                        // Takes the text after the first marker when there is one. Otherwise it
                        // falls back to the only element of the split.
                        if(arrayType.length>1){
                            colorIndex=1;
                        }

                        if (arrayType[colorIndex].contains(styleMarker)) {

                            // If the piece lacks the exact "\"color:" text, indexing [1] throws.
                            // The outer catch then returns lineMsg.
                            color = arrayType[colorIndex].split("\"color:")[1];

                            color = color.split(";")[0];
                        }

                        if (!TextUtils.isEmpty(color)) {
                            int colorChangeStartIndex = items[i].indexOf(tagMarker);
                            String compStr = items[i];
                            String[] strArray = compStr.split(">");
                            int fontPreIndex = 0;
                            // Finds the end of the first '>' at or after the marker. For example,
                            // with "ab<x>cd" and the marker at index 2, the first part "ab<x"
                            // gives 4 + 1 = 5, and since 2 < 5 the loop stops. That yields "ab<x>"
                            // before the font tag and "cd" inside it.
                            for (int j = 0; j < strArray.length; j++) {
                                fontPreIndex += strArray[j].length() + 1;
                                if (colorChangeStartIndex < fontPreIndex) {
                                    break;
                                }
                            }

                            String firstcutstr = items[i].substring(0, fontPreIndex);
                            String tailcutstr = items[i].substring(fontPreIndex, items[i].length());
                            tmpLine = tmpLine + firstcutstr + "<font color=\"" + color + "\">" + tailcutstr + "</font></strong>";

                            color.length();
                            continue;
                        }
                    }
                    tmpLine = tmpLine + items[i] + delimiter;
                }
                return tmpLine;
            } else {
                if (lineMsg.contains(breakSource)) {
                    lineMsg = lineMsg.replace(breakSource, "<br>");
                }

                return lineMsg.replace(const_.S1(1439), const_.S1(1438)).
                        replace(const_.S1(1437), const_.S1(1436)).
                        replace(const_.S1(1435), const_.S1(1434)).
                        replace(const_.S1(1433), const_.S1(1432));
            }

        }catch (Exception p){

        }

        return lineMsg;
    }

    /**
     * size is handed to getDimensionPixelSize, so it must be a dimension resource id, not a pixel
     * value.
     */
    public static void setSizedText(Context context, TextView textView, String text, int size) {
        if (textView == null) {
            return;
        }

        int resourceId = size;
        String splitKey = const_.S1(1441);

        if (text.contains(const_.S1(1440)) || text.contains(splitKey)) {
            textView.setText("");

            text = text.replace(const_.S1(1442), const_.S1(1443));
            text = text.replace(const_.S1(1444), const_.S1(1445));
            text = text.replace(const_.S1(1446), const_.S1(1447));
            text = text.replace(const_.S1(1448), const_.S1(1449));

            // split treats splitKey as a regex and drops trailing empty strings. A separator at
            // the very end of the text therefore gets no span.
            String[] words = text.split(splitKey);

            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            int startPos = 0;
            // Sizes the 2 characters after every piece except the last, assuming each separator is
            // 2 characters long. For example, pieces "ab", "cde", "f" give spans over [2,4) and
            // [7,9).
            for (int i = 0; i < words.length - 1; i++) {
                startPos += words[i].length();
                builder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(resourceId)), startPos, startPos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                startPos += 2;
            }

            textView.append(builder);

        } else {
            textView.setText(text);
        }
    }

    public static void setSizedSpanned(Context context, TextView textView, Spanned html, int size) {
        if (textView == null) {
            return;
        }

        // Converting to a String drops every span the incoming html carried. Only the size spans
        // added below appear in the result.
        String text = html.toString();

        int resourceId = size;
        String splitKey = const_.S1(1451);

        if (text.contains(const_.S1(1450)) || text.contains(splitKey)) {
            textView.setText("");

            text = text.replace(const_.S1(1452), const_.S1(1453));

            String[] words = text.split(splitKey);

            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            int startPos = 0;
            for (int i = 0; i < words.length - 1; i++) {
                startPos += words[i].length();
                builder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(resourceId)), startPos, startPos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                startPos += 2;
            }

            textView.append(builder);

        } else {
            textView.setText(text);
        }
    }
}
