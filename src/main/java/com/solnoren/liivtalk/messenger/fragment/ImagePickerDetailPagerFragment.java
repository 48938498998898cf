/*
 * Builds one page of the preview pager: an image shown zoomable in a PhotoView, plus a badge that
 * picks or unpicks it. Each page gets its own ImageModel, video flag and limit through arguments.
 * setImageList supplies the list of all models, the position-to-path map of picks and the page's
 * own position. The badge tap edits those objects in place, and the badge shows the page's place
 * in the pick order. setUserVisibleHint refreshes the badge when the page is shown or hidden.
 * setImageList must run before a selected page builds its view or before any tap, since both read
 * the list and map.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import unnamed.ImageLoadHelper;

public class ImagePickerDetailPagerFragment extends Fragment {
    private static final String IMAGE_INFO_PARAM = "image_info";
    private static final String IS_SELECT_MAX_PARAM = "select_max";
    private static final String IS_VIDEO_PARAM = "is_video";

    PhotoView photoView;

    ImageView ivPlayIcon;
    TextView ivSelected;
    ArrayList<ImageModel> mImageModelModelList;
    /**
     * Keys are positions in mImageModelModelList and values are paths; iteration follows insertion
     * order, so it runs in the order the picks were made.
     */
    LinkedHashMap<Integer, String> mImagePathlList;

    private ImageModel mImageInfo;
    private boolean mIsVideo;

    private int mMaxCount;
    /**
     * This page's index in mImageModelModelList and also its key in mImagePathlList.
     */
    private int currentposion;


    /**
     * Returns the 1-based place of currentposion among the map keys in insertion order. For
     * example, with keys 4, 1, 7 and currentposion 1, the loop counts 4 (1) and then 1 (2) and
     * stops, returning 2. If the key is absent, it returns the map size.
     */
    private int selectIndex() {
        int index = 0;
        Set keys = mImagePathlList.keySet();

        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            int key = ((Integer)iterator.next()).intValue();
            index++;
            if (currentposion == key) {
                break;
            }
        }
        return index;
    }

    public ImagePickerDetailPagerFragment() {
        // Required empty public constructor
    }

    /**
     * Counts every model flagged selected in the whole list, independent of the map's size.
     */
    public int getSelectedImageCount() {
        int cnt = 0;
        for (int i = 0; i < mImageModelModelList.size(); i++) {
            if (mImageModelModelList.get(i).isSelected()) {
                cnt = cnt + 1;
            }
        }
        return cnt;
    }

    /**
     * Only the model, the video flag and the limit go into arguments; the list, map and position
     * exist solely as fields set by setImageList.
     */
    public static ImagePickerDetailPagerFragment newInstance(ImageModel imageInfo, boolean isVideo, int maxCount) {
        ImagePickerDetailPagerFragment fragment = new ImagePickerDetailPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable(IMAGE_INFO_PARAM, imageInfo);
        args.putBoolean(IS_VIDEO_PARAM, isVideo);
        args.putInt(IS_SELECT_MAX_PARAM, maxCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImageInfo = (ImageModel) getArguments().getSerializable(IMAGE_INFO_PARAM);
            mIsVideo = getArguments().getBoolean(IS_VIDEO_PARAM, false);
            // The limit defaults to 1 when the argument is missing.
            mMaxCount = getArguments().getInt(IS_SELECT_MAX_PARAM, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_image_picker_detail_pager, container, false);

        photoView = view.findViewById(R.id.photoViewImage);
        ivPlayIcon = view.findViewById(R.id.ivPlayIcon);
        ivSelected = view.findViewById(R.id.v_selected);
        // The badge's selected state mirrors the model; its text is the page's place in the pick
        // order, or empty when the page is not picked.
        ivSelected.setSelected(mImageInfo.isSelected());

        int i = 0;
        String strText = "";

        if (ivSelected.isSelected()) {
            i = selectIndex();
            strText = "" + i;
            ivSelected.setText(strText);
        } else {
            strText = "";
            ivSelected.setText(strText);
        }

        ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mIsVideo) {
                    // The state the tap asks for, the opposite of the current one.
                    boolean flag = mImageInfo.isSelected() ? false : true;

                    // The map is toggled by membership before the limit is checked. For example,
                    // with a limit of 3 and 3 models already selected, a tap adds this path, then
                    // the check fails and the path is removed again.
                    if (mImagePathlList.containsKey(currentposion)) {
                        mImagePathlList.remove(currentposion);
                    } else {
                        mImagePathlList.put(currentposion, mImageModelModelList.get(currentposion).getPath());
                    }


                    if (flag) {
                        // Counted before this model is marked, so with mMaxCount 3 a tap is
                        // refused once 3 models are already selected.
                        if (getSelectedImageCount() >= mMaxCount) {
                            mImagePathlList.remove(currentposion); // a refused pick keeps its path out, as the grid does
                            String message = String.format(getContext().getString(R.string.image_limit_selected_msg), mMaxCount);
                            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                        } else {
                            mImageInfo.setSelected(flag);
                            ivSelected.setSelected(flag);
                            // This pick comes last, so the new count is its number: with 2 already
                            // picked, the badge and count both become 3.
                            ivSelected.setText("" + getSelectedImageCount());
                            mImageInfo.setCount(getSelectedImageCount());
                        }
                    } else {
                        mImageInfo.setSelected(flag);
                        ivSelected.setSelected(flag);
                        ivSelected.setText("");
                        // Unpicking closes the gap in numbering. For example, with counts 1, 2 and
                        // 3, removing the one numbered 2 turns 3 into 2, and this model drops to
                        // 0.
                        int selctedIndex = mImageInfo.getCount();
                        for (int i = 0; i < mImageModelModelList.size(); i++) {
                            if (mImageModelModelList.get(i).getCount() > selctedIndex) {
                                mImageModelModelList.get(i).setCount(mImageModelModelList.get(i).getCount() - 1);
                            }
                        }
                        mImageInfo.setCount(0);
                    }
                }
            }
        });

        // Zoom is on only for images; a video page loads nothing here and keeps its play icon
        // visible.
        photoView.setZoomable(!mIsVideo);
        if (!mIsVideo) {
            ImageLoadHelper.loadFile(getActivity(), photoView, new File(mImageInfo.getPath()), R.drawable.img_album_noimage, 10011);
            ivPlayIcon.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Stores the references as given; position serves both as the list index and as the map key.
     */
    public void setImageList(ArrayList<ImageModel> imageModelModelList, LinkedHashMap<Integer, String> imagePathlList, int position) {
        mImageModelModelList = imageModelModelList;
        mImagePathlList = imagePathlList;
        currentposion = position;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        int i = 0;
        String strText = "";

        if (isVisibleToUser) {
            if (ivSelected == null) return;
            if (mImageInfo == null) return;

            ivSelected.setSelected(mImageInfo.isSelected());
            if (!ivSelected.isSelected()) {
                strText = "";
                ivSelected.setText(strText);
            } else {
                i = selectIndex();
                strText = "" + i;
                ivSelected.setText(strText);
            }
        } else {
            if (ivSelected == null) return;
            if (mImageInfo == null) return;

            ivSelected.setSelected(mImageInfo.isSelected());

            if (!ivSelected.isSelected()) {
                strText = "";
                ivSelected.setText(strText);
            } else {
                i = selectIndex();
                strText = "" + i;
                ivSelected.setText(strText);
            }
        }
    }
}
