package com.solnoren.liivtalk.messenger.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ImageGridAdapter;
import com.solnoren.liivtalk.messenger.fragment.ImagePickerDetailFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ImageDirectoryModel;
import com.solnoren.liivtalk.messenger.model.messenger.ImageModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The image picker's full-size pages: a tap on a grid photo (ImageGridAdapter) opens ImagePickerDetailFragment (page
 * Local8003) with the album, the picked paths and the limit; its ImageDetailViewPager pages through the album, the
 * title counts the page, and each page's badge picks or unpicks its photo into the shared path map.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailViewPagerTest {

    private ImagePickerDetailFragment page;
    private ImageDetailViewPager pager;

    private void open(ArrayList<ImageModel> album, LinkedHashMap<Integer, String> picked, int position, int max) {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        page = new ImagePickerDetailFragment();
        page.setArguments(ImagePickerDetailFragment.makeRequestDatas(position, false, album, picked, max));
        MainScreen.show(controller.get(), page, "Local8003", "album");
        controller.start().resume();
        MainScreen.idle();
        try {
            controller.visible();
            ShadowLooper.idleMainLooper();
        } catch (LinkageError stop) {
            // the window is attached, then its first measure stops in the main screen's KBRelativeLayout.onMeasure
            // (DeviceInfo's hidden strings); the page is laid out by itself, as the window would lay it out
        }
        View root = page.getView();
        MainScreen.layout(root, 1080, 1920);
        pager = root.findViewById(R.id.imagePager);
    }

    private String title() {
        return ((TextView) page.getView().findViewById(R.id.tvTitle)).getText().toString();
    }

    private TextView badge(int position) {
        View shown = page.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.imagePager + ":" + position).getView();
        return shown.findViewById(R.id.v_selected);
    }

    @Test
    public void pagerPagesTheAlbumAndBadgesPickPhotosUpToTheLimit() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ArrayList<ImageModel> album = new ArrayList<>(Arrays.asList(new ImageModel(1, "/sdcard/a.jpg"),
                new ImageModel(2, "/sdcard/b.jpg"), new ImageModel(3, "/sdcard/c.jpg")));
        LinkedHashMap<Integer, String> picked = new LinkedHashMap<>();
        open(album, picked, 1, 2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(context.getString(R.string.picker_image_index, 2, 3), title());

        badge(1).performClick();
        assertEquals("1", badge(1).getText().toString());
        pager.setCurrentItem(2);
        assertEquals(context.getString(R.string.picker_image_index, 3, 3), title());
        badge(2).performClick();
        assertEquals("2", badge(2).getText().toString());
        assertEquals(Arrays.asList("/sdcard/b.jpg", "/sdcard/c.jpg"), new ArrayList<>(picked.values()));

        // a third pick is over the limit of 2: refused, and the picked paths stay as they were
        pager.setCurrentItem(0);
        badge(0).performClick();
        assertEquals(String.format(context.getString(R.string.image_limit_selected_msg), 2),
                ShadowToast.getTextOfLatestToast());
        assertEquals("", badge(0).getText().toString());
        assertEquals(Arrays.asList("/sdcard/b.jpg", "/sdcard/c.jpg"), new ArrayList<>(picked.values()));
    }

    @Test
    public void choosingTheShownFolderAgainDropsItsPicks() {
        ArrayList<ImageModel> album = new ArrayList<>(Arrays.asList(new ImageModel(1, "/sdcard/a.jpg"),
                new ImageModel(2, "/sdcard/b.jpg")));
        open(album, new LinkedHashMap<>(), 0, 2);
        // the grid as ImagePickerFragment builds it, with the folder that its loader hands over
        ImageDirectoryModel folder = new ImageDirectoryModel();
        folder.setImages(album);
        List<ImageDirectoryModel> folders = new ArrayList<>(Arrays.asList(folder));
        ImageGridAdapter grid = new ImageGridAdapter(page.getActivity(), page, folders, 2);
        grid.setResourceId(R.layout.itemview_image_grid);
        grid.setPhotoDirectories(folders);
        RecyclerView list = new RecyclerView(page.getActivity());
        list.setLayoutManager(new LinearLayoutManager(page.getActivity()));
        list.setAdapter(grid);
        MainScreen.layout(list, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.v_selected).performClick();
        assertEquals(Arrays.asList("/sdcard/b.jpg"), grid.getSelectedPhotoPaths());

        // the folder popup picks the folder shown: its badges are cleared, and so are the paths handed on
        grid.setCurrentDirectoryIndex(0);
        assertEquals(0, grid.getSelectedPhotos().size());
        assertEquals(new ArrayList<String>(), grid.getSelectedPhotoPaths());
    }
}
