/*
 * A DialogFragment that builds its own Dialog in the RoundDialog style and lists TimerInfo choices
 * in a RecyclerView. The choices come from two parallel resource arrays. The current choice
 * arrives as the "timer_info" argument set by newInstance, is read in onCreate and is passed to
 * the adapter as the preselected entry. The context saved in onAttach is used to create the dialog
 * and the list's layout and divider.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.TimerListAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.TimerInfo;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import unnamed.PublishEventBus;
import unnamed.EventCodes;

/**
 * Lists timer choices. Picking one posts TIMER_SET with that choice's time over PublishEventBus and then
 * dismisses.
 */
public class DeleteSetTimeDialog extends DialogFragment implements TimerListAdapter.OnCheckedListener {
    private Context mContext;
    private Dialog mDialog;
    RecyclerView rvTimerList;
    TextView tvTitle;
    View btnClose;
    TimerInfo timerInfo;

    /**
     * Names and times are paired by index. The loop runs over the name array, so the time array
     * must be at least as long or an ArrayIndexOutOfBoundsException is thrown. Each add(i, …)
     * appends because i always equals the current size.
     */
    private List<TimerInfo> initResourceData() {
        List<TimerInfo> timerInfos = new ArrayList<>();
        String[] name_list = getResources().getStringArray(R.array.timer_privacy_chat);
        int[] time_list = getResources().getIntArray(R.array.timer_set_list);

        for (int i = 0; i < name_list.length; i++) {
            timerInfos.add(i, new TimerInfo(name_list[i], time_list[i]));
        }
        return timerInfos;
    }

    /**
     * A null timerInfo is allowed. It is stored as a null argument, and onCreate then leaves the
     * field null.
     */
    public static DeleteSetTimeDialog newInstance(@Nullable TimerInfo timerInfo) {
        Bundle args = new Bundle();
        DeleteSetTimeDialog instance = new DeleteSetTimeDialog();
        args.putSerializable("timer_info", timerInfo);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreateDialog needs this context, which Android sets before the dialog is created.
        mContext = context;
    }

    @Override
    public void onChecked(TimerInfo TimerInfo) {
        // Called by the adapter when a row is chosen. The parameter shadows the TimerInfo type
        // name inside this method.
        Timber.d("Selected item " + TimerInfo.name + " " + TimerInfo.time);

        // The payload is the chosen entry's time, boxed as Integer.
        PublishEventBus.getInstance().post(new Event<Integer>(EventCodes.TimerEvents.TIMER_SET, TimerInfo.time));

        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built directly rather than through
        // newInstance, timerInfo stays null and no entry is preselected.
        if(getArguments() != null) {
            timerInfo = (TimerInfo)getArguments().getSerializable("timer_info");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDialog = new Dialog(mContext, R.style.RoundDialog);
        // The view is inflated without a parent and becomes the dialog's whole content, including
        // its own close button.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.d_selectable_list, null);
        mDialog.setContentView(view);
        rvTimerList = view.findViewById(R.id.d_selectable_list_rv_list);
        tvTitle = view.findViewById(R.id.d_selectable_list_tv_title);
        btnClose = view.findViewById(R.id.btn_close);
        tvTitle.setText(R.string.setting_timer_privacy_chat);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The adapter calls back into this fragment's onChecked when a row is picked.
        TimerListAdapter timerListAdapter = new TimerListAdapter(DeleteSetTimeDialog.this, initResourceData(), timerInfo);

        rvTimerList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvTimerList.setLayoutManager(new LinearLayoutManager(mContext));
        rvTimerList.setItemAnimator(new DefaultItemAnimator());
        rvTimerList.setAdapter(timerListAdapter);
        timerListAdapter.notifyDataSetChanged();
        return mDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-null choice is written to the saved state, under the same key used for the
        // arguments.
        if(timerInfo != null) {
            outState.putSerializable("timer_info", timerInfo);
        }
        super.onSaveInstanceState(outState);
    }
}
