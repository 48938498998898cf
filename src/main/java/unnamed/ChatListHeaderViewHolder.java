/*
 * Binds the chat-list header row: a profile area plus either a swipeable banner carousel or, when
 * no item list is given, a bottom layout. setItems stores the list and calls setupBanner, which
 * fills the adapter, draws one dot per page, installs a page-change listener and starts a
 * five-second countdown that moves the pager when it finishes. The listener keeps the pager inside
 * the band of positions from pageCount to 2*pageCount - 1, jumping back into it from either side,
 * highlights the matching dot and restarts the countdown, so each page change re-arms the timer.
 * Page count, current page and dot index are static, so every instance of this holder shares them.
 */
package unnamed;

import android.graphics.Point;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.VHChatListHeaderAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

import java.util.ArrayList;

public class ChatListHeaderViewHolder extends RecyclerViewHolder {
    public static final int LAYOUT_ID = R.layout.itemview_chat_list_header;

    public FrameLayout knockKnockLayout;
    public ImageView profileImage;
    public ImageView profileBackgroundLeft;
    public ImageView profileBackgroundRight;
    public TextView nameText;
    public TextView profileMessageText;
    public LinearLayout nameBackgroundLayout;
    public LinearLayout profileMessageLayout;

    public LinearLayout bottomLayout = null;

    private LinearLayout bannerBackground = null;
    public ViewPager bannerPager = null;
    /**
     * Static, so these counters are shared by every header holder rather than kept per instance;
     * pageCount is only updated from a non-null item list.
     */
    static int pageCount = 0, currentPage = 0;
    /**
     * Stays -1 until addIndicators runs; afterwards it holds the index of the highlighted dot.
     */
    static int indicatorIndex = -1;

    LinearLayout bannerMarkLayout = null;
    private VHChatListHeaderAdapter adapter = null;

    /**
     * Set false by setItems and back to true 600 ms later on the thread that called setItems.
     */
    boolean ready = false;

    /**
     * Created once in setupBanner when there is more than one page; while null, stopAutoScroll and
     * restartAutoScroll do nothing.
     */
    private CountDownTimer autoScrollTimer = null;
    /**
     * Countdown length in ms; only onFinish acts, so the ticks every timerInterval ms have no
     * effect.
     */
    private final long timerDuration = 5000;
    private final long timerInterval = 1000;

    /**
     * Last display size as the width digits followed by the height digits; empty means nothing has
     * been recorded yet.
     */
    private String lastScreenSize = "";
    private ViewPager.OnPageChangeListener pageChangeListener = null;
    private ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> items = null;

    public ChatListHeaderViewHolder(View itemView) {
        super(itemView);

        knockKnockLayout = itemView.findViewById(R.id.ll_knock_knock);
        profileImage = itemView.findViewById(R.id.ivProfile);
        profileBackgroundLeft = itemView.findViewById(R.id.ivProfileBackgroundLeft);
        profileBackgroundRight = itemView.findViewById(R.id.ivProfileBackgroundRight);
        nameText = itemView.findViewById(R.id.tvName);
        profileMessageText = itemView.findViewById(R.id.tvProfileMessage);
        nameBackgroundLayout = itemView.findViewById(R.id.lvNameBg);
        profileMessageLayout = itemView.findViewById(R.id.lvProfileMessage);

        bottomLayout = itemView.findViewById(R.id.bot_fl);
        bannerBackground = itemView.findViewById(R.id.llBannerBg);

        bannerPager = itemView.findViewById(R.id.vpBanner);
        bannerMarkLayout = itemView.findViewById(R.id.llBannerMark);
    }

    /**
     * Inflates without attaching to the parent because the RecyclerView attaches the row itself.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        ChatListHeaderViewHolder viewHolder = new ChatListHeaderViewHolder(view);
        return viewHolder;
    }

    /**
     * Clears the dot row first so a changed page count leaves no stale dots behind.
     */
    private void addIndicators() {
        bannerMarkLayout.removeAllViews();
        int indicatorSize = AppUtil.getPixelDimension(CommonApplication.getContext(),R.dimen.dp_6);
        int indicatorSpacing = AppUtil.getPixelDimension(CommonApplication.getContext(),R.dimen.dp_2);
        for (int i = 0; i < pageCount; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            layoutParams.setMargins(indicatorSpacing, 0, indicatorSpacing, 0);

            //create new indicator and add it to the carousel
            ImageView indicator = new ImageView(CommonApplication.getContext());
            indicator.setLayoutParams(layoutParams);
            // Only the first dot starts selected, matching indicatorIndex 0 below.
            indicator.setBackgroundResource((i == 0) ? R.drawable.page_select_indicator : R.drawable.page_not_indicator);
            bannerMarkLayout.addView(indicator);
        }
        indicatorIndex = 0;
    }

