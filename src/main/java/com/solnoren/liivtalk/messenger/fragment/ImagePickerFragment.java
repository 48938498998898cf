/*
 * Shows a picker for images or videos from device folders and returns the chosen paths. Callers
 * build the argument Bundle with makeRequestData, and initProcess reads the same keys, sets the
 * titles, then asks the controller for camera and storage permission. Only the granted path runs
 * initData, which starts the asynchronous folder load and attaches the grid. The shared
 * directories list is filled by the loader callback, and the popup click handler indexes it by
 * position. Selections flow from the grid adapter into the count text via updateTitle, and on
 * confirm into a JSONObject handed to finishWithResult.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ImageGridAdapter;
import com.solnoren.liivtalk.messenger.adapter.PopupDirectoryListAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ImageDirectoryModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.ImageDirectoryLoader;
import unnamed.SelectionListener;

public class ImagePickerFragment extends MsgNativePageFragmentBase {

    /**
     * Bundle keys that makeRequestData writes and initProcess reads; if one side changes without
     * the other, initProcess falls back to its defaults.
     */
    private static final String BK_showVideo = "BK_showVideo";
    private static final String BK_maxCount = "BK_maxCount";
    private static final String BK_maxGridItemCount = "BK_maxGridItemCount";
    private static final String BK_btnTitle = "BK_btnTitle";

    /**
     * Used by initProcess when BK_maxCount is absent, and passed to ImageGridAdapter as its
     * selection limit.
     */
    public static final int DEFAULT_MAX_COUNT = 5;
    /**
     * Span count for the StaggeredGridLayoutManager built in initData.
     */
    public static final int DEFAULT_MAX_GRID_ITEM_COUNT = 3; // grid컬럼 count

    /**
     * Keys of the JSONObject passed to finishWithResult when the user confirms a non-empty
     * selection.
     */
    public static final String RESULT_SELECTED_LIST = "image_selected_list";
    public static final String RESULT_ISVIDEO = "is_video";

    private TextView tvMainTitle;
    private TextView tvSubText; //우측  버튼title
    private TextView tvcount; //카운드텍스트
    private RecyclerView ipRecyclerView;

    private Button btnAll; // 앨범선택 버튼
    private View popupList; // 팝업리스트

    private View rootView;

    private ImageGridAdapter photoGridAdapter;
    private PopupDirectoryListAdapter popupDirectoryListAdapter;

    /**
     * Cleared and refilled on each load, so its positions line up with the list both adapters
     * receive.
     */
    private ArrayList<ImageDirectoryModel> directories; // 이미지 폴더 리스트

    private boolean isShowVideo;
    /**
     * updateTitle refreshes the count text only while this is above 0.
     */
    private int maxCount;  //최대선택개수
    private int maxGridItemCount; //한줄에 표시될 개수 (Grid Column Count)
    private String btnTitle;

    /**
     * Starts the asynchronous folder load, builds the grid adapter only once, and then reattaches
     * it with a fresh layout manager; it is called only from the permission-granted branch of
     * initProcess.
     */
    final void initData() {
        // 초기 데이터 셋팅
        Bundle args = new Bundle();
        // This "SHOW_VIDEO" key is read by the loader and is separate from BK_showVideo, which
        // only carries the mode into this fragment.
        args.putBoolean("SHOW_VIDEO", isShowVideo);//이미지 로딩
        //비동기처리로 데이터 셋팅
        ImageDirectoryLoader.releaseLoader(getActivity()); //기존 불러온 폴더데이터들 release
        ImageDirectoryLoader.loadDirectories(getActivity(), args, new ImageDirectoryLoader.DirectoriesCallback() {
            @Override
            public void onDirectoriesLoaded(ArrayList<ImageDirectoryModel> result) {
                // Copies into the existing list rather than replacing it, so
                // directories.get(position) in the popup handler reads the same entries the
                // adapters were given.
                directories.clear();
                directories.addAll(result);

                popupDirectoryListAdapter.setList(result); // 하단 팝업리스트 폴더선택
                photoGridAdapter.setPhotoDirectories(result);
            }
        });

        // The guard keeps a single adapter, with whatever selection state it holds, if initData
        // runs again; the layout manager and animator below are still replaced on every call.
        if (photoGridAdapter == null) {
            photoGridAdapter = new ImageGridAdapter(getActivity(), this, directories, maxCount);
            photoGridAdapter.setResourceId(R.layout.itemview_image_grid);
            photoGridAdapter.setShowVideo(isShowVideo);
            photoGridAdapter.setOnItemClickListener(new IItemSelectedListener() {
                @Override
                public void onSelected(ItemInterface item, int position) {
                    // Every grid tap refreshes the selected-count text.
                    updateTitle();
                }
            });
        }

        //StaggeredGridLayoutManager 적용
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(maxGridItemCount, StaggeredGridLayoutManager.VERTICAL);
        // Lets the staggered grid move items between columns to close gaps left by items of uneven
        // height.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        ipRecyclerView.setLayoutManager(manager);
        ipRecyclerView.setAdapter(photoGridAdapter);
        ipRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Default folder-button label until a folder is picked; the popup handler replaces it with
        // the folder name.
        btnAll.setText(isShowVideo ? R.string.picker_all_video : R.string.picker_all_image);
    }

    /**
     * @param isShowVideo 동영상 선택 모드
     * @param maxContents  최대 몇장/몇동영상까지 선택하게 할건지 지정
     * @param numpergrid 한줄에 몇개의 grid를 표시할지 지정, 지정하지 않은 경우 기본이 3개
     * @param btnText 타이틀 옆 버튼에 표시할 텍스트
     * @return Bundle request collection
     */
    public static Bundle makeRequestData(boolean isShowVideo, int maxContents, int numpergrid, String btnText) {
        // numpergrid is stored only when above 0, so a caller passing 0 gets the default 3.
        // The default applies only when the key is absent.
        Bundle args = new Bundle();
        args.putBoolean(ImagePickerFragment.BK_showVideo, isShowVideo);
        args.putInt(ImagePickerFragment.BK_maxCount, maxContents);
        if (numpergrid > 0) {
            args.putInt(ImagePickerFragment.BK_maxGridItemCount, numpergrid);
        }
        args.putString(ImagePickerFragment.BK_btnTitle, btnText);
        return args;
    }

    private void updateTitle() {
        // Example: with three paths selected and maxCount 5 the text shows "3"; with maxCount 0 it
        // keeps its previous value, which is "0" from onCreateView.
        int selected = photoGridAdapter.getSelectedPhotoPaths().size();
        if (maxCount > 0) {
            tvcount.setText(selected + "");
        }
    }

    @Override
    protected void doResume() {
        // Redraws the grid and recounts the selection each time the page resumes.
        photoGridAdapter.notifyDataSetChanged();
        updateTitle();
    }

    @Override
    protected void initProcess(Bundle savedInstanceState) {
        // A null bundle means there are no request arguments, so the page shows the invalid-access
        // dialog and resets without loading anything.
        if (savedInstanceState == null) {
            dialogController.showConfirmDialog(null, getString(R.string.msg_invalid_page_access), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    apiController.onReset();
                }
            });
            return;
        }

        isShowVideo = savedInstanceState.getBoolean(BK_showVideo, false);
        // Missing keys fall back to image mode, 5 selections, 3 columns and empty button text;
        // with empty text, tvSubText keeps its layout text.
        maxCount = savedInstanceState.getInt(BK_maxCount, DEFAULT_MAX_COUNT);
        maxGridItemCount = savedInstanceState.getInt(BK_maxGridItemCount, DEFAULT_MAX_GRID_ITEM_COUNT);
        btnTitle = savedInstanceState.getString(BK_btnTitle, "");
        if(!btnTitle.isEmpty()) {
            tvSubText.setText(btnTitle);
        }

        tvMainTitle.setText(isShowVideo ? R.string.picker_video_select_title : R.string.album);
        // A fresh list for each init, which must exist before initData's loader callback clears
        // and fills it.
        directories = new ArrayList<>();

        // 권한필요시 처리
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Loading waits for the controller's answer through this listener; neither branch runs
        // initData until the controller calls back.
        apiController.onBatchEvent(260, new SelectionListener() {
            @Override
            public void onCancel() {
                // 권한 허용 시 데이터 로딩
                initData();
            }
            @Override
            public void onSelected(String s) {
                // 권한 거부 시 안내 후 창닫기
                dialogController.showConfirmDialog(null, getString(R.string.permission_request_denied), getString(R.string.confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        apiController.onReset();
                    }
                });
            }
        }, permissions);
    }

    @Override
    public void onServerResponse(String opCode, JSONObject result) {
        DebugLog.logDebugTagged(logTag, "onFragmentResult");
        // In image mode a result refreshes the count and the grid; in video mode it is ignored.
        if (!isShowVideo) {
            updateTitle();
            photoGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAll: { // 앨범선택리스트 팝업 전게
                // Toggles the folder popup, which opens only while the activity is not finishing.
                if (popupList.getVisibility() == View.VISIBLE) {
                    popupList.setVisibility(View.GONE);
                } else {
                    if (!getActivity().isFinishing()) {
                        popupList.setVisibility(View.VISIBLE);
                        // Redraws so that folders loaded after the adapter was set are shown.
                        popupDirectoryListAdapter.notifyDataSetChanged();
                    }
                }
            }break;
            // Tapping the dim backdrop closes the popup without changing the folder.
            case R.id.dimView:
                popupList.setVisibility(View.GONE);
                break;
            case R.id.btnBack:
            case R.id.btnCancle: { //창닫기
                apiController.onReset();
            }break;
            case R.id.tvSubText: { // 이미지, 동영상 선택
                ArrayList<String> selected = photoGridAdapter.getSelectedPhotoPaths();
                // With nothing selected a message is shown, and the method returns before any
                // result is built or the list is cleared.
                if (selected.size() < 1) {
                    //사용자가 선택하지 않음
                    dialogController.showConfirmMessage(getString(R.string.picker_not_selected));
                    return;
                }

                try {
                    JSONObject result = new JSONObject();
                    result.put(RESULT_SELECTED_LIST, selected);
                    result.put(RESULT_ISVIDEO, isShowVideo);

                    // On a JSONException the page resets instead of returning a partial result;
                    // the list is cleared after either path.
                    apiController.finishWithResult("Local8002", result);
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    apiController.onReset();
                }
                selected.clear();
            }break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views and the popup adapter only; the grid adapter is attached later, in
        // initData.
        rootView = inflater.inflate(R.layout.fragment_image_picker, container, false);

        tvMainTitle = (TextView) rootView.findViewById(R.id.tvMainTitle);
        tvSubText = (TextView) rootView.findViewById(R.id.tvSubText);
        tvcount = (TextView) rootView.findViewById(R.id.tvcount);
        // Starts at "0" so the count reads correctly before the first updateTitle.
        tvcount.setText("0");
        ipRecyclerView = (RecyclerView) rootView.findViewById(R.id.ip_recyclerView);
        btnAll = (Button) rootView.findViewById(R.id.btnAll);

        popupList = rootView.findViewById(R.id.popupList);

        tvSubText.setOnClickListener(this);
        btnAll.setOnClickListener(this);
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.dimView).setOnClickListener(this);
        rootView.findViewById(R.id.btnCancle).setOnClickListener(this);

        // 하단 팝업 폴더 선택 리스트
        popupDirectoryListAdapter = new PopupDirectoryListAdapter(getActivity(), this);
        // The loader callback later calls setList again with the loaded folders, replacing this
        // list.
        popupDirectoryListAdapter.setList(directories);
        popupDirectoryListAdapter.setResourceId(R.layout.itemview_popup_directory_list);
        popupDirectoryListAdapter.setOnItemClickListener(new IItemSelectedListener() {
            @Override
            public void onSelected(ItemInterface item, int position) {
                popupList.setVisibility(View.GONE);
                // Position indexes both directories and the grid adapter's current folder, which
                // holds because the loader gave both adapters the same list.
                ImageDirectoryModel m = directories.get(position);
                btnAll.setText(m.getName());
                photoGridAdapter.setCurrentDirectoryIndex(position);
                updateTitle();
            }
        });

        RecyclerView popupRecyclerView = (RecyclerView) popupList.findViewById(R.id.popupRecyclerView);
        popupRecyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
        popupRecyclerView.setAdapter(popupDirectoryListAdapter);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the folder loader when the fragment leaves its activity and hides the popup so
        // it is closed if the fragment is shown again.
        ImageDirectoryLoader.releaseLoader(getActivity());
        popupList.setVisibility(View.GONE);
    }
}
