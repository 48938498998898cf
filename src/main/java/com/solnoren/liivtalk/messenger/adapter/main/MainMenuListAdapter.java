/*
 * Binds each row of the main-menu list and picks its content from the model's name. "menu1" shows
 * a tag view whose taps send a sharp-command bundle. "menu2" shows a horizontal
 * favourites-and-channels list, or a no-friend prompt when that list is empty. "menu3" shows up to
 * five recent chat channels, or one example bot row when there are none. The shared flags isExpand
 * and isFirst are set from outside, by the pager adapter. isExpand is read only while binding, so
 * a caller must call notifyDataSetChanged after changing it. isFirst is also read when a click
 * happens.
 */
package com.solnoren.liivtalk.messenger.adapter.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuFirendModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuNotiModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.view.SharpTagView;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.ExpandAnimationEndListener;
import unnamed.MainMenuTagListener;
import unnamed.MessengerPrefs;

public class MainMenuListAdapter extends RecyclerViewBaseAdapter
{
    private Context context;
    private ChatScreenContext provider;
    /**
     * Bundle key under which makeRequestDataSharpCommand stores the tag's rule name.
     */
    public static final String BK_sharpCommand = "BK_sharpCommand";
    /**
     * Overwritten on every bind, so it holds the content area of whichever row was bound last.
     */
    private FrameLayout contentLayout;
    private String userName = "";
    /**
     * count and isCollapseFirst together skip the re-measure in the first two collapse calls. In
     * call one count goes from 0 to 1, and in call two isCollapseFirst becomes false. Only from
     * call three on is the view measured again.
     */
    private int count = 0;
    private boolean isExpand = false; //페이저가 선택되어있는상태인지 아닌지 확인값
    private boolean isFirst = true; //첫번째 페이저가 선택되어있는 상태인지 아닌지 확인값
    private boolean isCollapseFirst = true;
    private ArrayList<MainMenuTagModel> tagList = new ArrayList<>();
    private ArrayList<MainMenuNotiModel> notiList = new ArrayList<>();
    /**
     * Notified from expand's animation, once for every animation frame.
     */
    private ExpandAnimationEndListener iExpandAnimationEndListener;

    /**
     * Wraps a single string under BK_sharpCommand, for the event fired when a menu1 tag is chosen.
     */
    public static Bundle makeRequestDataSharpCommand(String message){
        Bundle bundle = new Bundle();
        bundle.putString(BK_sharpCommand, message);
        return bundle;
    }

    public MainMenuListAdapter(Context context, ChatScreenContext provider) {
        super(context,provider);
        this.context = context;
        this.provider = provider;

    }

    /**
     * Animates the height from initHeight plus the px_180 dimension down to px_180 alone. With
     * initHeight 600 and px_180 at 180, the height is 780 at time 0, 480 at 0.5 and 180 at 1.
     */
    public void collapse(final View v) {
       if(!isCollapseFirst)
       {
           // Width is held exact and height left unspecified, so the measured height is the
           // content's natural height.
           v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                   View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
       }else
       {
           if(count>0) isCollapseFirst = false;
           else count++;
       }
        // Captured once so that every frame scales from the same start height.
        final int initHeight = v.getMeasuredHeight();
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int temp = (int)mContext.getResources().getDimension(R.dimen.px_180);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                int realHeight = (int) (initHeight * interpolatedTime);
                params.height = initHeight - realHeight + temp;
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        try
        {
            // Expansion speed of 1dp/ms
            int density = (int) (initHeight/v.getContext().getResources().getDisplayMetrics().density);
            // Duration is the height in dp used as milliseconds. For example, 600 px at density 2
            // gives 300 ms. Exceptions are swallowed and leave the duration unset.
            anim.setDuration(density);
        }catch (Exception e){}

        v.startAnimation(anim);
    }

    /**
     * Grows the height from 0 toward the current measured height minus px_80. The view is not
     * re-measured first, so it relies on its last measurement.
     */
    public void expand(final View v) {
        final int picsize = (int)mContext.getResources().getDimension(R.dimen.px_173);
        final int temp = (int)mContext.getResources().getDimension(R.dimen.px_80);

        final int targetHeight = v.getMeasuredHeight() - temp;

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // At the final frame the height switches to WRAP_CONTENT, so the resting size
                // follows the content rather than targetHeight.
                params.height = (interpolatedTime == 1)? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
                // Fires on every frame, not only the last. A registered scroll is therefore
                // repeated while the view grows.
                if(iExpandAnimationEndListener!=null) iExpandAnimationEndListener.onExpandAnimationEnd();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        try
        {
            // Expansion speed of 1dp/ms
            int density = (int) (targetHeight/v.getContext().getResources().getDisplayMetrics().density);
            a.setDuration(density);
        }catch (Exception e){}

        v.startAnimation(a);
    }

