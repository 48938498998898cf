/*
 * Serves one pager page per file in the album list, handed to the superclass with the list. For
 * each item it builds a detail fragment from the file's message bytes.
 */
package com.solnoren.liivtalk.messenger.adapter.totalmenu;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solnoren.liivtalk.messenger.fragment.ChatAlbumDetailPagerFragment;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;

import java.util.ArrayList;

import unnamed.HexCodec;

public class ChatAlbumPagerAdapter extends ArrayFragmentPagerAdapter<FileModel> {

    private ArrayList<FileModel> modelList;
    private Context context;

    public ChatAlbumPagerAdapter(FragmentManager fm, ArrayList<FileModel> modelList) {
        super(fm, modelList);
        this.modelList = modelList;
    }

    @Override
    public Fragment getFragment(FileModel model, int index) {

        // The file message bytes go to the fragment as a hex string from HexCodec.toHex, with null
        // as the second argument.
        Fragment fragment = ChatAlbumDetailPagerFragment.newInstance(HexCodec.toHex(model.getFileMessageByte()), null);

        return fragment;
    }
}
