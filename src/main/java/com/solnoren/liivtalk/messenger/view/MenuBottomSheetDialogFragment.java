/*
 * Shows a bottom sheet for one chat message with a row of six emoji buttons above a
 * navigation-menu list of actions, and hands the chosen emoji or menu item to a
 * MessageMenuListener before closing. newInstance puts the menu resource id in the arguments and
 * keeps the click view, listener, channel, message and flag bits in fields. onCreate reads the
 * resource id and lightens the host window's system bars, onCreateView inflates that menu and
 * calls checkMenu to reveal entries, and onDestroy restores the saved bar flags. The flag bits
 * gate the edit, delete, share and copy entries, while the channel kind and message type choose
 * which branch applies.
 */
package com.solnoren.liivtalk.messenger.view;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;

import timber.log.Timber;

import unnamed.ChatMessageUtils;
import unnamed.FriendListManager;
import unnamed.MessageDataWrapper;
import unnamed.MessageMenuListener;

public class MenuBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * System UI visibility bits read from the activity's decor view in onCreate and written back
     * in onDestroy; below API 26 neither step runs, so the value stays 0.
     */
    int uiOptions = 0;
    @MenuRes
    private int menuResId = 0;
    /**
     * Argument key for the menu resource id; of all the inputs, only this value is kept in the
     * arguments.
     */
    static String KEY_MENU_RES_ID = "MenuBottomSheetDialogFragment_menuResId";
    private View clickView;
    private MessageMenuListener itemClickListner;
    GroupChannel groupChannel;
    private BaseMessage message;
    private int flags;

    /**
     * Single-bit flags meant to be combined with |; for example FLAG_POPUP_EDIT | FLAG_POPUP_COPY
     * is 0x009, so isEditable and isCopyable return true while isDeletable and isSharable return
     * false.
     */
    public static final int FLAG_POPUP_EDIT = 0x001;
    public static final int FLAG_POPUP_DELETE = 0x002;
    public static final int FLAG_POPUP_SHARE = 0x004;
    public static final int FLAG_POPUP_COPY = 0x008;

    /**
     * The system recreates a shown sheet through this constructor (rotation, restored process). The view, listener,
     * channel and message are not in the arguments, so onCreate closes such a sheet.
     */
    public MenuBottomSheetDialogFragment() {
    }

    public MenuBottomSheetDialogFragment(View clickView, MessageMenuListener listner, GroupChannel groupChannel,
                                         BaseMessage message, int flags) {
        this.clickView = clickView;
        this.itemClickListner = listner;
        this.groupChannel = groupChannel;
        this.message = message;
        this.flags = flags;
    }

    /**
     * Masks one bit of flags; because each flag is one bit, comparing with the flag gives the same
     * result as a non-zero test.
     */
    private boolean isEditable() {
        return ((flags & MenuBottomSheetDialogFragment.FLAG_POPUP_EDIT) ==
                MenuBottomSheetDialogFragment.FLAG_POPUP_EDIT);
    }


    private boolean isDeletable() {
        return ((flags & MenuBottomSheetDialogFragment.FLAG_POPUP_DELETE) ==
                MenuBottomSheetDialogFragment.FLAG_POPUP_DELETE);
    }


    private boolean isSharable() {
        return ((flags & MenuBottomSheetDialogFragment.FLAG_POPUP_SHARE) ==
                MenuBottomSheetDialogFragment.FLAG_POPUP_SHARE);
    }


    private boolean isCopyable() {
        return ((flags & MenuBottomSheetDialogFragment.FLAG_POPUP_COPY) ==
                MenuBottomSheetDialogFragment.FLAG_POPUP_COPY);
    }

    /**
     * findItem returns null when the inflated menu has no item with that id, so menus that lack an
     * entry are skipped instead of failing.
     */
    private void itemVisible(MenuItem menuItem, boolean visible) {
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    /**
     * Only menuResId goes into the arguments; everything else is passed to the constructor and
     * lives only in fields.
     */
    public static MenuBottomSheetDialogFragment newInstance(@MenuRes int menuResId, View clickView,
                                                            MessageMenuListener listner, GroupChannel groupChannel,
                                                            BaseMessage message, int flags) {

        Bundle args = new Bundle();
        MenuBottomSheetDialogFragment fragment = new MenuBottomSheetDialogFragment(clickView,
                listner, groupChannel, message, flags);

        args.putInt(KEY_MENU_RES_ID, menuResId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Reveals entries and never hides any, so every other item keeps the visibility set in the
     * menu resource. menuItem holds one pending entry that is shown at the end, and each
     * assignment replaces the earlier one. Ownership compares the sender's user id with the
     * current user's talk id.
     */
    public void checkMenu(Menu menu) {

        MenuItem menuItem = null;

        if (ChannelModel.isPrivacyChannel(groupChannel)) {
            // A positive survival time means the message carries a deletion timer, which the timer
            // entry displays.
            int survivalSeconds = message.getMessageSurvivalSeconds();
            if (message instanceof UserMessage) {
                UserMessage userMessageTemp = (UserMessage) message;
                if (TextUtils.equals(userMessageTemp.getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())) {
                    if (isEditable()) {
                        itemVisible(menu.findItem(R.id.item_modify), true);
                    }
                    if (isDeletable()) {
                        itemVisible(menu.findItem(R.id.item_delete), true);
                    }
                    if (survivalSeconds > 0) {
                        menuItem = menu.findItem(R.id.item_timer);
                        // The title is the formatted survival time followed by a fixed suffix. The
                        // entry is shown right here, so a later reassignment of menuItem leaves it
                        // visible.
                        menuItem.setTitle(MessageDataWrapper.formatSurvivalTime(survivalSeconds) + "후 삭제");
                        itemVisible(menuItem, true);
                    }
                }
                // Reply is offered for any sender when the edit flag is set. It replaces the
                // pending timer entry, which is already visible.
                if (isEditable()) {
                    menuItem = menu.findItem(R.id.item_reply);
                }
            } else if (message instanceof FileMessage) {
                FileMessage fileMessage = (FileMessage) message;
                if (isDeletable()) {
                    itemVisible(menu.findItem(R.id.item_delete), true);
                }
                // For an own file message with a timer, the entry gets its title here but becomes
                // visible only through the pending menuItem at the end.
                if (TextUtils.equals(fileMessage.getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())
                        && survivalSeconds > 0) {
                    menuItem = menu.findItem(R.id.item_timer);
                    menuItem.setTitle(MessageDataWrapper.formatSurvivalTime(survivalSeconds) + "후 삭제");
                }
            }
        } else {
            // For reply-typed user messages, copy is shown without checking the copy flag, and
            // modify appears only for the sender's own message with the edit flag set.
            if (TextUtils.equals(message.getCustomType(), "REPLY_TEXT")) {
                if (message instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) message;
                    itemVisible(menu.findItem(R.id.item_copy), true);
                    if (TextUtils.equals(userMessage.getSender().getUserId(), FriendListManager.getInstance()
                            .getMyUser().getTalkId()) && isEditable()) {
                        menuItem = menu.findItem(R.id.item_modify);
                    }
                }
            } else {
                // In this branch, the share flag controls item_me for every message type.
                if (isSharable()) {
                    itemVisible(menu.findItem(R.id.item_me), true);
                }
                if (message instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) message;
                    if (TextUtils.equals(userMessage.getSender().getUserId(), FriendListManager.getInstance()
                            .getMyUser().getTalkId())) {
                        if (isEditable()) {
                            itemVisible(menu.findItem(R.id.item_modify), true);
                        }
                        if (isDeletable()) {
                            itemVisible(menu.findItem(R.id.item_delete), true);
                        }
                    }

                    if (isCopyable()) {
                        itemVisible(menu.findItem(R.id.item_copy), true);
                        // The notice entry comes with copy, except for messages with the URL
                        // custom type.
                        if (!TextUtils.equals(userMessage.getCustomType(), "URL")) {
                            itemVisible(menu.findItem(R.id.item_notice), true);
                        }
                    }

                    if (isSharable()) {
                        itemVisible(menu.findItem(R.id.item_share), true);
                    }
                    if (isEditable()) {
                        menuItem = menu.findItem(R.id.item_reply);
                    }
                } else {
                    if (message instanceof FileMessage) {
                        // For file messages, item_me is shown whether or not the share flag is
                        // set.
                        itemVisible(menu.findItem(R.id.item_me), true);
                        if (isDeletable()) {
                            itemVisible(menu.findItem(R.id.item_delete), true);
                        }
                        // Plain files get no save entry
                        if (!TextUtils.equals(message.getCustomType(), "FILE")) {
                            menuItem = menu.findItem(R.id.item_save);
                        }
                    }
                }
            }
        }

        // Shows the single pending entry chosen by the last assignment in the branch that ran.
        if (menuItem != null) {
            itemVisible(menuItem, true);
        }

    }

    /**
     * Predicts whether a sheet for this message would show anything, without needing a menu. It
     * follows the branches of checkMenu but takes the channel and message as arguments, while the
     * flags still come from this instance. The result starts from the test onCreateView uses to
     * keep the emoji header (the click view is not checked), and later steps can only set it to
     * true.
     */
    public boolean hasVisibleItems(GroupChannel groupChannel, BaseMessage message, View view) {
        // For example, a UserMessage with custom type TEXT outside the user's own channel starts
        // as true, and a FileMessage starts as false.
        boolean ret = ChannelModel.isMyChannel(groupChannel) ? false : (message instanceof UserMessage && TextUtils.equals(message.getCustomType(), "TEXT"));

        if (ChannelModel.isPrivacyChannel(groupChannel)) {
            int survivalSeconds = message.getMessageSurvivalSeconds();
            if (message instanceof UserMessage) {
                if (TextUtils.equals(message.getSender().getUserId(), FriendListManager.getInstance()
                        .getMyUser().getTalkId())) {
                    if (isEditable() || isDeletable() || survivalSeconds > 0) {
                        ret = true;
                    }
                }
                if (isEditable()) {
                    ret = true;
                }
            } else if (message instanceof FileMessage) {

                if (isDeletable()) {
                    ret = true;
                }

                if (TextUtils.equals(message.getSender().getUserId(), FriendListManager.getInstance()
                        .getMyUser().getTalkId())) {
                    if (survivalSeconds > 0) {
                        ret = true;
                    }
                }

            }
        } else {
            // Any reply-typed user message counts, in line with the copy entry that checkMenu
            // shows without checking flags.
            if (TextUtils.equals(message.getCustomType(), "REPLY_TEXT")) {
                if (message instanceof UserMessage) {
                    ret = true;
                }
            } else {
                if (isSharable()) {
                    ret = true;
                }
                if (message instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) message;
                    if (TextUtils.equals(userMessage.getSender().getUserId(), FriendListManager.getInstance()
                            .getMyUser().getTalkId())) {
                        if (isEditable() || isDeletable()) {
                            ret = true;
                        }
                    }

                    if (isCopyable()) {
                        ret = true;
                    }
                    if (isSharable()) {
                        ret = true;
                    }
                    if (isEditable()) {
                        ret = true;
                    }
                } else {
                    // File messages always count, in line with the item_me entry that checkMenu
                    // shows without checking flags.
                    if (message instanceof FileMessage) {
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    @Override
    public void onClick(View v) {
        // Buttons item_1 to item_6 map to EMOJI_CODE_POINTS[0] to [5] in order. Character.toChars
        // returns a surrogate pair for code points above U+FFFF, so the String has length 2 in
        // that case.
        String unicode = null;
        switch (v.getId()) {
            case R.id.item_1:
                unicode = new String(Character.toChars(ChatMessageUtils.EMOJI_CODE_POINTS[0]));
                break;
            case R.id.item_2:
                unicode = new String(Character.toChars(ChatMessageUtils.EMOJI_CODE_POINTS[1]));
                break;
            case R.id.item_3:
                unicode = new String(Character.toChars(ChatMessageUtils.EMOJI_CODE_POINTS[2]));
                break;
            case R.id.item_4:
                unicode = new String(Character.toChars(ChatMessageUtils.EMOJI_CODE_POINTS[3]));
                break;
            case R.id.item_5:
                unicode = new String(Character.toChars(ChatMessageUtils.EMOJI_CODE_POINTS[4]));
                break;
            case R.id.item_6:
                unicode = new String(Character.toChars(ChatMessageUtils.EMOJI_CODE_POINTS[5]));
                break;

            default:
                break;
        }

        // Clicks on other views leave unicode null and do nothing. The sheet closes only after a
        // reaction has been passed to a listener.
        if (itemClickListner != null && unicode != null) {
            itemClickListner.onMessageAction(unicode, message);
            dismiss();
        }
    }


    /**
     * Sets the sheet theme before the dialog is created, then reads the menu resource id, which
     * stays 0 when there are no arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = R.style.MenuBottomSheetDialogTheme;
        setStyle(DialogFragment.STYLE_NORMAL, theme);

        Bundle args = getArguments();
        if (args != null) {
            menuResId = args.getInt(KEY_MENU_RES_ID, 0);
        }
        if (message == null) {
            // Recreated by the system: the message and listener were held only in fields.
            dismiss();
        }
        Window window = getActivity().getWindow();
        if (window != null) {
            // On API 26 and above, saves the current bar flags into uiOptions and adds the light
            // status bar and light navigation bar bits, so the bar icons are drawn dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                View v = window.getDecorView();
                uiOptions = v.getSystemUiVisibility();
                v.setSystemUiVisibility(uiOptions | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }

    }

    /**
     * The emoji header is hidden for the user's own channel, for a click that came from an
     * ImageView, for a user message whose custom type is not TEXT, and for file messages. After
     * checkMenu, a sheet with no visible menu entry and no visible header dismisses itself.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_dialog_layout_reaction_menu, container, false);

        final NavigationView navigationView = v.findViewById(R.id.navigation_view);
        final View headerContainerView = v.findViewById(R.id.header_container);


        final Menu menu = navigationView.getMenu();
        // menu is the NavigationView's own Menu, so it also holds the items inflated by this call.
        navigationView.inflateMenu(menuResId);

        if (ChannelModel.isMyChannel(groupChannel) || clickView instanceof ImageView) {
            headerContainerView.setVisibility(View.GONE);
        } else {
            if (message instanceof UserMessage) {
                UserMessage userMessage = (UserMessage) message;
                if (!TextUtils.equals(userMessage.getCustomType(), "TEXT")) {
                    headerContainerView.setVisibility(View.GONE);
                }
            } else {
                if (message instanceof FileMessage) {
                    headerContainerView.setVisibility(View.GONE);
                }
            }
        }

        v.findViewById(R.id.item_1).setOnClickListener(this);
        v.findViewById(R.id.item_2).setOnClickListener(this);
        v.findViewById(R.id.item_3).setOnClickListener(this);
        v.findViewById(R.id.item_4).setOnClickListener(this);
        v.findViewById(R.id.item_5).setOnClickListener(this);
        v.findViewById(R.id.item_6).setOnClickListener(this);

        checkMenu(menu);
        if (menu.hasVisibleItems()) {
            // Returning false leaves the item unselected. The sheet closes whether or not a
            // listener is set.
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    if (itemClickListner != null) {
                        itemClickListner.onMessageMenuItem(item, message);
                    }
                    dismiss();

                    return false;
                }
            });
        } else {
            // A visible header alone keeps the sheet open, so an emoji can still be picked.
            if (headerContainerView.getVisibility() == View.GONE) {
                Timber.d("MenuBottomSheetDialogFragment self dismiss");
                dismiss();
            }
        }

        return v;
    }

    /**
     * Restores the bar flags saved in onCreate. This pairs with onCreate because uiOptions is
     * filled only there.
     */
    @Override
    public void onDestroy() {
        Window window = getActivity().getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.getDecorView().setSystemUiVisibility(uiOptions);
            }
        }

        super.onDestroy();
    }

    /**
     * Replaces the whole flag set instead of adding bits. The change affects only menus built
     * afterwards in onCreateView.
     */
    public void setAttribute(int attribute) {
        flags = attribute;
    }

    public void setMessage(BaseMessage message) {
        this.message = message;

    }
}