    public boolean isFirst() { //첫번째 페이저가 비어있는 상태인지 채워져있는 상태인지 가져옴
        return isFirst;
    }

    public void setFirst(boolean first) { //첫번째 페이저가 비어있는 상태인지 채워져있는 상태인지 지정
        isFirst = first;
    }

    public void setExpand(boolean expand) { //페이져가 비어있는 상태인지 채워져있는 상태인지 확인값
        isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Inserted into the no-friend text. An empty value falls back to the default_name string.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The super call fills mHolder for this holder, so every mHolder.get below must come after
        // it.
        super.onBindViewHolder(holder,position);
        final FrameLayout topLayout = (FrameLayout)mHolder.get(R.id.itemTopLayout);
        final FrameLayout titleLayout = (FrameLayout)mHolder.get(R.id.titleLayout);
        contentLayout = (FrameLayout)mHolder.get(R.id.contentLayout);

        FrameLayout frameLayout = (FrameLayout)mHolder.get(R.id.frameLayout);
        TextView titleText = (TextView)mHolder.get(R.id.titleTx);
        TextView exampleText = (TextView)mHolder.get(R.id.exampleTx);
        RecyclerView recyclerView = (RecyclerView)mHolder.get(R.id.recyclerView);
        ImageView newIcon = (ImageView)mHolder.get(R.id.newIcon);
        LinearLayout noFriendLayout = (LinearLayout)mHolder.get(R.id.noFriendLayout);
        TextView noFriendContentText = (TextView) mHolder.get(R.id.noFriendContent);
        ImageButton addFriendButton = (ImageButton) mHolder.get(R.id.btnFriendAdd);

        // Rows are recycled, so all optional views are hidden and the content click is cleared.
        // Each menu branch then turns on only what it needs. Without this, a recycled row would
        // keep another row's views and listener.
        noFriendLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        newIcon.setVisibility(View.GONE);
        exampleText.setVisibility(View.GONE);
        contentLayout.setOnClickListener(null);

        final MainMenuModel mainMenuModel = getAt(position,MainMenuModel.class);
        String title = mainMenuModel.getTitle();
        String menuId = mainMenuModel.getName();
        titleText.setText(title);

        // Runs on every bind, so any notifyDataSetChanged replays the expand or collapse animation
        // on each visible row.
        if(isExpand()){ //확장
            expand(contentLayout);
            topLayout.setVisibility(View.GONE);
        }else{ //축소
            collapse(contentLayout);
            topLayout.setVisibility(View.VISIBLE);
        }


        // Ids are compared literally. Any other id leaves the row showing only its title.
        if(!TextUtils.isEmpty(menuId) && menuId.equals("menu1")){ //menu1 페이저
            recyclerView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            noFriendLayout.setVisibility(View.GONE);

            // A fresh tag view is built on each bind. removeAllViews makes sure the frame holds
            // only this one.
            SharpTagView tagView = new SharpTagView(context);
            tagView.setTagChooseCallback(new MainMenuTagListener() { //#기능 클릭
                @Override
                public void onMainMenuTagSelected(MainMenuTagModel model) {
                    // The tag's rule action is the event, and its rule name travels in the bundle.
                    apiController.onBundleEvent(model.getRuleAction(),makeRequestDataSharpCommand(model.getRuleName()));
                }
            });

            // tagList is shared across binds, so it is emptied and then refilled from prefs each
            // time.
            tagList.clear();
            tagList.addAll(MessengerPrefs.getInstance().getMainMenuTags());

            tagView.setMainMenuList(tagList);
            frameLayout.removeAllViews();
            frameLayout.addView(tagView);
        }else if(!TextUtils.isEmpty(menuId) && menuId.equals("menu2")){ //menu2 페이저

            frameLayout.setVisibility(View.GONE);
            String desc = mContext.getString(R.string.msg_main_friend_list_btn_dst);
            exampleText.setContentDescription(desc);

            // userManager is not declared here. The list it returns decides between the friend
            // list and the no-friend prompt.
            ArrayList<ItemInterface> itemList = userManager.getFavoriteAndChannelItems(context);
            if(itemList.size()>0){ //친구 있을 경우
                recyclerView.setVisibility(View.VISIBLE);
                noFriendLayout.setVisibility(View.GONE);
                exampleText.setVisibility(View.VISIBLE);

                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                recyclerView.setLayoutManager(mLayoutManager);
                MainMenuFriendAdapter adapter = new MainMenuFriendAdapter(context,provider);
                adapter.setResourceId(R.layout.itemview_main_menu_friend);
                adapter.setList(itemList);
                // Uses the value of isFirst at bind time, so a change only shows after a rebind.
                adapter.setNameVisible(isFirst); //첫번째 페이저 펼침 상태일때 리스트 타이틀 노출 미노출 결정

                int leftMargin = (int) mContext.getResources().getDimension(R.dimen.px_44);
                int rightMargin = (int) mContext.getResources().getDimension(R.dimen.px_44);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.leftMargin = leftMargin;
                layoutParams.rightMargin = rightMargin;
                recyclerView.setLayoutParams(layoutParams);
                recyclerView.setAdapter(adapter);

            }else{ //친구가 없을 경우

                noFriendLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                exampleText.setVisibility(View.VISIBLE);
                 String noFriendFormat = mContext.getResources().getString(R.string.msg_main_noti_no_friend_text);
                 String defaultName = mContext.getResources().getString(R.string.default_name);
                 // For example, with userName "" the default_name string is put into the format
                 // instead.
                 String insertName = 	TextUtils.isEmpty(userName) ? defaultName : userName;
                 noFriendContentText.setText(String.format(noFriendFormat,insertName));

                noFriendContentText.setContentDescription(mContext.getString(R.string.msg_main_friend_list_btn_dst));
                addFriendButton.setContentDescription(mContext.getString(R.string.msg_main_friend_list_btn_dst));

                // The add button, the content area and the example text all send the same event
                // code with no bundle.
                addFriendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        apiController.onBundleEvent("C061986", null);
                    }
                });

                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        apiController.onBundleEvent("C061986", null);
                    }
                });

            }

            exampleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.onBundleEvent("C061986", null);
                }
            });

        }else if(!TextUtils.isEmpty(menuId) && menuId.equals("menu3")){ //menu3 페이저


            recyclerView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            noFriendLayout.setVisibility(View.GONE);
            exampleText.setVisibility(View.VISIBLE);

            String desc = mContext.getString(R.string.msg_main_chat_list_btn_dst);
            exampleText.setContentDescription(desc);

            String exampleContent = mContext.getResources().getString(R.string.msg_main_no_chat_list_content);
            String botName = mContext.getResources().getString(R.string.bot_name);
            String lockString = mContext.getResources().getString(R.string.msg_main_noti_no_chat_text);
            // Becomes true if any loaded channel has at least one unread message, and then shows
            // newIcon.
            boolean isUnread = false;

            ArrayList<ItemInterface> exampleList = new ArrayList<>();
            // Shown only when no channels load, as a single bot row built from string resources.
            exampleList.add(new MainMenuFirendModel(botName,exampleContent,"",""));

            // Loads the first page of up to five channels, starting from 0L. Null entries are
            // skipped below.
            List<GroupChannel> channelList = ChannelDatabase.getInstance().getChannelPage(mContext, 0L, 5);
            ArrayList<ItemInterface> tempList = new ArrayList<>();
            if (channelList != null && channelList.size() > 0) {
                for (final GroupChannel channel : channelList) {
                    if (channel == null) {
                        continue;
                    }

                    if(channel.getUnreadMessageCount() >=1) isUnread = true;
                    GroupModel arrayListItem = new GroupModel(channel);
                    tempList.add(arrayListItem);

                }
            }

            newIcon.setVisibility(isUnread ? View.VISIBLE : View.GONE);
            // For example, three channels give three GroupModel rows, and zero channels give the
            // single example row.
            ArrayList<ItemInterface> list = tempList.size()>0 ? tempList : exampleList;
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(mLayoutManager);
            MainMenuChatAdapter adapter = new MainMenuChatAdapter(context,provider);
            adapter.setResourceId(R.layout.itemview_main_menu_chat);
            adapter.setList(list);
            recyclerView.setAdapter(adapter);

            exampleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apiController.onBundleEvent("C061985", null);
                }
            });
        }

        // isFirst is checked when the click happens, but position is the value captured at bind
        // time.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFirst()){
                    ((HandMainActivity)mContext).movePager();
                    ((HandMainActivity)mContext).scrollMainMenu(position);
                }
            }
        });

        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFirst()){
                    ((HandMainActivity)mContext).movePager();
                    ((HandMainActivity)mContext).scrollMainMenu(position);
                }
            }
        });
    }

    /**
     * Despite its name it only returns the last bound content area, which is null before any bind.
     */
    public FrameLayout setContentLayout()
    {
        return contentLayout;
    }

    public void setIExpandAnimationEndListener(ExpandAnimationEndListener iExpandAnimationEndListener) {
        this.iExpandAnimationEndListener = iExpandAnimationEndListener;
    }
}
