/*
 * Shows a full-screen, swipeable preview of picked images or videos that opens at a chosen page
 * and titles each page as its 1-based index out of the list size. Callers build the arguments with
 * makeRequestDatas, and initProcess reads them back. setPager then hands the model list, the
 * position-to-path map of picks, the video flag and the pick limit to the pager adapter. Each page
 * change updates currentPagePosition and the title. The back button, the wrapper button or the
 * first back press end the screen by sending the "Local8003" result through apiController. The
 * screen may rotate while its view exists and is set back to portrait when the view is destroyed.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ImagePickerDetailPagerAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.messenger.ImageModel;
import com.solnoren.liivtalk.messenger.view.ImageDetailViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import unnamed.LogHelper;

public class ImagePickerDetailFragment extends MsgNativePageFragmentBase {

    private static final String TAG = "ImagePickerDetailFragment";
    /**
     * Bundle keys used by makeRequestDatas and onCreateView; initProcess and onSaveInstanceState
     * mostly use the same keys as literal strings, so renaming a constant means changing those
     * literals too.
     */
    public static final String BK_video = "BK_video";
    public static final String BK_selectedPosition = "BK_selectedPosition";
    public static final String BK_fileModelList = "BK_fileModelList";
    public static final String BK_filePathList = "BK_filePathList";
    public static final String BK_fileMaxCount = "BK_fileMaxCount";

    private Context mContext;


    private RelativeLayout wrapperButton;
    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageDetailViewPager pager;
    private ImageView ivPlayIcon;
    private ImagePickerDetailPagerAdapter pagerAdapter;

    private boolean video = false;
    /**
     * Page shown first; initProcess sets it to -1 when the key is missing.
     */
    private int selectedPosition;
    private int maxCount = 0;

    private ArrayList<ImageModel> imageModelModelList;
    /**
     * Zero-based index of the page on screen; the title shows it plus one, and onSaveInstanceState
     * stores it as the selected position so a restore reopens on this page.
     */
    private int currentPagePosition = 0;

    /**
     * Keys are positions in imageModelModelList and values are their file paths; a LinkedHashMap
     * keeps insertion order, which the pager pages read as pick order.
     */
    private LinkedHashMap<Integer, String> pathMap = new LinkedHashMap<>();

    /**
     * Stays true until the result has been sent once; after that canPop returns false.
     */
    private boolean isOnBackPressCheck = true;


    /**
     * Needs mContext from onCreateView and the fields read in initProcess, so it can only run
     * after both; the list and map are passed as references.
     */
    private ImagePickerDetailPagerAdapter buildAdapter() {
        pagerAdapter = new ImagePickerDetailPagerAdapter(mContext, getChildFragmentManager());
        pagerAdapter.setModelList(imageModelModelList, pathMap);
        pagerAdapter.setVideoMode(video);
        pagerAdapter.setMaxCount(maxCount);
        return pagerAdapter;
    }

    /**
     * position is the page to open, pathList maps already picked positions to their paths, and
     * maxCount is the pick limit; the list and map go in as Serializable values.
     */
    public static Bundle makeRequestDatas(int position, boolean video, ArrayList<ImageModel> list, LinkedHashMap<Integer, String> pathList, int maxCount) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BK_video, video);
        bundle.putInt(BK_selectedPosition, position);
        bundle.putSerializable(BK_fileModelList, list);
        bundle.putSerializable(BK_filePathList, pathList);
        bundle.putInt(BK_fileMaxCount, maxCount);
        return bundle;
    }

    private void setPager() {
        pager.setAdapter(buildAdapter());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The only callback that does anything: it records the new page so the title and
                // the saved state follow the swipe.
                currentPagePosition = position;
                updateTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateTitle() {
        // For example, page index 2 in a list of 5 passes 3 and 5 to the format string.
        tvTitle.setText(getString(R.string.picker_image_index, currentPagePosition + 1, imageModelModelList.size()));
    }

    /**
     * Missing keys fall back to video false, position -1 and limit 1; a missing list is replaced
     * by an empty one so size() in the title works.
     */
    @Override
    protected void initProcess(Bundle bundle) {
        if (bundle != null) {
            video = bundle.getBoolean("BK_video", false);
            selectedPosition = bundle.getInt("BK_selectedPosition", -1);
            imageModelModelList = (ArrayList<ImageModel>) bundle.getSerializable("BK_fileModelList");
            pathMap = (LinkedHashMap<Integer, String>) bundle.getSerializable("BK_filePathList");

            maxCount = bundle.getInt(BK_fileMaxCount, 1);

            if (pathMap.size() > 0) {
                for (int i = 0; i < pathMap.size(); i++) {
                }
            }

            if (imageModelModelList == null) {
                imageModelModelList = new ArrayList<>();
            }

            tvTitle.setText(getString(R.string.picker_image_index, currentPagePosition + 1, imageModelModelList.size()));
        }

        // The adapter is attached in setPager before setCurrentItem, because the pager can only
        // move to a page its adapter provides.
        currentPagePosition = selectedPosition;
        setPager();
        pager.setVisibility(View.VISIBLE);
        pager.setCurrentItem(selectedPosition);
    }


    /**
     * Returns true on the first back press after sending the result, and false on every later
     * press or once a button has already sent it.
     */
    @Override
    public boolean canPop(FragmentManager fragmentManager) {
        if (isOnBackPressCheck) {
            isOnBackPressCheck = false;
            apiController.finishWithResult("Local8003", new JSONObject());
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onServerResponse(String service, JSONObject object) {
        // Only logs; this screen sends no server requests of its own here.
        LogHelper.logDebugWithTag(TAG, "onFragmentResult");
    }


    @Override
    public void onClick(View view) {
        // Both buttons clear the flag before sending the result, so a later back press does not
        // send it a second time; the play icon has no action.
        switch (view.getId()) {
            case R.id.btnBack:
                isOnBackPressCheck = false;
                apiController.finishWithResult("Local8003", new JSONObject());
                return;
            case R.id.wrapperButton:
                isOnBackPressCheck = false;
                apiController.finishWithResult("Local8003", new JSONObject());
                return;
            case R.id.ivPlayIcon:
                return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        // Lets the preview rotate with the device while its view exists; onDestroyView sets
        // portrait again.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Restores the same fields that onSaveInstanceState writes, under the same keys.
        if (savedInstanceState != null) {
            video = savedInstanceState.getBoolean(BK_video);
            selectedPosition = savedInstanceState.getInt(BK_selectedPosition);
            imageModelModelList = (ArrayList<ImageModel>) savedInstanceState.getSerializable(BK_fileModelList);
            pathMap = (LinkedHashMap<Integer, String>) savedInstanceState.getSerializable(BK_filePathList);
            maxCount = savedInstanceState.getInt(BK_fileMaxCount);
        }

        v = inflater.inflate(R.layout.fragment_image_picker_detail, container, false);
        // Kept for buildAdapter, which runs later in initProcess.
        mContext = getActivity();

        wrapperButton = v.findViewById(R.id.wrapperButton);
        btnBack = v.findViewById(R.id.btnBack);
        tvTitle = v.findViewById(R.id.tvTitle);
        pager = v.findViewById(R.id.imagePager);
        ivPlayIcon = v.findViewById(R.id.ivPlayIcon);

        wrapperButton.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ivPlayIcon.setOnClickListener(this);

        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("BK_video", video);
        bundle.putInt("BK_selectedPosition", currentPagePosition);
        bundle.putSerializable("BK_fileModelList", imageModelModelList);
        bundle.putSerializable("BK_filePathList", pathMap);
    }
}
