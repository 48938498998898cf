/*
 * Settings screen for picking one of six chat background tiles. The choice lives only in the
 * selected state of six FrameLayouts, where tile 1 stands for index 0 and tile 6 for index 5.
 * initProcess loads the stored index from MessengerPrefs and marks the matching tile. Clicks then
 * move the mark, and funcitonSelf writes the marked index back and shows a confirmation. Both of
 * those methods use fields that onCreateView assigns, so they depend on it having run first.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;

import unnamed.MessengerPrefs;

public class SettingChatBgFragment extends MsgNativePageFragmentBase {

    private static final String TAG = "SettingChatBgFragment";

    /**
     * At most one of these six tiles is selected at a time, because every path that selects a tile
     * clears all six first.
     */
    private FrameLayout bgColorLayout_1;
    private FrameLayout bgColorLayout_2;
    private FrameLayout bgColorLayout_3;
    private FrameLayout bgColorLayout_4;
    private FrameLayout bgColorLayout_5;
    private FrameLayout bgColorLayout_6;

    /**
     * Makes the clicked tile the only selected one. Clearing all six first stops an earlier choice
     * from staying marked, and an id outside the six leaves none selected.
     */
    private void bgSelectSetting(int viewId) {

        bgColorLayout_1.setSelected(false);
        bgColorLayout_2.setSelected(false);
        bgColorLayout_3.setSelected(false);
        bgColorLayout_4.setSelected(false);
        bgColorLayout_5.setSelected(false);
        bgColorLayout_6.setSelected(false);

        switch (viewId) {
            case R.id.bgColorLayout_1:
                bgColorLayout_1.setSelected(true);
                break;

            case R.id.bgColorLayout_2:
                bgColorLayout_2.setSelected(true);
                break;

            case R.id.bgColorLayout_3:
                bgColorLayout_3.setSelected(true);
                break;

            case R.id.bgColorLayout_4:
                bgColorLayout_4.setSelected(true);
                break;

            case R.id.bgColorLayout_5:
                bgColorLayout_5.setSelected(true);
                break;

            case R.id.bgColorLayout_6:
                bgColorLayout_6.setSelected(true);
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated with the context from getActivity2 instead of the inflater passed
        // in. attachToRoot is false because the fragment's returned view is added to the container
        // for it.
        View v = LayoutInflater.from(getActivity2()).inflate(R.layout.fragment_setting_chat_bg, container, false);

        bgColorLayout_1 = v.findViewById(R.id.bgColorLayout_1);
        bgColorLayout_2 = v.findViewById(R.id.bgColorLayout_2);
        bgColorLayout_3 = v.findViewById(R.id.bgColorLayout_3);
        bgColorLayout_4 = v.findViewById(R.id.bgColorLayout_4);
        bgColorLayout_5 = v.findViewById(R.id.bgColorLayout_5);
        bgColorLayout_6 = v.findViewById(R.id.bgColorLayout_6);

        listener();
        return v;
    }


    private void listener() {

        // The fragment itself is the listener, so each tap reaches onClick and then
        // bgSelectSetting.
        bgColorLayout_1.setOnClickListener(this);
        bgColorLayout_2.setOnClickListener(this);
        bgColorLayout_3.setOnClickListener(this);
        bgColorLayout_4.setOnClickListener(this);
        bgColorLayout_5.setOnClickListener(this);
        bgColorLayout_6.setOnClickListener(this);

    }

    @Override
    protected void initProcess(Bundle argument) {

        // The stored int is the tile index, so a stored 3 marks the fourth tile.
        int value = MessengerPrefs.getInstance().getIntF(getActivity2());

        imageValueSeleted(value);
    }


    private void imageValueSeleted(int value) {

        bgColorLayout_1.setSelected(false);
        bgColorLayout_2.setSelected(false);
        bgColorLayout_3.setSelected(false);
        bgColorLayout_4.setSelected(false);
        bgColorLayout_5.setSelected(false);
        bgColorLayout_6.setSelected(false);

        // A value outside 0 to 5 leaves every tile cleared. A later save would then store 0, as if
        // the first tile had been chosen.
        if (value == 0) {
            bgColorLayout_1.setSelected(true);
        } else if (value == 1) {
            bgColorLayout_2.setSelected(true);
        } else if (value == 2) {
            bgColorLayout_3.setSelected(true);
        } else if (value == 3) {
            bgColorLayout_4.setSelected(true);
        } else if (value == 4) {
            bgColorLayout_5.setSelected(true);
        } else if (value == 5) {
            bgColorLayout_6.setSelected(true);
        }
    }

    // Index (0 to 5) of the selected background, 0 when none is selected
    private int selectedImageName() {
        int value = 0;

        // The first selected tile wins. Since only one is ever selected, the order matters only
        // when none is.
        if (bgColorLayout_1.isSelected()) {
            value = 0;
        } else if (bgColorLayout_2.isSelected()) {
            value = 1;
        } else if (bgColorLayout_3.isSelected()) {
            value = 2;
        } else if (bgColorLayout_4.isSelected()) {
            value = 3;
        } else if (bgColorLayout_5.isSelected()) {
            value = 4;
        } else if (bgColorLayout_6.isSelected()) {
            value = 5;
        }

        return value;
    }

    @Override
    public void onClick(View v) {
        // Calls the base class first so its own click handling still runs.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.bgColorLayout_1:
            case R.id.bgColorLayout_2:
            case R.id.bgColorLayout_3:
            case R.id.bgColorLayout_4:
            case R.id.bgColorLayout_5:
            case R.id.bgColorLayout_6:
                bgSelectSetting(v.getId());
                break;
        }
    }

    @Override
    public void funcitonSelf(String arg1, String arg2) {
        super.funcitonSelf(arg1, arg2);

        // Saving turns the marked tile back into its index and writes it through setIntF. A
        // confirmation built from the msg_setting_chat_bg_save string follows.
        int value = selectedImageName();

        MessengerPrefs.getInstance().setIntF(getActivity2(), value);

        String message = getActivity2().getResources().getString(R.string.msg_setting_chat_bg_save);
        // dialogController is inherited from the base class.
        dialogController.showConfirmMessage(message);

    }
}
