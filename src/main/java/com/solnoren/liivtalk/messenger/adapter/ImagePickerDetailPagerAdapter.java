/*
 * Feeds the image detail pager one new fragment per image in the model list. Each fragment gets
 * the whole list, the shared position-to-path selection map and its own position. setModelList
 * must be called before the pager asks for a count, because getCount reads the list directly. The
 * video flag and the limit are read each time a page is built.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solnoren.liivtalk.messenger.fragment.ImagePickerDetailPagerFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ImageModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ImagePickerDetailPagerAdapter extends FragmentPagerAdapter {
 
  private Context mContext;
  private boolean isVideo;
  /**
   * Position-to-path selection map handed to every page as the same reference.
   */
  private LinkedHashMap<Integer, String> pathList;
  private ArrayList<ImageModel> modelList;
  private int maxCount;

  public ImagePickerDetailPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.mContext = context;
  }
  
  @Override
  public int getCount() {
    return modelList.size();
  }

  @Override
  public Fragment getItem(int position) {
    ImagePickerDetailPagerFragment current = ImagePickerDetailPagerFragment.newInstance(
        modelList.get(position), isVideo, this.maxCount);
    current.setImageList(modelList, pathList, position);
    return current;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return super.getPageTitle(position);
  }
  
  public void setVideoMode(boolean isVideo) {
    this.isVideo = isVideo;
  }
  
  public void setModelList(ArrayList<ImageModel> list, LinkedHashMap<Integer, String> pathList) {
    this.modelList = list;
    this.pathList = pathList;
  }
  
  public void setMaxCount(int maxCount) {
    this.maxCount = maxCount;
  }
}
