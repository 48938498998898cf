/*
 * Shows a pickable list of friends, groups, contacts and a favorites strip in a RecyclerView, and
 * keeps each row's selected state on its model. onBindViewHolder reads mType and mHolder, which
 * the base adapter's onBindViewHolder sets, and fills one of three row kinds: category headers
 * (1), blank rows (99) or item rows (3). A favorites row holds a nested
 * FriendListHorizintalAdapter. The public selectedItem methods copy one user's selection into
 * matching favorites entries and main-list rows. Category expand and collapse show a cropped
 * snapshot of the list in a bottom image, animate its height, and count expanded categories in
 * iItemShowMode.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChooseFriendFragment;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;

import java.util.List;

import unnamed.ChatScreenContext;
import unnamed.DrawableUtil;
import unnamed.FriendListManager;
import unnamed.ProfileImageLoader;
import unnamed.ViewResizeAnimation;

public class ChooseFriendListAdapter extends RecyclerViewBaseAdapter {
	/**
	 * When true, the click handler deselects the previously clicked item before toggling the new
	 * one.
	 */
	private boolean isSingleMode;
	/**
	 * Last item clicked while single mode was on; only the click handler reads it, to clear that
	 * item's selection.
	 */
	private ItemModel lastSelectItem;
	/**
	 * First visible position of the nested favorites list, saved when its scrolling stops and
	 * restored on the next bind. -1 means nothing has been saved yet.
	 */
	private int favoriteFirstPosition = -1;
	/**
	 * When true, selectedItem matches plain UserModel rows by label instead of by talk id.
	 */
	private boolean isWebViewContactListType = false;

	/**
	 * Kept so that each nested favorites adapter gets the same provider as this adapter.
	 */
	private ChatScreenContext provider;
	
	/**
	 * Pixel height the bottom layout starts from when a category expands. It stays 300 until
	 * setRecyclerViewDrawingCache sets it to the cropped snapshot height plus exceptAddCount.
	 */
	private int iRecyclerViewHight = 300;
	/**
	 * Snapshot taken from the visible ChooseFriendFragment. It is replaced by its cropped copy and
	 * shown in ivBottomBg.
	 */
	private Bitmap mRecyclerViewDrawingCache = null;
	private int iItemShowMode = 0;	// number of currently expanded categories
	
	public ChooseFriendListAdapter(Context context, ChatScreenContext provider){
		super(context, provider);
		this.provider = provider;
	}

	/**
	 * Toggles a category's selection and animates the bottom area. v stays disabled until
	 * showExpandAnimation's delayed runnable enables it again, 50 ms after the animation ends, so
	 * repeated taps cannot start overlapping animations.
	 */
	private void categoryItemClick(final View v, final ItemModel item, final View llBottomBg, final ImageView ivBottomBg, final ImageView ivExpand) {

		v.setEnabled(false);
		initSearchEditText(item);
		item.setSelected(!item.isSelected());
		
		if (item.isSelected()) {
			
			iItemShowMode += 1;
			
			// Posting with a 0 ms delay runs initItemPosition after the current message. The
			// second post, 100 ms later, then takes the snapshot after the list positions have
			// been reset.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					initItemPosition();
				}
			}, 0);
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The snapshot is cropped before setListItemVisible changes the list.
					// llBottomBg then shrinks from that snapshot height to 3 dp, so the image
					// slides away over the rows being revealed.
					setRecyclerViewDrawingCache(ivBottomBg, item.getModelType(), (LinearLayout) llBottomBg);
					setListItemVisible(item.isSelected(), item.getModelType(), iItemShowMode);
					
					// 3 dp converted to pixels for the screen density; at density 2.0 this gives 6
					// px.
					int minBottomViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics());
					llBottomBg.getLayoutParams().height = iRecyclerViewHight;
					showExpandAnimation( llBottomBg, iRecyclerViewHight, minBottomViewHeight, 300, item.isSelected(), item.getModelType(), v, ivExpand, ivBottomBg );
					llBottomBg.setVisibility(View.VISIBLE);
				}
			}, 100);
			
		} else {
			
			iItemShowMode -= 1;
			
			// On collapse the bottom layout grows instead, from 3 dp to the extra height plus
			// ivBottomBg's current height.
			int minBottomViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics());
			
			int commentCount = 0;
			// Only category type 1 gets an extra 71 dp; any other type grows by exactly the image
			// height.
			if( item.getModelType() == 1 ){
				commentCount = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 71, mContext.getResources().getDisplayMetrics());
			}
			
			// While another category is still expanded and recent transfers exist, the extra is
			// quadrupled. At density 2.0 that is 142 px × 4 = 568 px.
			if( iItemShowMode != 0 && item.getModelType() == 1 && FriendListManager.getInstance().getRecentTransferCount() > 0) commentCount *= 4;
			
			showExpandAnimation( llBottomBg, minBottomViewHeight, commentCount + ivBottomBg.getHeight(), 300, item.isSelected(), item.getModelType(), v, ivExpand, ivBottomBg );
			ivBottomBg.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Calls initListItemPosition on each visible ChooseFriendFragment. mContext must be a
	 * CommonActivity, or the cast throws.
	 */
	private void initItemPosition() {
		List<Fragment> fragments = ((CommonActivity) mContext).getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			if (fragment.isVisible()) {
				if (fragment instanceof ChooseFriendFragment) {
					((ChooseFriendFragment) fragment).initListItemPosition();
				}
			}
		}
	}
	
	/**
	 * Does nothing for a null parent; otherwise sets the visibility of each direct child only, not
	 * of deeper views.
	 */
	private void setBottomLayoutVisibility(LinearLayout parent, int visibility) {
		if (parent == null) return;
		
		for (int i = 0; i < parent.getChildCount(); i++) {
			parent.getChildAt(i).setVisibility(visibility);
		}
	}
	
	// shows a cropped snapshot of the list in ivBottomBg
	private void setRecyclerViewDrawingCache( ImageView ivBottomBg, int categoryType, LinearLayout llBottomBg ) {
		// If several ChooseFriendFragments are visible, the last one's snapshot wins. If none is
		// visible, the snapshot from an earlier call is kept.
		List<Fragment> fragments = ( (CommonActivity)mContext ).getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			if (fragment.isVisible()) {
				if (fragment instanceof ChooseFriendFragment) {
					this.mRecyclerViewDrawingCache = ( (ChooseFriendFragment) fragment).getRecyclerViewDrawingCache();
				}
			}
		}

		if( this.mRecyclerViewDrawingCache == null ) return;
		
		// 71 dp per recent transfer. With 3 transfers at density 2.0 this is 142 × 3 = 426 px;
		// with none it stays 0.
		int sendGiftHeight = 0;
		if( FriendListManager.getInstance().getRecentTransferCount() > 0 ){
			int resHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 71, mContext.getResources().getDisplayMetrics());
			sendGiftHeight = ( resHeight * FriendListManager.getInstance().getRecentTransferCount() ) + sendGiftHeight;
		}		
		
		// cutHight is the number of pixels dropped from the top of the snapshot. For type 1 it is
		// 82 dp once two or more categories are expanded; otherwise it is 79 dp or 39 dp,
		// depending on recent transfers, plus sendGiftHeight.
		int cutHight = 0;
		int exceptAddCount = 0;
		if( categoryType == 1 ){
			if( iItemShowMode >= 2 ){
				cutHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 82, mContext.getResources().getDisplayMetrics());				
			}else{
				if( FriendListManager.getInstance().getRecentTransferCount() > 0 ){
					cutHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 79, mContext.getResources().getDisplayMetrics());
				}else{
					cutHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, mContext.getResources().getDisplayMetrics());
				}
				cutHight = cutHight + sendGiftHeight;
			}

			int giftCount = FriendListManager.getInstance().getRecentCount();
			int refreashHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 71, mContext.getResources().getDisplayMetrics());

			// When the recent rows, at 71 dp each, fill at least the snapshot height left after
			// the crop, the snapshot height modulo one row height is trimmed off. At density 2.0 a
			// 1000 px snapshot gives 1000 % 142 = 6 px, and that amount is added back in
			// iRecyclerViewHight.
			if( refreashHight * giftCount >= this.mRecyclerViewDrawingCache.getHeight() - cutHight ){
				if( FriendListManager.getInstance().getRecentTransferCount() != 0 ) exceptAddCount = this.mRecyclerViewDrawingCache.getHeight() % refreashHight;

				// add placeholder rows to the bottom layout once
				if( llBottomBg.getChildCount() == 1 ){
					// Each pass adds a margin view and then a row view, so four pairs are added,
					// tagged marjinView0..3 and adapterView0..3. Afterwards the layout has nine
					// children, so the childCount == 1 check stops a second insertion.
					for(int i = 0; i < 4; i++ ){
						LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						View adapterLayout = inflater.inflate(R.layout.itemview_friend_list_vertical, null, false);
						adapterLayout.setTag("adapterView"+i);

						View marjinLayout = inflater.inflate(R.layout.view_marjin, null, false);
						marjinLayout.setTag("marjinView"+i);

						llBottomBg.addView( marjinLayout );
						llBottomBg.addView( adapterLayout );
					}
				}
			}

			// Bitmap.createBitmap needs cutHight + exceptAddCount to be less than the snapshot
			// height, or it throws IllegalArgumentException.
			this.mRecyclerViewDrawingCache = Bitmap.createBitmap( this.mRecyclerViewDrawingCache, 0, cutHight, this.mRecyclerViewDrawingCache.getWidth(), this.mRecyclerViewDrawingCache.getHeight() - (cutHight + exceptAddCount) );
		}else if( categoryType == 3 ){
			cutHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, mContext.getResources().getDisplayMetrics());
			this.mRecyclerViewDrawingCache = Bitmap.createBitmap( this.mRecyclerViewDrawingCache, 0, cutHight, this.mRecyclerViewDrawingCache.getWidth(), sendGiftHeight );
		}
		
		// For any other category type the snapshot stays uncropped, so this height is the full
		// list height.
		this.iRecyclerViewHight = this.mRecyclerViewDrawingCache.getHeight() + exceptAddCount;
		
		// The image view is sized to the cropped bitmap, so it shows the snapshot at its real
		// pixel height.
		if (mHolder != null && this.mRecyclerViewDrawingCache != null) {
			ivBottomBg.setVisibility(View.VISIBLE);
			ivBottomBg.getLayoutParams().height = this.mRecyclerViewDrawingCache.getHeight();
			ivBottomBg.setImageBitmap(this.mRecyclerViewDrawingCache);
		}
	}
	
	/**
	 * Runs two steps through main-thread handlers. The first resizes targetView from start to end
	 * over duration and flips ivExpand over duration − 100 ms. The second runs 50 ms after
	 * duration and sets the final state whether or not the animation has finished.
	 */
	private void showExpandAnimation( final View targetView, final int start, final int end, final long duration, final boolean isSelected, final int modelType, final View v, final ImageView ivExpand, final ImageView ivBg ) {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				ViewResizeAnimation animation = new ViewResizeAnimation(targetView, start, end, ViewResizeAnimation.TYPE_HEIGHT);
				animation.setDuration(duration);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						ObjectAnimator animator;
						if (isSelected) {
							// Selected means expanded: the arrow turns from 0 to 180 degrees
							// around X, and back again on collapse.
							animator = ObjectAnimator.ofFloat(ivExpand, "rotationX", 0, 180);
							animator.setDuration(duration - 100).start();
						}
						else {
							animator = ObjectAnimator.ofFloat(ivExpand, "rotationX", 180, 0);
							animator.setDuration(duration - 100).start();
						}
					}
					@Override
					public void onAnimationEnd(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				targetView.startAnimation(animation);
			}
		});

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				ObjectAnimator animator;

				if (isSelected) {
					animator = ObjectAnimator.ofFloat(ivExpand, "rotationX", 0, 180);
					// A zero-length animator snaps the arrow to its final angle, in case the timed
					// rotation was cut short.
					animator.setDuration(0).start();
					// After expanding, the bottom layout goes back to 3 dp and the snapshot image
					// is hidden, leaving the real rows visible.
					targetView.setVisibility(View.GONE);

					targetView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics());

					targetView.setVisibility(View.VISIBLE);
					
					ivBg.setVisibility(View.GONE);
					
				} else {
					animator = ObjectAnimator.ofFloat(ivExpand, "rotationX", 180, 0);
					animator.setDuration(0).start();
					targetView.setVisibility(View.GONE);

					// On collapse the list rows are hidden only now, once the grown bottom layout
					// covers their area.
					setListItemVisible( isSelected, modelType, iItemShowMode );
				}
				// Enables the view that categoryItemClick disabled, so the category can be tapped
				// again.
				if (!v.isEnabled()) {
					v.setEnabled(true);
				}
			}
		}, 50 + duration); // 애니메이션 종료시점 +50
	}

	/**
	 * Asks each visible ChooseFriendFragment to reset its search box; the model argument is not
	 * read.
	 */
	protected void initSearchEditText(ItemModel model) {
		List<Fragment> fragments = ((CommonActivity) mContext).getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			if (fragment.isVisible()) {
				if (fragment instanceof ChooseFriendFragment) {
					((ChooseFriendFragment) fragment).initSearchEditText();
				}
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		// Category header: the title is set, but the l_category layout is always hidden.
		if (mType == 1) {
			ItemModel category = getAt(position, ItemModel.class);

			TextView tvName = mHolder.get(R.id.tvName);
			RelativeLayout lCategory = mHolder.get(R.id.l_category);

			tvName.setText(category.getContentTitle());
			lCategory.setVisibility(View.GONE);
		} else if (mType == 99) {
			// nothing to bind for this type
		} else if (mType == 3) {
			final ItemModel item = getAt(position, ItemModel.class);

			ImageView profile = mHolder.get(R.id.ivProfile);
			ImageView ivArrow = mHolder.get(R.id.ivArrow);
			ivArrow.setSelected(item.isSelected());
			ImageView ivProfileSelect = mHolder.get(R.id.ivProfileSelect);
			TextView tvName = mHolder.get(R.id.tvName);
			TextView tvInfo = mHolder.get(R.id.tvInfo);
			TextView tvProfileMessage = mHolder.get(R.id.tvProfileMessage);
			TextView tvMemberCount = mHolder.get(R.id.tvMemberCount);
			TextView tvPlusFriendCount = mHolder.get(R.id.tvPlusFriendCount);
			LinearLayout wrapperMemberCount = mHolder.get(R.id.wrapperMemberCount);
			RecyclerView recyclerView = mHolder.get(R.id.recyclerView);
			RelativeLayout l_verticalLayout = mHolder.get(R.id.verticalLayout);

			// Holders are recycled, so every optional view is hidden first. Otherwise views shown
			// for the previously bound item would stay visible.
			ivArrow.setVisibility(View.GONE);
			tvPlusFriendCount.setVisibility(View.GONE);
			wrapperMemberCount.setVisibility(View.GONE);
			tvProfileMessage.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
			l_verticalLayout.setVisibility(View.GONE);
			tvInfo.setVisibility(View.GONE);
			ivProfileSelect.setVisibility(View.GONE);

			// A new layout manager and nested adapter are created on every bind of an item row.
			// They receive data only for a FavoriteHolderModel.
			recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
			final FriendListHorizintalAdapter adapter = new FriendListHorizintalAdapter(mContext, provider, true);
			adapter.setResourceId(R.layout.itemview_friend_list_favorite);
			recyclerView.setAdapter(adapter);

			// Clears any earlier image and shows the placeholder before the type-specific loading
			// below replaces it.
			profile.setImageResource(0);
			profile.setBackgroundResource(0);
			ProfileImageLoader.loadCircleThumbnailOrAuth(mContext, profile, "", R.drawable.profile_detail);

			if (item instanceof UserModel) {
				final UserModel user = (UserModel) item;

				l_verticalLayout.setVisibility(View.VISIBLE);

				// Users of model type 1 or 3 show a selection mark instead of the arrow; the mark
				// is visible only while the user is selected.
				if (user.getModelType() != 1 && user.getModelType() != 3) ivArrow.setVisibility(View.VISIBLE);
				else if (item.isSelected())
					ivProfileSelect.setVisibility(View.VISIBLE);
				else ivProfileSelect.setVisibility(View.GONE);
				
				String label = user.getName();
				// getWidth and getHeight2 serve as the start and end of the highlighted part of
				// the name. For "Kim Minsu" with 4 and 9, only "Minsu" takes the color_ff0000
				// color. setSpan throws if the range falls outside the name or ends before it
				// starts.
				if (user.getWidth() > 0 || user.getHeight2() > 0) {
					SpannableStringBuilder builder = new SpannableStringBuilder(label);
					ForegroundColorSpan span = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
					builder.setSpan(span, user.getWidth(), user.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvName.setText(builder);
				} else {
					tvName.setText(label);
				}

				String strInfo = "";
				// Model type 3 with remittance type "3" shows the account name and masked account
				// number; other type 1 and 3 users show their label.
				if (user.getModelType() == 1 || user.getModelType() == 3) {
					if(user.getModelType() == 3){
						if(!TextUtils.isEmpty(user.getRemittanceType()) && user.getRemittanceType().equals("3")){
							strInfo = user.getAccountName() + " " + user.getAccountNumberMasking();
						}else{
							strInfo = user.getLabel();
						}
					}else{
						strInfo = user.getLabel();
					}
					tvInfo.setText(strInfo);
					tvInfo.setVisibility(View.VISIBLE);
				}

				// Accessibility text is built from the label, with a selected suffix appended only
				// while the item is selected.
				if( item.isSelected() ) mHolder.getTopView().setContentDescription("리브똑똑 친구 버튼 "+label+"선택됨");
				else mHolder.getTopView().setContentDescription("리브똑똑 친구 버튼 "+label);

				// For remittance type "3" the profile value goes to DrawableUtil.applyDrawableSpec
				// as a drawable spec; otherwise it is parsed as a profile URL and loaded as a
				// round thumbnail.
				if(user.getModelType() == 3 && !TextUtils.isEmpty(user.getRemittanceType()) && user.getRemittanceType().equals("3")){
					String profileId = user.getProfileImage();
					DrawableUtil.applyDrawableSpec(mContext, profile, profileId);
				}
				else{
					ProfileImageLoader.loadCircleThumbnailOrAuth(mContext, profile, UserModel.parseProfileImageFromUserProfileUrl(user.getProfileImage()), R.drawable.profile_detail);
				}
			} else if (item instanceof GroupModel) {
				GroupModel group = (GroupModel) item;

				l_verticalLayout.setVisibility(View.VISIBLE);
				ivArrow.setVisibility(View.VISIBLE);
				wrapperMemberCount.setVisibility(View.GONE);

				String label = group.getName();
				if (group.getWidth() > 0 || group.getHeight2() > 0) {
					SpannableStringBuilder builder = new SpannableStringBuilder(label);
					ForegroundColorSpan span1 = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
					builder.setSpan(span1, group.getWidth(), group.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvName.setText(builder);
				} else {
					tvName.setText(label);
				}

				if( item.isSelected() ) mHolder.getTopView().setContentDescription("리브똑똑 친구 버튼 "+label+"선택됨");
				else mHolder.getTopView().setContentDescription("리브똑똑 친구 버튼 "+label);

				// The member count text is filled, but its wrapper stays hidden for groups.
				tvMemberCount.setText("" + group.getUserCount());

				ChannelModel.setCovImage(mContext, group.getOrUnBoxingChannel(), profile, group.toChannelModel(), R.drawable.profile_detail);
			} else if (item instanceof ContactModel) {
				ContactModel inviteTalk = (ContactModel) item;

				l_verticalLayout.setVisibility(View.VISIBLE);
				ivArrow.setVisibility(View.VISIBLE);

				String label = inviteTalk.getName();

				if (inviteTalk.getWidth() > 0 || inviteTalk.getHeight2() > 0) {
					SpannableStringBuilder builder = new SpannableStringBuilder(label);
					ForegroundColorSpan span1 = new ForegroundColorSpan(tvName.getResources().getColor(R.color.color_ff0000));
					builder.setSpan(span1, inviteTalk.getWidth(), inviteTalk.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvName.setText(builder);
				} else {
					tvName.setText(label);
				}

				// Contact rows get no selected suffix in their accessibility text.
				mHolder.getTopView().setContentDescription("주소록 버튼 " + label);

				ProfileImageLoader.loadCircleThumbnailOrAuth(mContext, profile, "", R.drawable.profile_detail);
			}  else if (item instanceof FavoriteHolderModel) {
				recyclerView.setVisibility(View.VISIBLE);
				adapter.setItemSelectedListener(mItemSelectedListener);
				adapter.setList(((FavoriteHolderModel)item).dataSource);
				// Only a saved position above 0 is restored, since a fresh list already starts at
				// position 0.
				if (favoriteFirstPosition > 0) {
					recyclerView.scrollToPosition(favoriteFirstPosition);

				}
			}


			mHolder.getTopView().setSelected(item.isSelected());

			// Captures the item and position from this bind. Toggling flips the model's own flag,
			// and the listener is told the position bound at that time.
			mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isSingleMode) {
						// The equals check keeps a second click on the same item from clearing it
						// and then toggling it back on, so a second click deselects it.
						if (lastSelectItem != null && !lastSelectItem.equals(item)) lastSelectItem.setSelected(false);
						lastSelectItem = item;
					}
					item.setSelected(!item.isSelected());
					if (mItemSelectedListener != null) {
						mItemSelectedListener.onSelected(item, position);
					}
				}
			});

			// Without clearing, each rebind of a recycled row would add one more scroll listener.
			recyclerView.clearOnScrollListeners();
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						int pos = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

						// Scroll positions are saved only for the favorites row; other rows'
						// nested lists are never shown.
						if (item instanceof FavoriteHolderModel) {
							favoriteFirstPosition = pos;

						}
					}
				}
			});
		}
	}

	/**
	 * Applies to users whose model type is neither 1 nor 3. In every favorites row, the entry with
	 * the same talk id takes the model's selection and all other user entries are cleared.
	 * Main-list rows are left unchanged, and the whole list is then refreshed.
	 */
	public void selectedContactItemOnlyOne(ItemInterface contact) {
		if (contact instanceof UserModel) {
			UserModel model = (UserModel) contact;
			if (model.getModelType() != 1 && model.getModelType() != 3) {
				String phoneNumber = model.getTalkId();

				int size = getItemCount();

				for (int i = 0 ; i < size ; i++) {
					ItemInterface item = getAt(i);
					if (item instanceof FavoriteHolderModel ) {
						FavoriteHolderModel boxModel = (FavoriteHolderModel) item;
						for (FavoriteModel fModel : boxModel.dataSource) {
							if (fModel.getDataModel() instanceof UserModel) {
								if (TextUtils.equals(((UserModel)fModel.getDataModel()).getTalkId(), phoneNumber)) {
									fModel.setSelected(model.isSelected());
								} else {
									fModel.setSelected(false);
								}
							}
						}
					}
				}

				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Copies the model's selection to matching entries without clearing any others, and refreshes
	 * only changed positions. In a favorites row only the first matching entry changes; a row with
	 * no match is not refreshed.
	 */
	public void selectedItem(ItemInterface contact) {
		if (contact instanceof UserModel) {
			UserModel model = (UserModel) contact;
			String phoneNumber = model.getTalkId();

			int size = getItemCount();

			for (int i = 0 ; i < size ; i++) {
				ItemInterface item = getAt(i);
				if (item instanceof FavoriteHolderModel ) {
					FavoriteHolderModel boxModel = (FavoriteHolderModel) item;
					boolean found = false;
					for (FavoriteModel fModel : boxModel.dataSource) {
						if (fModel.getDataModel() instanceof UserModel &&
								TextUtils.equals(((UserModel)fModel.getDataModel()).getTalkId(), phoneNumber)) {
							fModel.setSelected(model.isSelected());
							found = true;
							break;
						}
					}
					if (!found) {
						continue;
					}
				} else if (item instanceof UserModel) {
					// In web-view contact mode, rows match by label, so every row sharing the
					// label follows the model.
					if (isWebViewContactListType) {
						UserModel favorite = (UserModel)item;
						if (TextUtils.equals(favorite.getLabel(), model.getLabel())) {
							favorite.setSelected(model.isSelected());
						} else {
							continue;
						}
					} else {
						UserModel favorite = (UserModel)item;
						if (TextUtils.equals(favorite.getTalkId(), phoneNumber)) {
							favorite.setSelected(model.isSelected());
						} else {
							continue;
						}
					}
				} else {
					continue;
				}

				notifyItemChanged(i);
			}
		}
	}

	/**
	 * Like selectedContactItemOnlyOne, but plain UserModel rows are also matched by talk id, and
	 * every other row is deselected. The result is at most one selected talk id across the list.
	 */
	public void selectedItemOnlyOne(ItemInterface item) {
		if (item instanceof UserModel) {
			UserModel model = (UserModel) item;
			if (model.getModelType() != 1 && model.getModelType() != 3) {
				String phoneNumber = model.getTalkId();

				int size = getItemCount();

				for (int i = 0 ; i < size ; i++) {
					ItemInterface target = getAt(i);
					if (target instanceof FavoriteHolderModel ) {
						FavoriteHolderModel boxModel = (FavoriteHolderModel) target;
						for (FavoriteModel fModel : boxModel.dataSource) {
							if (fModel.getDataModel() instanceof UserModel) {
								if (TextUtils.equals(((UserModel)fModel.getDataModel()).getTalkId(), phoneNumber)) {
									fModel.setSelected(model.isSelected());
								} else {
									fModel.setSelected(false);
								}
							}
						}
					} else if (target instanceof UserModel) {
						UserModel favorite = (UserModel)target;
						if (TextUtils.equals(favorite.getTalkId(), phoneNumber)) {
							favorite.setSelected(model.isSelected());
						} else {
							favorite.setSelected(false);
						}
					}
				}

				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Single mode only changes how later clicks treat lastSelectItem; current selections are left
	 * as they are.
	 */
	public void setSingleMode(boolean singleMode) {
		this.isSingleMode = singleMode;
	}

	/**
	 * Only selectedItem reads this flag, when matching plain UserModel rows.
	 */
	public void setWebViewContactListType(boolean webViewContactListType) {
		this.isWebViewContactListType = webViewContactListType;
	}
}
