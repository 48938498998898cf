/*
 * An EditText that switches between two text appearances, one while its text is blank and one once
 * it has content, with the pair named in the view's tag string. The tag is parsed at construction
 * and again on every setTag call, and each pass replaces the registered StyleWatcher. That watcher
 * restyles the field on every edit and trims text longer than maxLength. The two-argument
 * constructor can override maxLength from an XML attribute.
 */
package com.solnoren.liivtalk.view.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.AppUtil;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;

public class EditHintStyleView extends EditText {

    private Context context;
    private EditHintStyleView self;
    private int hintStyleRes = -1;
    private int filledStyleRes = -1;
    private StyleWatcher styleWatcher;
    String hintText;
    private int maxLength = 10;

    public EditHintStyleView(Context context) {
        super(context);
        init(context);
    }

    public EditHintStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute namespace and name are decoded at runtime; a missing attribute keeps the
        // default of 10, and a non-numeric value makes Integer.parseInt throw during inflation.
        String length = attrs.getAttributeValue(StringDecoder.decodeBytesFirst(new byte[]{}, 1912463036, 1810624075), StringDecoder.decodeBytesLastOfFour(-1130204064, -783577745, -84813461, new byte[]{}));
        if (length != null) maxLength = Integer.parseInt(length);        init(context);
    }

    public EditHintStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.self = this;
        applyTagStyle();
    }

    private void applyTagStyle(){
        // A tag that is not a String, or is blank, leaves the styles and the watcher unchanged.
        Object tag = getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (!StringFormatUtils.isBlankOrUnmatched(tagString)) {
                String[] splitTags = tagString.split(StringDecoder.decodeBytesFirstOfFive(new byte[]{-127, -117}, -884433228, -2120928690, -1481271660, -1128137141));

                // Only a tag that splits into exactly two parts sets the ids: the first part names
                // the filled appearance, the second the hint appearance. Other counts still
                // register a watcher below.
                if (splitTags.length == 2) {
                    filledStyleRes = AppUtil.getResourceId(context, splitTags[0], StringDecoder.decodeBytesThirdOfFour(2116598996, 162357559, new byte[]{}, 1454840907));
                    hintStyleRes = AppUtil.getResourceId(context, splitTags[1], StringDecoder.decodeBytesThirdOfFour(2116598996, 162357559, new byte[]{}, 1454840907));

                    if (StringFormatUtils.isBlankOrUnmatched(getText().toString())) {
                        setTextAppearance(context, hintStyleRes);
                    } else {
                        setTextAppearance(context, filledStyleRes);
                    }
                }

                // Removing the previous watcher first keeps a single watcher registered across
                // repeated setTag calls.
                removeStyleWatcher();
                styleWatcher = new StyleWatcher();
                addTextChangedListener(styleWatcher);
            }
        }
    }

    /**
     * StyleWatcher 등록제거
     */
    protected void removeStyleWatcher(){
        if (styleWatcher != null) {
            removeTextChangedListener(styleWatcher);
        }
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);

        applyTagStyle();
    }

    public class StyleWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both ids stay -1 until a two-part tag has been applied, so until then edits change
            // no appearance.
            if (hintStyleRes > -1 && filledStyleRes > -1) {

                if (!StringFormatUtils.isBlankOrUnmatched(s.toString())) {
                    self.setTextAppearance(context, filledStyleRes);
                } else {
                    self.setTextAppearance(context, hintStyleRes);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The limit holds only while a watcher is registered. With maxLength 10, pasting 12
            // characters keeps the first 10, puts the cursor at 10 and shows a toast ending in 10.
            // The setText call enters this method again, where the length is now 10, so it stops
            // there.
            if (s.length() > maxLength) { //set max limit
                setText(s.toString().substring(0, maxLength));
                setSelection(maxLength);
                Toast.makeText(getContext(), 
                    StringDecoder.decodeBytesFirst(new byte[]{}, -1399267055, -298995390) + maxLength, 
                    Toast.LENGTH_SHORT).show();
            }
        }
    }
}
