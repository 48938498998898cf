/*
 * A single-field text editor page. It receives a title, a description and an initial text in a
 * Bundle built by makeRequestData, and shows a count of typed characters out of 50. initProcess
 * fills the views from that Bundle and attaches a watcher that keeps the counter and the delete
 * button in step with the text. Tapping tvSubText returns the text under RES_TEXT with result code
 * "C049461"; btnLeft resets through apiController.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.SimpleTextWatcher;

public class EditTextFragment extends MsgNativePageFragmentBase
{
    public static String RES_TEXT = "res_text";
    private EditText etText;
    private TextView tvMainTitle, textView, tvCount;
    private ImageButton btnDelete;
    private String title, descritption, text;
    private final static String BK_title = "BK_title";
    private final static String BK_descritption = "BK_descritption";
    private final static String BK_text = "BK_text";
    private final static String BK_pageId = "BK_pageId";


    public EditTextFragment()
    {
    }

    /**
     * The delete button reacts to the real length, but the counter is capped at 50. For example,
     * 63 characters show the delete button and the counter "50/50". The number is colored
     * color_00a2b0, and "/50" is appended uncolored.
     */
    private void editLength(int length)
    {
        btnDelete.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        String colorEdit;

        if (length > 50)
            length = 50;

        tvCount.setText("");

        colorEdit = length + "";
        tvCount.append(CommonUtil.colorText(colorEdit, getActivity2().getResources()
                .getColor(R.color.color_00a2b0)));

        colorEdit = "/50";
        tvCount.append(colorEdit);
    }

    /**
     * The keys used here are the ones initProcess reads back, with "" as the default for each
     * missing value.
     */
    public static Bundle makeRequestData(String title, String descritption, String text)
    {
        Bundle data = new Bundle();
        data.putString(BK_title, title);
        data.putString(BK_descritption, descritption);
        data.putString(BK_text, text);

        return data;
    }

    @Override
    protected void initProcess(Bundle state)
    {
        if (state != null)
        {
            title = state.getString(BK_title, "");
            descritption = state.getString(BK_descritption, "");
            text = state.getString(BK_text, "");
        }
        tvMainTitle.setText(title);
        textView.setText(descritption);
        etText.setText(text);
        // Relies on text having been set from the state bundle.
        editLength(text.length());

        // The hint is set only when the text is empty and the title is non-empty, equals
        // edit_profile_message_company, and differs from edit_profile_message.
        if (TextUtils.isEmpty(text)
                && (TextUtils.isEmpty(title) || (!TextUtils.equals(title, getActivity2().getResources()
                .getString(R.string.edit_profile_message))))
                && !TextUtils.isEmpty(title)
                && TextUtils.equals(title, getActivity2().getResources().getString(R.string.edit_profile_message_company)))
        {
            String testHint = getActivity2().getResources().getString(R.string.profile_edti_text);
            etText.setHint(testHint);
        }

        // The watcher is added after the initial setText, so the counter for the starting text
        // comes from the explicit editLength call above.
        etText.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                int length = s.length();
                editLength(length);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnLeft:
                apiController.onReset();
                break;

            case R.id.tvSubText:
                String resText = etText.getText().toString();
                JSONObject object = new JSONObject();
                try
                {
                    object.put(RES_TEXT, resText);

                    // If building the JSON fails, the error is only logged and no result is
                    // returned.
                    finishWithResult("C049461", object);
                }
                catch (JSONException e)
                {
                    DebugLog.logException(e);
                }
                break;

            case R.id.btnDelete:
                // Clearing the text fires the watcher, which hides the delete button and resets
                // the counter to 0/50.
                etText.setText("");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        View mainView = inflater.inflate(R.layout.fragment_edit_text, container, false);
        etText = mainView.findViewById(R.id.etText);
        tvMainTitle = mainView.findViewById(R.id.tvMainTitle);
        tvCount = mainView.findViewById(R.id.tvCount);
        textView = mainView.findViewById(R.id.textView);
        btnDelete = mainView.findViewById(R.id.btnDelete);

        btnDelete.setOnClickListener(this);
        mainView.findViewById(R.id.btnLeft).setOnClickListener(this);
        mainView.findViewById(R.id.tvSubText).setOnClickListener(this);

        return mainView;
    }
}
