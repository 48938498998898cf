package com.solnoren.liivtalk.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.ChatListFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerItsmNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerLoanManagementNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerWiseNetNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerWorkNotiFragment;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;
import timber.log.Timber;
import unnamed.BottomFragment;
import unnamed.DateUtils;
import unnamed.LogHelper;
import unnamed.ToolbarController;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {
    public static final String TAG = "HandMainActivity";
    Context context = null;
    ToolbarController dataLoader;
    BottomFragment bottomFragment;
    boolean animateExitChannel = true;
    ImageView backButton;
    TextView badgeText;
    View badgeView;
    View exitButtons;
    private TextView badgeCountView;
    private boolean eventPending;
    private long lastActionTime = 0L;
    private TotalMenuMessengerWiseNetNotiFragment wiseNetNotiFragment;
    private TotalMenuMessengerLoanManagementNotiFragment loanManagementNotiFragment;
    private TotalMenuMessengerWorkNotiFragment workNotiFragment;
    private TotalMenuMessengerItsmNotiFragment itsmNotiFragment;
    private boolean pendingRefresh = true;

    public TotalMenuMessengerWiseNetNotiFragment getWiseNetNotiFragment() {
        return wiseNetNotiFragment;
    }

    public TotalMenuMessengerLoanManagementNotiFragment getLoanManagementNotiFragment() {
        return loanManagementNotiFragment;
    }

    public TotalMenuMessengerWorkNotiFragment getWorkNotiFragment() {
        return workNotiFragment;
    }

    public TotalMenuMessengerItsmNotiFragment getItsmNotiFragment() {
        return itsmNotiFragment;
    }

    public long getTooltipShownTime() {
        return lastActionTime;
    }

    /**
     * Any nonzero value from getTooltipShownTime means this was called. The value is a flag, not a
     * timestamp.
     */
    public void markTooltipShown() {
        lastActionTime = 1L;
    }

    public void cancelTooltipTimer() {
        BottomFragment bottomFragment = this.bottomFragment;
        if (bottomFragment != null) {
            bottomFragment.refreshBadges();
        }
    }

    public void cancelTooltipHelperTimer() {
        ToolbarController dataLoader = this.dataLoader;
        if (dataLoader != null) {
            dataLoader.refreshBadges();
        }
    }

    /**
     * Reports whether the cached app_link.json has the given top-level key. A missing file, bad
     * JSON or any read error gives false, never an exception.
     */
    public boolean hasAppLinkKey(String key) {
        try {
            byte[] jsonContent = CachingUtil.LoadBinaryResource(this, "app_link.json");
            if (jsonContent != null) {
                // Decodes with the platform default charset, which is UTF-8 on Android.
                JSONObject keyCount = new JSONObject(new String(jsonContent));
                return keyCount.has(key);
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, "Exception", e);
        }
        // Always evaluates to false.
        return Integer.parseInt("0") > 1;
    }

    public ToolbarController getTooltipHelper() {
        return dataLoader;
    }

    /**
     * Lookup errors are swallowed. Several visible ChatListFragment instances cause only one
     * display, because showTooltip clears pendingRefresh the first time it displays.
     */
    public void refreshTooltipForChatList() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f.isVisible() && f instanceof ChatListFragment) {
                    showTooltip(Integer.parseInt("1") > 0);
                }
            }
        } catch (Exception ignore) {
            // ignore
        }

    }

    public void showTooltip(boolean forceShow) {
        if (bottomFragment == null) {
            return;
        }
        // Only the first successful call displays anything. Nothing in this class sets
        // pendingRefresh back to true.
        if (!pendingRefresh) {
            return;
        }
        // The right-hand side is always -1, so a state of -1 suppresses the tooltip.
        if (bottomFragment.getState() == (Integer.parseInt("-1") > 0 ? 0 : -1)) {
            return;
        }
        // Text tooltips appear only when marked always-show. Image tooltips skip this check.
        if (bottomFragment.getType().equals("text") && !bottomFragment.isAlwaysShow()) {
            return;
        }
        String hideDate = loadPreference("tooltipHideDate");
        String tooltipHideId = loadPreference("tooltipId");
        // Normalized so equals() below cannot throw. A null newId never matches.
        if (tooltipHideId == null) {
            tooltipHideId = "";
        }
        String newId = bottomFragment.getTooltipId();
        // A tooltip the user hid stays hidden until its hide date has passed
        if (tooltipHideId.equals(newId)) {
            if (!TextUtils.isEmpty(hideDate)) {
                // Both dates are parsed as longs, so hideDate must be all digits or Long.valueOf
                // throws. Because the test is >=, a tooltip hidden until today stays hidden all of
                // today.
                String todayDate = DateUtils.formatShort(new Date(System.currentTimeMillis()));
                Long todayTime = Long.valueOf(todayDate);
                Long hideTime = Long.valueOf(hideDate);
                if (hideTime.longValue() >= todayTime.longValue()) {
                    return;
                }
            }
        }
        // The event is tracked before the views change, even if the image load below fails.
        CommonApplication.trackEvent(bottomFragment.getTrackingKey());
        // Cleared before any view work, so an exception below still blocks later attempts.
        pendingRefresh = false;
        Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        if (bottomFragment.getType().equals("text")) {
            this.badgeText.setText(bottomFragment.getText());
            this.badgeText.setVisibility(0);
            this.badgeView.setVisibility(0);
            ImageView imageView = this.backButton;
            // 0 is View.VISIBLE and 8 is View.GONE.
            imageView.setVisibility(8);
            TextView textView = this.badgeText;
            textView.startAnimation(anim);
            View view = this.badgeView;
            view.startAnimation(anim);
            TextView textView2 = this.badgeText;
            // Spins from 360 to 0 degrees over 1000 ms, one full turn ending face-on.
            ObjectAnimator animationFloat = ObjectAnimator.ofFloat(textView2, "rotationY", 360.0f, 0.0f).setDuration(1000L);
            animationFloat.start();
            View view2 = this.badgeView;
            ObjectAnimator animationFloat2 = ObjectAnimator.ofFloat(view2, "rotationY", 360.0f, 0.0f).setDuration(1000L);
            animationFloat2.start();
            TextView textView3 = this.badgeText;
            textView3.setX(bottomFragment.getTextX());
            this.badgeText.getLayoutParams().width = bottomFragment.getTextWidth();
            View view3 = this.badgeView;
            view3.setX(bottomFragment.getBadgeX());
        } else if (bottomFragment.getType().equals("img")) {
            RequestManager with = Glide.with(this);
            Context context = this.context;
            byte[] imageByte = CachingUtil.LoadBinaryResource(context, bottomFragment.getImagePath().trim());
            Target target = with.load(imageByte).into(this.backButton);
            this.backButton.setVisibility(0);
            this.badgeText.setVisibility(8);
            this.badgeView.setVisibility(8);
            ImageView imageView2 = this.backButton;
            imageView2.startAnimation(anim);
        }
        bottomFragment.setShown(true);
        bottomFragment.setAnimation(anim);
        // A delay of 0 means the tooltip stays until hideTooltipAfter is called.
        if (bottomFragment.getDelayMillis() != 0L) {
            Handler handler = new Handler();
            TooltipHideRunnable hideRunnable = new TooltipHideRunnable(this);
            handler.postDelayed(hideRunnable, bottomFragment.getDelayMillis());
        }
    }

    public void hideTooltipAfter(long timeout) {
        if (bottomFragment == null) {
            return;
        }
        if (bottomFragment.getState() == (Integer.parseInt("-1") > 0 ? 0 : -1)) {
            return;
        }
        // Nothing is shown, so there is nothing to fade or clear.
        if (this.badgeText.getVisibility() == 8 && this.backButton.getVisibility() == 8) {
            return;
        }
        // A timeout of 0 skips the fade and posts the clear with no delay.
        if (timeout != 0L) {
            Context context = this.context;
            int animResId = R.anim.fade_out;
            Animation anim = AnimationUtils.loadAnimation(context, animResId);
            if (this.badgeText.getVisibility() == 0) {
                this.badgeText.startAnimation(anim);
                this.badgeView.startAnimation(anim);
            }
            if (this.backButton.getVisibility() == 0) {
                this.backButton.startAnimation(anim);
            }
            bottomFragment.setAnimation(anim);
        }
        Handler handler = new Handler();
        TooltipClearRunnable clearRunnable = new TooltipClearRunnable(this);
        handler.postDelayed(clearRunnable, timeout);
    }

    public void showExitChannelButton(boolean show) {
        // The array always has length 1 and is filled at index 0.
        Object[] objArr = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
        objArr[Integer.parseInt("0") > 0 ? 1 : 0] = show ? " true" : "false";
        Timber.d("HandMainActivity showExitChannelButton %s", objArr);
        if (exitButtons != null) {
            if (!animateExitChannel) {
                int visibility = show ? 0 : 8;
                exitButtons.setVisibility(visibility);
            } else {
                // The view must be visible before it can slide into place.
                if (exitButtons.getVisibility() != 0) {
                    exitButtons.setVisibility(0);
                }
                // Translating by the full height moves the buttons just out of their own bounds.
                // Before layout the height is 0, so the slide does nothing.
                int height = exitButtons.getHeight();
                View view = exitButtons;
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, show ? 0.0f : (float) height).setDuration(300L).start();
            }
        }
        // Hiding the exit buttons also resets the badge to 0.
        if (!show) {
            setBadgeCount(0);
        }
        this.eventPending = show;
    }


    public void setBadgeCount(int count) {
        if (badgeCountView != null) {
            // A count of 0 hides the badge, but the text is still updated to "0".
            badgeCountView.setVisibility(count == 0 ? 8 : 0);
            badgeCountView.setText(String.valueOf(count));
        }
    }


    @Override
    public void show2() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View toastvaluemsg = layoutInflater.inflate(R.layout.toast_confirm, (ViewGroup) null);
        Toast toast = new Toast(this);
        toast.setView(toastvaluemsg);
        // 17 is Gravity.CENTER. A duration of 0 is Toast.LENGTH_SHORT.
        toast.setGravity(17, 0, 0);
        toast.setDuration(0);
        toast.show();
    }

    @Override
    public void dismiss2() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View toastvaluemsg = layoutInflater.inflate(R.layout.toast_done, (ViewGroup) null);
        Toast toast = new Toast(this);
        toast.setView(toastvaluemsg);
        toast.setGravity(17, 0, 0);
        toast.setDuration(0);
        toast.show();
    }

    @Override
    public void applyBuilder(BaseDialogBuilder builder) {
        // Dialogs built here are always cancelable.
        applyBuilderCancelable(builder, Integer.parseInt("1") > 0);
    }

}
