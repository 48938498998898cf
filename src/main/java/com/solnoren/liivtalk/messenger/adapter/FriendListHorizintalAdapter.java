/*
 * Binds the rows of a horizontal friend and favorites list in a RecyclerView, filling each row's
 * name, image and accessibility text for bot, plus-friend and favorite items. A favorite wraps a
 * FriendModel, and its concrete type (group, user, bot or organization user) decides how the name,
 * image and long press behave. Flags set before binding steer taps: isChoose turns taps into
 * selection toggles reported to the item-selected listener, and isMinusVisible puts favorites in
 * edit mode, where the minus icon moves the content layout by ANIM_DELTA to expose an unset
 * button. Confirming an unset updates ChannelDatabase through likeDbManager and then calls the
 * refresh listener.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.PlusFriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.GroupChannel;

import java.util.Random;

import unnamed.AnimationEndListener;
import unnamed.AnimationHelper;
import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.ImageLoader;
import unnamed.ItemChangeCallback;
import unnamed.Refreshable;

public class FriendListHorizintalAdapter extends RecyclerViewBaseAdapter {

	/**
	 * Tag for the debug log written when a favorite row opens a profile.
	 */
	private final String TAG = FriendListHorizintalAdapter.class.getSimpleName();
	private boolean isChoose = false;
	private boolean isCompany = false;
	private boolean isMinusVisible = false;       // 즐겨 찾기 편집 모드
	/**
	 * Scratch value for the top view's content description. Every path that reads it writes it
	 * earlier in the same bind, so a value left from another position is never shown.
	 */
	private String description;

	private IItemSelectedListener iItemSelectedListener;
	private ItemChangeCallback mILongClickListener;
	/**
	 * The negative of the px_146 dimension, truncated to int. For example, 146.0 px gives -146.
	 * Edit mode shifts the content layout by this offset.
	 */
	private final int ANIM_DELTA;
	/**
	 * Called after likeDbManager has changed the database so the owner can reload the list.
	 */
	private Refreshable iFriendFavoriteLikeUnsetListener;

	/**
	 * isChoose is fixed here for the adapter's life, while the other flags come from setters.
	 */
	public FriendListHorizintalAdapter(Context context, ChatScreenContext provider, boolean isChoose) {
		super(context, provider);
		this.isChoose = isChoose;
		float moveX = context.getResources().getDimension(R.dimen.px_146);
		ANIM_DELTA = (int) -moveX;
	}

	/**
	 * 친구 즐겨 찾기 작업 해제를 위한 콜백 리스너 (DB 새로고침)
	 */
	public void setiFriendFavoriteLikeUnsetListener(Refreshable iFriendFavoriteLikeUnsetListener) {
		this.iFriendFavoriteLikeUnsetListener = iFriendFavoriteLikeUnsetListener;
	}

	/**
	 * Only takes effect on the next bind, because the adapter does not notify itself here.
	 */
	public void setMinusVisible(boolean minusIcon) {
		isMinusVisible = minusIcon;
	}

	/**
	 * Receives the position and the group, user or organization-user model on a long press. User
	 * and organization rows skip the call when the entry is the signed-in user's own talk id.
	 */
	public void setLongClickListener(ItemChangeCallback onLongClickListener) {
		this.mILongClickListener = onLongClickListener;
	}

	public boolean isMinusVisible() {
		return isMinusVisible;
	}

	public void setItemSelectedListener(IItemSelectedListener iItemSelectedListener) {
		this.iItemSelectedListener = iItemSelectedListener;
	}

	/**
	 * Affects only bots: company mode uses the local default drawable and hides the random profile
	 * message.
	 */
	public void setCompany(boolean company) {
		isCompany = company;
	}

	/**
	 * onBindViewHolder()
	 * 목록 설정
	 *
	 * @param holder   뷰 홀더
	 * @param position 목록 순서
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Runs before any lookup below, because every view is fetched through mHolder.
		super.onBindViewHolder(holder, position);
		// Read as the base type first. The instanceof chain below then picks the concrete model
		// for the row.
		final ItemModel item = getAt(position, ItemModel.class);
		// 실제 표시될 내용 부분 (이름, 상태메세지 등) 을 감싸는 영역
		final RelativeLayout verticalLayout = (RelativeLayout) mHolder.get(R.id.verticalLayout);
		final ImageView profileImage = (ImageView) mHolder.get(R.id.ivProfile);
		final TextView profileMessage = (TextView) mHolder.get(R.id.tvProfileMessage);
		final TextView nameView = (TextView) mHolder.get(R.id.tvName);
		final ImageView arrowView = (ImageView) mHolder.get(R.id.ivArrow);
		final TextView groupCountView = (TextView) mHolder.get(R.id.tvImgGroupCount);
		final TextView companyPositionView = (TextView) mHolder.get(R.id.tvCompanyPosition);
		final ImageView privacy = (ImageView) mHolder.get(R.id.ivPrivacy);
		final LinearLayout favoriteResetLayout = (LinearLayout) mHolder.get(R.id.layoutFavoriteReset);
		final ImageView minusView = (ImageView) mHolder.get(R.id.ivMinus);

		// 아래 몇 가지 값은 표시하지 않는다.
		arrowView.setVisibility(View.GONE);
		groupCountView.setVisibility(View.GONE);
		companyPositionView.setVisibility(View.GONE);
		privacy.setVisibility(View.GONE);
		profileMessage.setVisibility(View.GONE);

		if (item instanceof BotModel) {
			final BotModel botModel = getAt(position, BotModel.class);
			String name = botModel.getBotName();
			// Width and height2 are used as the start and end offsets of a red highlight. When
			// both are <= 0, plain text is shown; otherwise, with "Alice", 2 and 4, the letters
			// "ic" are colored. The offsets must lie within the name with start <= end, or setSpan
			// throws.
			if (botModel.getWidth() <= 0 && botModel.getHeight2() <= 0) {
				nameView.setText(name);
			} else {
				SpannableStringBuilder build = new SpannableStringBuilder(name);
				int color = nameView.getResources().getColor(R.color.color_ff0000);
				build.setSpan(new ForegroundColorSpan(color), botModel.getWidth(), botModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				nameView.setText(build);
			}

			// Company mode sets the resource directly. Otherwise the image goes through
			// ImageLoader with that resource as the fallback.
			if (isCompany) {
				profileImage.setImageResource(botModel.getDefaultResId());
			} else {

				ImageLoader.loadBitmapWithError(mContext, profileImage, "", botModel.getDefaultResId());
			}

			// For bots and plus-friends the arrow marks only a selected item in choose mode.
			arrowView.setVisibility(item.isSelected() && isChoose ? View.VISIBLE : View.GONE);
			description = mContext.getString(R.string.chat_list_bot_dst);
			// 이름 감싸는 영역의 content description 설정
			mHolder.getTopView().setContentDescription(description);
			// In choose mode a tap flips the selection, reports the new state and rebinds this
			// row. Otherwise it sends event C049442 with the bot's profile request.
			mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isChoose) {
						item.setSelected(!item.isSelected());

						if (iItemSelectedListener != null) {
							iItemSelectedListener.onSelected(item, position);
						}
						notifyItemChanged(position);
					} else {
						apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData(getAt(position, BotModel.class)));
					}
				}
			});
			// Cleared because a recycled holder may still carry a favorite row's long-press
			// handler.
			mHolder.getTopView().setOnLongClickListener(null);
		} else if (item instanceof PlusFriendModel) {
			final PlusFriendModel plusFriendModel = getAt(position, PlusFriendModel.class);
			String name = plusFriendModel.getName();
			if (plusFriendModel.getWidth() <= 0 && plusFriendModel.getHeight2() <= 0) {
				nameView.setText(name);
			} else {
				SpannableStringBuilder build = new SpannableStringBuilder(name);
				int color = nameView.getResources().getColor(R.color.color_ff0000);
				build.setSpan(new ForegroundColorSpan(color), plusFriendModel.getWidth(), plusFriendModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				nameView.setText(build);
			}

			arrowView.setVisibility(item.isSelected() && isChoose ? View.VISIBLE : View.GONE);


			// Spoken text changes with the selection only in choose mode.
			mHolder.getTopView().setContentDescription(item.isSelected() && isChoose ? "즐겨찾기 버튼" + name + "선택 됨" : "즐겨찾기 버튼" + name);

			ImageLoader.loadCircleThumbnailOrAuth(mContext, profileImage, plusFriendModel.getProfileImage(), R.drawable.profile_detail);

			mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isChoose) {
						item.setSelected(!item.isSelected());

						if (iItemSelectedListener != null) {
							iItemSelectedListener.onSelected(item, position);
						}
						notifyItemChanged(position);
					} else {
						apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData(getAt(position, PlusFriendModel.class)));
					}
				}
			});
			mHolder.getTopView().setOnLongClickListener(null);
		} else if (item instanceof FavoriteModel) {
			// The wrapped FriendModel decides the rest of this branch, and the click and unset
			// handlers below capture it.
			final FriendModel dataModel = getAt(position, FavoriteModel.class).getDataModel();

			// Unlike bot and plus-friend rows, favorites show the arrow whenever isChoose is set,
			// selected or not.
			arrowView.setVisibility(isChoose ? View.VISIBLE : View.GONE);
			if (TextUtils.isEmpty(dataModel.getName()) && position == 0) {
				mHolder.getTopView().setContentDescription("즐겨찾기 버튼 똑똑이");
			} else {
				mHolder.getTopView().setContentDescription(item.isSelected() && isChoose ? "즐겨찾기 버튼 " + dataModel.getName() + " 선택됨" : "즐겨찾기 버튼" + dataModel.getName());
			}
			verticalLayout.setVisibility(View.VISIBLE);

			// 해제 확인 문구와 접근성 설명에 쓰이는 이름 (봇은 비어 있음)
			String name = "";

			if (dataModel instanceof GroupModel) {
				final GroupModel groupModel = (GroupModel) dataModel;
				ChannelModel model = groupModel.toChannelModel();

				name = model.getTitle();
				if (model.getWidth() <= 0 && model.getHeight2() <= 0) {
					nameView.setText(name);
				} else {
					SpannableStringBuilder build = new SpannableStringBuilder(name);
					int color = nameView.getResources().getColor(R.color.color_ff0000);
					build.setSpan(new ForegroundColorSpan(color), model.getWidth(), model.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					nameView.setText(build);
				}

				// The badge appears only above one member, and counts from 100 up are capped. For
				// example, 150 shows "99+", 42 shows "42", and 1 hides the badge.
				groupCountView.setVisibility(model.getMemberCount() > 1 ? View.VISIBLE : View.GONE);
				groupCountView.setText(model.getMemberCount() >= 100 ? "99+" : String.valueOf(model.getMemberCount()));

				if (ChannelModel.isPrivacyChannel(model.getGroupChannel())) {
					privacy.setVisibility(View.VISIBLE);
				} else {
					privacy.setVisibility(View.GONE);
				}

				// Cover image is drawn from the group's channel plus the converted model, with
				// profile_detail as the default.
				ChannelModel.setCovImage(mContext, groupModel.getOrUnBoxingChannel(), profileImage, model, R.drawable.profile_detail);

				minusView.setVisibility(isMinusVisible ? View.VISIBLE : View.GONE);
				arrowView.setVisibility(isChoose ? View.VISIBLE : View.GONE);

				description = name + mContext.getString(R.string.chat_list_favorite_dst);
				mHolder.getTopView().setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						if (mILongClickListener != null && groupModel != null) {
							mILongClickListener.onItemChanged(position, groupModel);
						}
						// Returns false, so the long press is not marked as consumed.
						return false;
					}
				});
			} else if (dataModel instanceof UserModel) {

				final UserModel model = (UserModel) dataModel;

				// Status text shows only outside choose mode and only when non-empty.
				if (!TextUtils.isEmpty(model.getProfileMessage()) && !isChoose) {
					profileMessage.setVisibility(View.VISIBLE);
					profileMessage.setText(model.getProfileMessage());
				} else {
					profileMessage.setVisibility(View.GONE);
				}

				// Each space becomes a no-break space so the name does not wrap between words. The
				// swap is one character for one, so the highlight offsets still line up.
				name = model.getName().replace(" ", "\u00A0");
				if (model.getWidth() <= 0 && model.getHeight2() <= 0) {
					nameView.setText(name);
				} else {
					SpannableStringBuilder build = new SpannableStringBuilder(name);
					int color = nameView.getResources().getColor(R.color.color_ff0000);
					build.setSpan(new ForegroundColorSpan(color), model.getWidth(), model.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					nameView.setText(build);
				}

				ImageLoader.loadCircleThumbnailOrAuth(mContext, profileImage, model.getProfileImage(), R.drawable.profile_detail);

				minusView.setVisibility(isMinusVisible ? View.VISIBLE : View.GONE);
				arrowView.setVisibility(isChoose ? View.VISIBLE : View.GONE);

				description = name + mContext.getString(R.string.chat_list_favorite_dst);
				mHolder.getTopView().setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// No long-press callback for the signed-in user's own entry.
						if (mILongClickListener != null && !TextUtils.equals(model.getTalkId(), userManager.getMyTalkId())) {
							mILongClickListener.onItemChanged(position, model);
						}
						return false;
					}
				});
			} else if (dataModel instanceof BotModel) {
				final BotModel botModel = (BotModel) dataModel;
				String botName = botModel.getBotName();
				if (botModel.getWidth() <= 0 && botModel.getHeight2() <= 0) {
					nameView.setText(botName);
				} else {
					SpannableStringBuilder build = new SpannableStringBuilder(botName);
					int color = nameView.getResources().getColor(R.color.color_ff0000);
					build.setSpan(new ForegroundColorSpan(color), botModel.getWidth(), botModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					nameView.setText(build);
				}

				if (isCompany) {
					profileImage.setImageResource(botModel.getDefaultResId());
					profileMessage.setVisibility(View.GONE);
				} else {

					ImageLoader.loadBitmapWithError(mContext, profileImage, "", botModel.getDefaultResId());

					// In personal mode the bot shows a line from the toptext array. A new pick
					// happens on every bind, so the text can change whenever the row is rebound.
					String[] topTexts = mContext.getResources().getStringArray(R.array.toptext);
					if (topTexts.length > 0) {
						profileMessage.setVisibility(View.VISIBLE);
						profileMessage.setSelected(true);
						// Picks a random index when there is more than one entry, else 0. With 3
						// entries the index is 0, 1 or 2.
						profileMessage.setText(topTexts[topTexts.length > 1 ? new Random().nextInt(topTexts.length) : 0]);
					}
				}

				arrowView.setVisibility(isChoose ? View.VISIBLE : View.GONE);
				description = botName + mContext.getString(R.string.chat_list_favorite_dst);
				// Bots offer no long press, and name stays empty for them.
				mHolder.getTopView().setOnLongClickListener(null);
			} else if (dataModel instanceof OrganizationUserModel) {
				final OrganizationUserModel model = (OrganizationUserModel) dataModel;
				name = model.getName();
				if (model.getWidth() <= 0 && model.getHeight2() <= 0) {
					nameView.setText(name);
				} else {
					SpannableStringBuilder build = new SpannableStringBuilder(name);
					int color = nameView.getResources().getColor(R.color.color_ff0000);
					build.setSpan(new ForegroundColorSpan(color), model.getWidth(), model.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					nameView.setText(build);
				}

				// Image is cleared first so a recycled row does not keep another person's picture
				// while the cover is set.
				profileImage.setImageResource(0);
				ChannelModel.setCovImage(mContext, name, profileImage, model.getTalkID());

				minusView.setVisibility(isMinusVisible ? View.VISIBLE : View.GONE);
				arrowView.setVisibility(isChoose ? View.VISIBLE : View.GONE);

				mHolder.getTopView().setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						if (mILongClickListener != null && !TextUtils.equals(model.getTalkID(), userManager.getMyTalkId())) {
							mILongClickListener.onItemChanged(position, model);
						}
						return false;
					}
				});
			}

			item.isSelected();
			// Top view's selected state mirrors the item on every bind.
			mHolder.getTopView().setSelected(item.isSelected());

			mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Edit mode and non-bot, tapping an open row animates it back to 0, deselects
					// it and announces the row when the animation ends; tapping a closed row only
					// rebinds it. Outside choose mode, or for a bot in edit mode without choose,
					// the tap opens a profile and returns without rebinding. Otherwise the
					// selection is toggled and reported.
					boolean isBot = dataModel instanceof BotModel ? true : false;
					if (isMinusVisible && !isBot) {
						if (item.isSelected()) {
							AnimationHelper.animateAltFloatPropertyTo(mContext, verticalLayout, new AnimationEndListener() {
								@Override
								public void onAnimationEnd(Animator animation) {
									((CommonActivity) mContext).performSendAccessibilityEvent(mHolder.getTopView());
								}
							}, 0f);
							item.setSelected(false);
						}
					} else if (!isChoose) {
						DebugLog.logDebugTagged(TAG, "item click - friendModel : " + dataModel.getName());
						if (dataModel instanceof OrganizationUserModel) {
							OrganizationUserModel oum = (OrganizationUserModel) dataModel;
							// Organization users use event C049443 and also pass their
							// organization's name.
							apiController.onBundleEvent("C049443", ProfileFragment.makeRequestData(oum, oum.getOrganization().getName()));
						} else {
							apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData(dataModel));
						}
						return;
					} else {
						item.setSelected(!item.isSelected());

						if (iItemSelectedListener != null) {
							iItemSelectedListener.onSelected(item, position);
						}
					}


					// Rebinding reapplies the offset, descriptions and selected state that depend
					// on item.isSelected().
					notifyItemChanged(position);
				}

			});

			// 편집일가 경우 visible 처리 한다.
			favoriteResetLayout.setVisibility(isMinusVisible ? View.VISIBLE : View.GONE);
			// Final copy for the listeners below. It is empty for bots.
			final String finalMsgName = name;

			/**
			 * 즐겨찾기 - '해제' 버튼
			 */
			View.OnClickListener onClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Confirmation text is the profile_like_cancel_content format filled with the
					// row's name.
					String msg = String.format(mContext.getResources().getString(R.string.profile_like_cancel_content), finalMsgName);
					String no = mContext.getResources().getString(R.string.cancel);
					String yes = mContext.getResources().getString(R.string.confirm);

					// Cancel only dismisses. Confirm runs likeDbManager on the wrapped model and
					// then dismisses.
					dialogController.showDialog(msg, no, yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							likeDbManager(dataModel);
							dialog.dismiss();
						}
					});
				}
			};
			// Listener is re-set on every bind, so the button always acts on this position's
			// model.
			final ImageButton tvFavoriteReset = (ImageButton) mHolder.get(R.id.tvFavoriteReset);
			tvFavoriteReset.setOnClickListener(onClickListener);

			//편집 모드 일 경우 - 편집모드
			if (isMinusVisible) {
				// A selected row in edit mode is placed at ANIM_DELTA at once, without animation,
				// so a rebind keeps it open. The reset button then becomes reachable by
				// accessibility, and an accessibility event is sent on each such bind.
				if (item.isSelected()) {
					tvFavoriteReset.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

					AnimationHelper.setFloatPropertyImmediately(verticalLayout, null, ANIM_DELTA);
					tvFavoriteReset.setVisibility(View.VISIBLE);
					tvFavoriteReset.setContentDescription(name + mContext.getResources().getString(R.string.chat_list_favorite_reset_dst));

					((CommonActivity) mContext).performSendAccessibilityEvent(mHolder.getTopView());
					description = name + "편집 취소 버튼";
				} else {
					tvFavoriteReset.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

					AnimationHelper.resetPropertyImmediately(verticalLayout, null);
					tvFavoriteReset.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
					description = name;
				}
				// Bots get a fixed profile label in edit mode, whatever the selection.
				if (dataModel instanceof BotModel) {
					description = "똑똑이 프로필 보기 버튼";
				}
			} else {//편집모드 종료
				tvFavoriteReset.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

				// Outside edit mode the offset is cleared so a recycled row never stays shifted.
				AnimationHelper.resetPropertyImmediately(verticalLayout, null);
				if (!(dataModel instanceof BotModel)) {
					description = name + "즐겨찾기 친구 버튼";
				} else {
					description = "똑똑이 프로필 보기 버튼";
				}
			}

			// 이름 감싸는 영역의 content description 설정
			mHolder.getTopView().setContentDescription(description);

			final RelativeLayout layoutForMinus = verticalLayout;
			minusView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The minus icon only opens a closed row: it marks the row selected, animates
					// to ANIM_DELTA and rebinds. The rebind then pins the offset through the
					// edit-mode branch above.
					if (!item.isSelected()) {
						item.setSelected(true);

						AnimationHelper.animateFloatPropertyTo(mContext, layoutForMinus, null, ANIM_DELTA);

						tvFavoriteReset.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
						tvFavoriteReset.setContentDescription(finalMsgName + mContext.getResources().getString(R.string.chat_list_favorite_reset_dst));
						notifyItemChanged(position);
					}
				}
			});
		}
	}

	/**
	 * Acts by model type: a user with a non-empty talk id has setChannelHidden called with its
	 * member id and false, and a group's channel is deleted from ChannelDatabase. Whichever branch
	 * runs, the refresh listener is then called if one is set.
	 */
	private void likeDbManager(final FriendModel model) {
		if (model instanceof UserModel) {
			final UserModel userModel = (UserModel) model;
			if (!TextUtils.isEmpty(userModel.getTalkId())) {
				ChannelDatabase.getInstance().setChannelHidden(mContext, userModel.getMberID(), false);
			}
		} else if (model instanceof GroupModel) {
			final GroupChannel groupChannel = ((GroupModel) model).getOrUnBoxingChannel();
			ChannelDatabase.getInstance().deleteChannel(mContext, groupChannel);
		} else if (model instanceof OrganizationUserModel) {
			OrganizationUserModel oum = (OrganizationUserModel) model;

			if (!TextUtils.isEmpty(oum.getTalkID())) {
			}
		}

		if (iFriendFavoriteLikeUnsetListener != null) {
			iFriendFavoriteLikeUnsetListener.refresh();
		}

	}
}