    private void setupBanner() {
        // The adapter is created once and reused across setItems calls; only its item list is
        // replaced.
        if (adapter == null) {
            adapter = new VHChatListHeaderAdapter(CommonApplication.getContext());
        }
        adapter.setItem(items);

        if (items != null) {
            pageCount = items.size();
        }

        bannerPager.setAdapter(adapter);

        // A single page gets no dots and, further down, no timer.
        if (pageCount > 1) {
            addIndicators();
        }

        // The listener is made once; clearing the pager's listeners before adding it leaves this
        // one as the only page-change listener.
        if (pageChangeListener == null) {
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (pageCount != 0) {
                        try {
                            currentPage = position;
                            // Example with pageCount 3: position 1 jumps to 4, position 7 jumps to
                            // 4, and position 5 lights dot 5 - 3 = 2. The jumps pass false so the
                            // re-centring is not animated.
                            if (position < pageCount) {
                                scrollToPage(position + pageCount, false);
                            } else if (position >= pageCount * 2) {
                                scrollToPage(position - pageCount, false);
                            } else {
                                int movedPosition = position - pageCount;

                                for (int i = 0; i < bannerMarkLayout.getChildCount(); i++) {
                                    if (movedPosition == i) {
                                        bannerMarkLayout.getChildAt(i).setBackgroundResource(R.drawable.page_select_indicator);
                                    } else {
                                        bannerMarkLayout.getChildAt(i).setBackgroundResource(R.drawable.page_not_indicator);
                                    }
                                }
                                indicatorIndex = movedPosition;
                            }
                            // Runs for every selected page, jumps included, so the full five
                            // seconds count from the latest change.
                            restartAutoScroll();    //페이지가 변경되면 자동 타이머 리셋
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };

            bannerPager.clearOnPageChangeListeners();
            bannerPager.addOnPageChangeListener(pageChangeListener);
        }

        // banner timer
        if (pageCount > 1) {
            if (autoScrollTimer == null) {
                autoScrollTimer = new CountDownTimer(timerDuration, timerInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (bannerPager == null) return;

                        // Advances from the last selected position and folds it into
                        // 0..pageCount-1; with pageCount 3 and currentPage 4 this gives 5 % 3 = 2,
                        // and the listener then moves position 2 to 5. The countdown is not
                        // restarted here; the resulting onPageSelected restarts it.
                        currentPage++;
                        currentPage = currentPage % pageCount;
                        scrollToPage(currentPage, false);
                    }
                };
            } else {
                autoScrollTimer.cancel();
            }
            autoScrollTimer.start();
        }
    }

    /**
     * Defers setCurrentItem by 100 ms on the pager's message queue, so a call made from inside
     * onPageSelected runs after that callback has returned.
     */
    final void scrollToPage(final int position, final boolean smoothScroll) {
        bannerPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerPager.setCurrentItem(position, smoothScroll);
            }
        }, 100);
    }

    /**
     * Compares the current display size with the last one seen and refreshes the banner when it
     * differs.
     */
    public void refreshOnSizeChange() {
        String screenSize = "";
        try {
            // Casts the application context to CommonActivity; if that or any display call throws,
            // the stored size is cleared and screenSize stays empty.
            Display display = ((CommonActivity) CommonApplication.getContext()).getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int widthLcd = point.x;
            int heightLcd = point.y;
            // For a 1080 by 2400 display this gives "10802400".
            screenSize = String.valueOf(widthLcd) + "" + String.valueOf(heightLcd);
        } catch (Exception e) {
            lastScreenSize = "";
        }

        // The first call, or one after a failure, only records the size.
        if (TextUtils.isEmpty(lastScreenSize)) {
            lastScreenSize = screenSize;
        } else if (!lastScreenSize.equals(screenSize)) {
            lastScreenSize = screenSize;
            //정보 갱신
            if (autoScrollTimer == null) {
                // Without a timer the adapter is set again so the pager rebuilds its pages; with
                // one, onFinish is called directly to advance one page, which also restarts the
                // countdown through the listener.
                bannerPager.setAdapter(adapter);
            } else {
                autoScrollTimer.onFinish();
            }
        }
    }

    public void setItems(ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> items) {
        ready = false;
        // new Handler() binds to the calling thread's Looper, so setItems must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        }, 600);

        this.items = items;
        // A non-null list, even an empty one, hides the bottom layout and shows the banner; with
        // zero items pageCount becomes 0, so no dots or timer are set up and the listener ignores
        // selections.
        if (this.items != null) {
            bottomLayout.setVisibility(View.GONE);
            bannerMarkLayout.setVisibility(View.VISIBLE);
            setupBanner();
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            bannerMarkLayout.setVisibility(View.GONE);
        }
    }

    public void resetToFirst() {
        if(bannerPager == null) return;

        try {
            if (pageCount > 1) {
                CountDownTimer timer = autoScrollTimer;
            }
            // Position 0 lies below the band, so the listener then moves the pager on to position
            // pageCount, the first page.
            scrollToPage(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAutoScroll() {
        if(autoScrollTimer != null) autoScrollTimer.cancel();
    }

    /**
     * Cancel followed by start rewinds the countdown to its full length.
     */
    public void restartAutoScroll() {
        if(autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer.start();
        }
    }
}
