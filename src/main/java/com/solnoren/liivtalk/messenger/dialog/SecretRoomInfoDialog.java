/*
 * Shows the secret-room warning as a full-screen dialog and lets the user pick a message timer
 * from a popup menu. newInstance packs the timer info and two flags into arguments, which onCreate
 * reads back. onCreateView picks group or private texts, loads the label and minute arrays, and
 * shows either the set-timer button or the change-timer row. A menu choice maps to minutes through
 * timeList and shows its label via setTime. On the first showing the choice waits in set_minutes
 * until Start posts it; otherwise it is posted at once.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.TimerInfo;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import timber.log.Timber;

import unnamed.PublishEventBus;
import unnamed.EventCodes;
import unnamed.RxBus;

public class SecretRoomInfoDialog extends DialogFragment {
    // Flags
    static final String EXTRA_FIRST_FLAG = "first_flag";
    /**
     * These keys are used both for the arguments bundle and for saved state.
     */
    static final String EXTRA_MAKEME_FLAG = "makeme_flag";
    static final String EXTRA_TIMER_INFO = "timer_info";
    private Context mContext;
    /**
     * When true, Start is visible and a timer choice is held until Start is pressed; when false,
     * each choice is posted as soon as it is picked.
     */
    boolean bFirst;
    /**
     * When true, the close button and the back key post CLOSE_ROOM; it also decides, with bFirst,
     * whether the set-timer button is shown.
     */
    boolean makeMe;
    /**
     * Minute values for menu items 0 to 7, loaded in onCreateView; showPopup indexes into it, so
     * it needs at least eight entries.
     */
    int[] timeList;
    View llChangeTimer;
    TimerInfo timerInfo;
    TextView btnSetTimer, btnChangeTimer;
    TextView tv_timer;
    View btnClose;
    View btnStart;

    /**
     * Pending choice for the first showing; 0 means nothing was chosen, so Start posts no event.
     */
    int set_minutes = 0;

    /**
     * timerInfo may be null; onCreateView then treats the room as private with no timer.
     */
    public static SecretRoomInfoDialog newInstance(@Nullable TimerInfo timerInfo, boolean first, boolean makeme) {
        Bundle bundle = new Bundle();
        SecretRoomInfoDialog dialog = new SecretRoomInfoDialog();

        bundle.putBoolean(EXTRA_FIRST_FLAG, first);
        bundle.putBoolean(EXTRA_MAKEME_FLAG, makeme);
        bundle.putSerializable(EXTRA_TIMER_INFO, timerInfo);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Labels matched by position to the minute values in setTime, so index 0 is 5 minutes and
     * index 7 is the fallback.
     */
    String[] timer_array;
    /**
     * Maps minutes to a label; for example 1440 * 3 = 4320 selects index 5, while any unlisted
     * value, including 0, shows index 7. It needs tv_timer and timer_array, so it only works after
     * onCreateView has set them.
     */
    private void setTime(int minutes) {
        switch (minutes) {
            case 5:
                tv_timer.setText(timer_array[0]);
                break;
            case 10:
                tv_timer.setText(timer_array[1]);
                break;
            case 30:
                tv_timer.setText(timer_array[2]);
                break;
            case 60:
                tv_timer.setText(timer_array[3]);
                break;
            case 1440:
                tv_timer.setText(timer_array[4]);
                break;
            case 1440 * 3:
                tv_timer.setText(timer_array[5]);
                break;
            case 10080:
                tv_timer.setText(timer_array[6]);
                break;
            default:
                tv_timer.setText(timer_array[7]);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for string lookups in onCreateView and for building the popup menu.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("SecretRoomInfoDialog onCreate");
        // Without arguments both flags stay false and timerInfo stays null.
        if (getArguments() != null) {
            bFirst = getArguments().getBoolean(EXTRA_FIRST_FLAG);
            makeMe = getArguments().getBoolean(EXTRA_MAKEME_FLAG);
            timerInfo = (TimerInfo) getArguments().getSerializable(EXTRA_TIMER_INFO);
        }
        // The instance and its fields survive a configuration change; onDestroyView relies on this
        // to keep the dialog open.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.shape_background_no_round) );

        // FLAG_SECURE blocks screenshots of the window, and only on KITKAT or lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // A rebuilt view starts with no pending choice, even though the retained instance keeps
        // its other fields.
        set_minutes = 0;

        View rootView = inflater.inflate(R.layout.d_secret_info, container);
        tv_timer = (TextView) rootView.findViewById(R.id.tv_timer);
        btnClose = rootView.findViewById(R.id.btn_close);
        btnStart = rootView.findViewById(R.id.btn_start);
        llChangeTimer = rootView.findViewById(R.id.ll_change_timer);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, with bFirst true and 10 minutes picked, set_minutes is timeList[1]
                // and is posted here; if nothing was picked, Start only dismisses.
                if (bFirst  && set_minutes != 0) {
                    PublishEventBus.getInstance().post(new Event(EventCodes.SECRET_ROOM.SET_TIMER, set_minutes));
                }
                dismiss();
            }
        });
        // Hidden when not first, because choices are then posted at once and Start has nothing to
        // send.
        btnStart.setVisibility(bFirst ? View.VISIBLE : View.GONE);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the room's creator closes the room on exit. The close event goes on RxBus,
                // while timer events go on PublishEventBus.
                if (makeMe) {
                    RxBus.getInstance().post(new Event(EventCodes.SECRET_ROOM.CLOSE_ROOM, null));
                }

                SecretRoomInfoDialog.this.dismiss();
            }
        });

        // Back mirrors the close button and returns true so the default back handling does not
        // run.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if( keyCode==KeyEvent.KEYCODE_BACK ){
                    if (makeMe) {
                        RxBus.getInstance().post(new Event(EventCodes.SECRET_ROOM.CLOSE_ROOM, null));
                    }
                    SecretRoomInfoDialog.this.dismiss();
                    return true;
                }
                return false;
            }
        });

        View vTimeSet = rootView.findViewById(R.id.ll_timer_set);
        TextView tv_timer_top_title = (TextView) rootView.findViewById(R.id.tv_timer_top_title);
        TextView tv_timer_title = (TextView) rootView.findViewById(R.id.tv_timer_title);
        vTimeSet.setVisibility(View.VISIBLE);
        CharSequence secret_info;
        // A missing timerInfo is treated as a private room with no timer. A customType starting
        // with "G" selects the group texts, whose warning is parsed as HTML. The private warning
        // is plain text.
        if (timerInfo != null && timerInfo.customType.startsWith("G")) {
            secret_info = Html.fromHtml(mContext.getString(R.string.secret_warning_group));
            tv_timer_top_title.setText(R.string.secret_title_group);
        } else {
            secret_info = mContext.getString(R.string.secret_warning_private);
            tv_timer_top_title.setText(R.string.secret_title_single);
        }

        btnChangeTimer = rootView.findViewById(R.id.btn_change_timer);
        btnChangeTimer.setOnClickListener(v -> showPopup(v, Gravity.END));
        btnSetTimer = rootView.findViewById(R.id.btn_set_timer);
        btnSetTimer.setOnClickListener(v -> showPopup(v, Gravity.START));

        timer_array = mContext.getResources().getStringArray(R.array.timer_privacy_chat);
        timeList = getResources().getIntArray(R.array.timer_set_list);

        // Set-timer button only for the creator on the first showing with no timer yet (null or
        // time <= 0); otherwise the change row. For example, makeMe and bFirst true with time 0
        // shows the button.
        if (makeMe && bFirst && (timerInfo == null || timerInfo.getTime() <= 0)) {
            llChangeTimer.setVisibility(View.GONE);
            btnSetTimer.setVisibility(View.VISIBLE);
        } else {
            llChangeTimer.setVisibility(View.VISIBLE);
            btnSetTimer.setVisibility(View.GONE);
        }
        // A null timerInfo passes 0, which shows the fallback label.
        setTime( timerInfo != null ? timerInfo.getTime() : 0 );

        tv_timer_title.setText(secret_info);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message keeps the retained dialog from being dismissed when its
        // view is destroyed on a configuration change.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // State is written only when timerInfo is non-null; onCreate reads its values from the
        // arguments.
        if (timerInfo != null ) {
            outState.putBoolean(EXTRA_FIRST_FLAG, bFirst);
            outState.putBoolean(EXTRA_MAKEME_FLAG, makeMe);
            outState.putSerializable(EXTRA_TIMER_INFO, timerInfo);
        }
        super.onSaveInstanceState(outState);
    }

    @Override public void onStart() {
        super.onStart();
        // Adjust height of dialog
        if (getDialog().getWindow() != null) {
            // Fills the screen and removes the dim behind the window.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Opens the timer menu anchored at v; the change button uses Gravity.END and the set button
     * Gravity.START.
     */
    private void showPopup(View v, int gravity) {
        //1.context, 2.anchor view, 3.gravity
        PopupMenu popupMenu = new PopupMenu(mContext, v, gravity);
        Menu menu = popupMenu.getMenu();
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.delete_timer_set_menu, menu);

        // The "not set" item is checked each time the menu opens, whatever timer is current.
        int itemId = R.id.timer_not_set;
        menu.findItem(itemId).setChecked(true);

        popupMenu.setOnMenuItemClickListener(item -> {
            int minutes;
                // Each item picks its index in timeList; the default case, including
                // timer_not_set, takes timeList[7].
                switch (item.getItemId()) {
                    case R.id.timer_5m:
                        minutes = timeList[0];
                        break;
                    case R.id.timer_10m:
                        minutes = timeList[1];
                        break;
                    case R.id.timer_30m:
                        minutes = timeList[2];
                        break;
                    case R.id.timer_1h:
                        minutes = timeList[3];
                        break;
                    case R.id.timer_1d:
                        minutes = timeList[4];
                        break;
                    case R.id.timer_3d:
                        minutes = timeList[5];
                        break;
                    case R.id.timer_1w:
                        minutes = timeList[6];
                        break;
                    default:
                        minutes = timeList[7];
                        break;
                }

            setTime(minutes);

            // Stored for Start in every case, but posted here only when not first, so the timer is
            // never posted twice.
            set_minutes = minutes;
            if (!bFirst) {
                PublishEventBus.getInstance().post(new Event(EventCodes.SECRET_ROOM.SET_TIMER, minutes));
            }

            // After any choice the change row replaces the set button, so the next menu opens from
            // btnChangeTimer.
            llChangeTimer.setVisibility(View.VISIBLE);
            btnSetTimer.setVisibility(View.GONE);

            return true;
        });
        popupMenu.show();
    }
}
