package com.solnoren.liivtalk.messenger.adapter.totalmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sendbird.android.FileMessage;
import com.sendbird.android.FileMessageParams;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChatAlbumDetailFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatAlbumDetailPagerFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The album's detail page as a room's album opens it (onBundleEvent "Local1002" with makeRequestDatas): its
 * setPager builds ChatAlbumPagerAdapter over the list, one ChatAlbumDetailPagerFragment a picture. The list is
 * FileModels as FileModelMapper.convertMessages makes them of the room's file messages (the mapper itself picks
 * image/video by hidden custom types). The page count total is a hidden-SQL count (countAll): not asserted.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAlbumPagerAdapterTest {

    /** Bob's pictures in his room with alice, as the album hands them on. */
    private static ArrayList<FileModel> pictures(String... types) throws Exception {
        SendBirdServer.get().reset();
        String url = SignedIn.createdBy(true, null, "bob", "alice").getUrl();
        AtomicReference<GroupChannel> room = new AtomicReference<>();
        SendBird.connect("bob", null, (user, e) -> { });
        GroupChannel.getChannel(url, (channel, e) -> room.set(channel));
        ShadowLooper.idleMainLooper();
        ArrayList<FileModel> models = new ArrayList<>();
        for (String type : types) {
            File picture = File.createTempFile("picture", ".jpg");
            Files.write(picture.toPath(), new byte[64]);
            AtomicReference<FileMessage> sent = new AtomicReference<>();
            room.get().sendFileMessage(new FileMessageParams().setFile(picture).setFileName(picture.getName())
                    .setCustomType(type), (FileMessage m, SendBirdException e) -> sent.set(m));
            ShadowLooper.idleMainLooper();
            FileMessage message = sent.get();
            FileModel model = new FileModel(message.getUrl(), message.getThumbnails(), 1);
            model.setCreateAt(message.getCreatedAt());
            model.setCustumType(message.getType());
            model.setChannelUlr(message.getChannelUrl());
            model.setFileMessageByte(message.serialize());
            models.add(model);
        }
        SendBird.disconnect(null);
        return models;
    }

    private static ChatAlbumDetailFragment open(int selected, ArrayList<FileModel> models, String roomType) {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        ChatAlbumDetailFragment page = new ChatAlbumDetailFragment();
        page.setArguments(ChatAlbumDetailFragment.makeRequestDatas(selected, models, roomType));
        MainScreen.show(controller.get(), page, "Local1002", "album");
        controller.start().resume();
        MainScreen.idle(); // the screen's manifest check stops in LogHelper.logTiming (hidden method name)
        return page;
    }

    /**
     * The page at position as the pager places it (the pager pages only in a window, and the main screen cannot be
     * measured in one: KBRelativeLayout.onMeasure -> DeviceInfo's hidden static values).
     */
    private static View shown(ViewPager pager, int position) {
        PagerAdapter adapter = pager.getAdapter();
        adapter.startUpdate(pager);
        Fragment shown = (Fragment) adapter.instantiateItem(pager, position);
        adapter.setPrimaryItem(pager, position, shown);
        adapter.finishUpdate(pager);
        assertTrue(shown instanceof ChatAlbumDetailPagerFragment);
        return shown.getView();
    }

    @Test
    public void theAlbumPagesEachPictureAndPlaysAVideo() throws Exception {
        ChatAlbumDetailFragment page = open(1, pictures("FILE_IMAGE", "FILE_IMAGE", "FILE_VIDEO"), null);
        ViewPager pager = page.getView().findViewById(R.id.imagePager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.photoViewImage).getVisibility());
        assertTrue(pager.getAdapter() instanceof ChatAlbumPagerAdapter);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.wrapperButton).getVisibility());
        assertTrue(((TextView) page.getView().findViewById(R.id.tvPage)).getText().toString().startsWith("(2/"));

        assertEquals(View.GONE, shown(pager, 0).findViewById(R.id.ivPlayIcon).getVisibility());
        assertEquals(View.VISIBLE, shown(pager, 2).findViewById(R.id.ivPlayIcon).getVisibility());
    }

    @Test
    public void anEmptyListShowsTheSinglePictureViewInstead() throws Exception {
        ChatAlbumDetailFragment page = open(0, new ArrayList<>(), null);
        assertEquals(View.GONE, page.getView().findViewById(R.id.imagePager).getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.photoViewImage).getVisibility());
        assertNull(((ViewPager) page.getView().findViewById(R.id.imagePager)).getAdapter());
    }

    @Test
    public void aSecretRoomsAlbumHidesDownloadAndShare() throws Exception {
        ChatAlbumDetailFragment page = open(0, pictures("FILE_IMAGE"), "S");
        assertEquals(View.GONE, page.getView().findViewById(R.id.wrapperButton).getVisibility());
    }
}
