/*
 * An emoji picker panel: a horizontal list of emoji packs decides what a paged two-row grid shows,
 * alongside a page indicator, a no-emoji message, a download button and a loading overlay. setData
 * builds the grid's adapter first and then the pack list, which already loads pack 1 into that
 * adapter, so the grid must exist before the list. Pack taps change the grid and go to the
 * listener from setRecyclerViewSelectListener, which has to be set before any tap; emoji taps go
 * to the listener from setOnItemSelectedListener when one is set.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.EmojiAdapter;
import com.solnoren.liivtalk.messenger.adapter.EmojiPackListAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.emojidata.EmojiMenuData;
import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;
import com.solnoren.liivtalk.messenger.view.gridpager.GridViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.EmojiManager;

public class EmojiView extends LinearLayout implements View.OnClickListener {

	private Button btnDownload;

    private View.OnClickListener downloadClickListener;

    private EmojiAdapter pagerAdapter;

    private EmojiPackListAdapter adapter;

    private RecyclerView recyclerView;

    private View rootView;

    private IItemSelectedListener rvSelectListener, listener;

    private ArrayList<EmojiMenuData> emojiMenuDataList;

    private List<EmojiModel> favoriteEmojiList;

    private FrameLayout progressBarContainer;

    private CirclePageIndicator viewPagerIndicator;

    private GridViewPager viewPager;

    private Context mContext;

    private TextView tvNoEmoji;

    private ProgressBar progressBar;

    private ChatEventListener apiController;

    /**
     * Index of the pack tapped most recently.
     */
    private int mPosition = 0;

    /**
     * contextProvider must not be null; its chat event listener is read once here.
     */
    public EmojiView(Context context, ChatScreenContext contextProvider) {
        super(context);
        this.mContext = context;
        this.contextProvider = contextProvider;
        apiController = this.contextProvider.getChatEventListener();
        initView();
    }

	private void setRecyclerView() {
        adapter = new EmojiPackListAdapter(mContext, contextProvider);
        adapter.setResourceId(R.layout.itemview_emoji_pack_list);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new IItemSelectedListener() {
            @Override
            public void onSelected(ItemInterface item, int position) {
                // Each pack tap first restores the indicator and hides the no-emoji text and the
                // download button.
                viewPagerIndicator.setVisibility(VISIBLE);
                tvNoEmoji.setVisibility(GONE);
				btnDownload.setVisibility(GONE);

                // column_count에 따라서, rowColumn size를 변경 => 기본 2 * 4
				int columnSize = Integer.parseInt(emojiMenuDataList.get(position).column_count) < 4 ?
						Integer.parseInt(emojiMenuDataList.get(position).column_count) : 4;
                // Columns come from the pack's column_count capped at 4: "3" gives a 2 by 3 grid,
                // "6" gives 2 by 4, and a non-numeric value throws NumberFormatException.
                viewPager.setRowColumn(2, columnSize);

                // Position 0 holds the favourites, shown from favoriteEmojiList or as an empty
                // list with the no-emoji text; for other packs the grid keeps its current list
                // here and is refilled through setPageAdapterUpdate or setEmoji.
                if (position == 0) {
                    if (favoriteEmojiList == null) {
                        pagerAdapter.setList(new ArrayList<>());
                    } else {
                        pagerAdapter.setList(favoriteEmojiList);
                    }
                    if (pagerAdapter.getCount() == 0) {
                        viewPagerIndicator.setVisibility(GONE);
                        tvNoEmoji.setVisibility(VISIBLE);
                    }
                }
                // Every tap returns the grid to its first page before the listener is told.
                viewPager.setCurrentItem(0);
                rvSelectListener.onSelected(item, position);
                mPosition = position;
            }
        });
        adapter.setList(emojiMenuDataList);
        // Opens on the pack at index 1, just after the favourites, and fills the grid with that
        // pack's models.
        adapter.initSelection(1);

        recyclerView.scrollToPosition(1);
        pagerAdapter.setList(EmojiManager.getInstance().getModels(1));
	}

	private ChatScreenContext contextProvider;
	
	void initView() {
        rootView = inflate(mContext, R.layout.view_emoji, null);
        addView(rootView);
		
		progressBarContainer = findViewById(R.id.progressbar_container);
        progressBarContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch so the views beneath cannot be used while the overlay is
                // visible.
                return true;
            }
        });
        viewPagerIndicator = findViewById(R.id.viewPagerIndicator);
		viewPager = findViewById(R.id.viewPager);

		recyclerView = findViewById(R.id.recyclerView);

		tvNoEmoji = findViewById(R.id.tvNoEmoji);

        btnDownload = findViewById(R.id.btnDownload);
        btnDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnDownload) {
            if (downloadClickListener != null) {
                downloadClickListener.onClick(view);
            }
        }
    }

	public void setData(ArrayList<EmojiMenuData> data) {
		this.emojiMenuDataList = data;
		setViewPager();
        setRecyclerView();
	}

	public void setDownloadClickLinster(View.OnClickListener listener) {
        this.downloadClickListener = listener;
    }

    /**
     * Only stored here; the list is shown the next time the favourites pack at position 0 is
     * tapped.
     */
    public void setFavoriteEmojiList(List<EmojiModel> favoriteEmojiList) {
        this.favoriteEmojiList = favoriteEmojiList;
    }

    public void setOnItemSelectedListener(IItemSelectedListener listener) {
		this.listener = listener;
	}

	public void setPageAdapterUpdate(int position) {
        // Position 0 is ignored, since the favourites are loaded by the pack tap itself.
        if (position != 0) {
            pagerAdapter.setList(EmojiManager.getInstance().getModels(position));
            pagerAdapter.notifyDataSetChanged();
		}
	}

    /**
     * Shows the given emoji in the pager, e.g. the items of a pack once they are downloaded.
     */
    public void setEmoji(List<EmojiModel> emojiList) {
        pagerAdapter.setList(emojiList);
        pagerAdapter.notifyDataSetChanged();
    }

	/**
	 * Loads URL strings into the same grid adapter and refreshes it.
	 */
	public void setPageAdapterUpdate(ArrayList<String> emojiURLs) {
        pagerAdapter.setList(emojiURLs);
        pagerAdapter.notifyDataSetChanged();

        if (emojiURLs.isEmpty()) {
            tvNoEmoji.setVisibility(GONE);
		}
	}

    public void setProgressBar(boolean setVisiblity) {
        progressBarContainer.setVisibility(setVisiblity?VISIBLE:GONE);
    }

    public void setRecyclerViewSelectListener(IItemSelectedListener listener) {
        this.rvSelectListener = listener;
    }

	/**
	 * 이모티콘 다운로드 해야할 때, 다운로드 버튼 보여주기 설정
	 * @param isShow 다운로드 버튼 표시 여부
	 */
	public void setViewDownloadBtn(boolean isShow) {
        // Showing the button hides the page indicator; hiding the button also hides the loading
        // overlay.
        if (isShow) {
			viewPagerIndicator.setVisibility(View.GONE);
        	btnDownload.setVisibility(View.VISIBLE);
		} else {
			viewPagerIndicator.setVisibility(View.VISIBLE);
			btnDownload.setVisibility(View.GONE);
			setProgressBar(false);
        }
	}

    void setViewPager() {
        pagerAdapter = new EmojiAdapter(mContext);
        pagerAdapter.setOnItemClickListener(new IItemSelectedListener() {
			@Override
			public void onSelected(ItemInterface item, int position) {
				if (EmojiView.this.listener != null) {
                    EmojiView.this.listener.onSelected(item, position);
                }
			}
		});

		viewPager.setAdapter(pagerAdapter);
        viewPagerIndicator.setViewPager(viewPager);

        // The grid starts at 2 rows by 4 columns until a pack tap sets its own column count.
        viewPager.setRowColumn(2, 4);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
	}
}
