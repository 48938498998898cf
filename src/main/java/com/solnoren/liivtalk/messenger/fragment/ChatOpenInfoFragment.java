/*
 * Shows a read-only page with an open chat room's title, inserted into a format string, and its
 * introduction. makeRequestData packs both into a Bundle under the keys that initProcess reads
 * back, and the close button calls onReset.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;

public class ChatOpenInfoFragment extends MsgNativePageFragmentBase {

    private static final String ChatOpenInfoFragment_TITLE = "title";
    private static final String ChatOpenInfoFragment_INTRODUCE = "introduce";


    private TextView tvTitle;
    private TextView tvIntroduce;

    /**
     * The keys here must match those read in initProcess. Null values are stored as given.
     */
    public static Bundle makeRequestData(String title, String introduce) {
        Bundle requestData = new Bundle();
        requestData.putString(ChatOpenInfoFragment_TITLE, title);
        requestData.putString(ChatOpenInfoFragment_INTRODUCE, introduce);
        return requestData;
    }

    /**
     * Fills the text views only when a Bundle is present, so onCreateView must already have found
     * them. A missing key gives null, and that null is what reaches the format call.
     */
    @Override
    protected void initProcess(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String title = savedInstanceState.getString(ChatOpenInfoFragment_TITLE, null);
            String introduce = savedInstanceState.getString(ChatOpenInfoFragment_INTRODUCE, null);

            Context context = attachedContext;
            tvTitle.setText(String.format(context.getString(R.string.msg_chat_open_content), title));
            tvIntroduce.setText(introduce);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                onReset();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat_open_info, container, false);

        tvTitle = rootView.findViewById(R.id.tvInfoTitle);
        tvIntroduce = rootView.findViewById(R.id.tv_introduce);

        rootView.findViewById(R.id.btnClose).setOnClickListener(this);

        return rootView;
    }
}
