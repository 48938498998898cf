/*
 * Binds rows of a friend-management list in two view types: type 1 shows only a title, and type 3
 * shows a contact row whose look depends on whether the item is a bot, user, group or contact. A
 * type 3 row can slide left by a fixed distance to reveal an exit button. The item's selected flag
 * records that the row is open, so a bind puts a reused view back in the right position. Tapping
 * exit removes the item from the base list after showing a dialog.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import unnamed.AnimationHelper;
import unnamed.AnimatorEndListener;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;
import unnamed.ImageLoader;

@Deprecated
public class ManageFriendListAdapter extends RecyclerViewBaseAdapter {
  /**
   * 54dp to the left, in pixels; used both as the slide animation target and to place an
   * already-open row at once.
   */
  private final int ANIM_DELTA = CommonUtil.dpToPx(mContext, -54.0F); 
  public ManageFriendListAdapter(Context context, ChatScreenContext chatScreenContext) {
    super(context, chatScreenContext);

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // View types other than 1 and 3 get no binding beyond the base class.
    if(mType == 1){
      ItemModel baseItemModel = getAt(position, ItemModel.class);
      TextView tvName = mHolder.get(R.id.tvName);
      tvName.setText(baseItemModel.getContentTitle());
    } else if(mType == 3){
      ItemModel item = getAt(position, ItemModel.class);
      ImageView ivProfile = mHolder.get(R.id.ivProfile);
      TextView tvName = mHolder.get(R.id.tvName);
      TextView tvProfile = mHolder.get(R.id.tvProfileMessage);
      TextView tvMemberCount = mHolder.get(R.id.tvMemberCount);
      RelativeLayout wrapperRoot = mHolder.get(R.id.wrapperRoot);
      LinearLayout wrapperMemberCount = mHolder.get(R.id.wrapperMemberCount);
      TextView tvExit = mHolder.get(R.id.tvExit);
      ImageButton btnDel = mHolder.get(R.id.btnDelete);


      // Member count and profile message start hidden on every bind so a reused view does not keep
      // them from an earlier item; only the user branch shows the message again.
      wrapperMemberCount.setVisibility(View.GONE);
      tvProfile.setVisibility(View.GONE);

      if(item instanceof BotModel){

        BotModel model = (BotModel)item;
        tvName.setText(model.getBotName());
        ivProfile.setImageResource(model.getDefaultResId());

      } else if(item instanceof UserModel){

        UserModel model = (UserModel)item;
        // The stored profile value is parsed into an image reference before loading, with the
        // default profile drawable as fallback.
        String profileImage = UserModel.parseProfileImageFromUserProfileUrl(model.getProfileImage());

        tvProfile.setVisibility(View.VISIBLE);

        tvName.setText(model.getName());
        tvProfile.setText(model.getProfileMessage());

        ImageLoader.loadCircleThumbnailOrAuth(mContext, ivProfile, profileImage, R.drawable.profile_detail);

      } else if(item instanceof GroupModel){

        GroupModel model = (GroupModel) item;
        // Group rows set the member count text while its container stays hidden.
        wrapperMemberCount.setVisibility(View.GONE);

        tvName.setText(model.getName());
        tvMemberCount.setText("" + model.getUserCount());

        // The group cover is drawn from the group channel looked up by the model's channel URL
        // plus the model's channel form, with the default profile drawable as fallback.
        ChannelModel.setCovImage(mContext, sendbirdManager.getGroupChannel(model.getChannelUrl()), ivProfile,
            model.toChannelModel(), R.drawable.profile_detail);

      } else if(item instanceof ContactModel){

        ContactModel model = (ContactModel)item;

        tvName.setText(model.getName());
      }

      tvExit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The item is removed right after show2 is called. notifyItemRangeChanged rebinds the
          // rows after it, so their click handlers capture the shifted positions.
          dialogController.show2();
              mList.remove(position);
              notifyItemRemoved(position);
              notifyItemRangeChanged(position, getItemCount());
        }
      });

      // slide the row to reveal the exit button
      btnDel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Opening disables the delete button so a second tap cannot start another slide, and
          // marks the item so a rebind keeps the row open.
          tvExit.setVisibility(View.VISIBLE);
          item.setSelected(true);
          btnDel.setEnabled(false);
          AnimationHelper.animateFloatPropertyTo(mContext, wrapperRoot, null, ANIM_DELTA);
        }
      });

      mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // A row tap closes the row only if it is open: it slides back to 0, hides exit when the
          // animation ends, then clears the flag and re-enables delete.
          if(item.isSelected()){
            AnimationHelper.animateAltFloatPropertyTo(mContext, wrapperRoot, new AnimatorEndListener() {
              @Override
              public void onAnimationEnd(Animator animation) {
                tvExit.setVisibility(View.GONE);
              }
            }, 0.0F);
            item.setSelected(false);
            btnDel.setEnabled(true);
          }
        }
      });

      // Applies the open or closed state at once, without animation, because a recycled view may
      // still hold another item's offset.
      if(item.isSelected()){
        btnDel.setEnabled(false);
        wrapperRoot.setX(ANIM_DELTA);
        tvExit.setVisibility(View.VISIBLE);
      } else {
        wrapperRoot.setX(0.0F);
        tvExit.setVisibility(View.GONE);
        btnDel.setEnabled(true);
      }

    }

  }
}
