/*
 * Pager for the main menu. Page 0 inflates a fixed view at 0.8 width. Every other page inflates a
 * vertical list backed by a new MainMenuListAdapter over the menu models. The fields adapter,
 * recyclerView, topView and itemLayout keep only the most recently instantiated list page.
 * setPageSelectPos and listScrollMove act on those fields, so they need a non-zero page to have
 * been instantiated first. setPageSelectPos flips the adapter's expand and first flags and then
 * rebinds its rows.
 */
package com.solnoren.liivtalk.messenger.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.MainMenuFragment;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.util.ArrayList;

import unnamed.ChatScreenContext;
import unnamed.ExpandAnimationEndListener;
import unnamed.FriendListManager;

public class MainMenuPagerAdapter extends PagerAdapter
{
    private Context context;
    private ChatScreenContext provider;
    private MainMenuListAdapter adapter;
    private int pageCount = 0;
    private String userName = "";
    private ArrayList<MainMenuModel> list = new ArrayList<>();
    private FrameLayout itemLayout;
    private View topView;
    private RecyclerView recyclerView;
    private static final String TAG = "MainMenuPagerAdapter";

    /**
     * The page count comes from count, not from the list size. The model references are copied
     * into this adapter's own list.
     */
    public MainMenuPagerAdapter(Context context, int count, ArrayList<MainMenuModel> list, ChatScreenContext provider) {
        this.context = context;
        this.pageCount = count;
        this.provider = provider;
        this.list.clear();
        this.list.addAll(list);
        userName = getUserName();
    }

    /**
     * Returns "" when there is no user or the CustFname field is empty. Otherwise it returns
     * getName.
     */
    private String getUserName()
    {
        UserModel myUser = FriendListManager.getInstance().getMyUser();
        if(myUser == null) return "";
        if(TextUtils.isEmpty(myUser.getCustFname())) return "";
        return myUser.getName();
    }

    /**
     * Replaces any previous adapter, so later calls reach only the newest list page.
     */
    private void setAdapter(){
        adapter = new MainMenuListAdapter(context, provider);
        adapter.setResourceId(R.layout.itemview_main_menu_list_itemview);
        adapter.setUserName(userName);
        adapter.setList(list);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((View)object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v;
        if(position ==0){ //친구 페이저
            v = LayoutInflater.from(context).inflate(R.layout.itemview_main_menu_view,container,false);
        }else{
            v  = LayoutInflater.from(context).inflate(R.layout.itemview_main_menu_list,container,false);
            itemLayout = (FrameLayout)v.findViewById(R.id.itemLayout);
            topView = v.findViewById(R.id.topView);
            // Tapping the top view moves the pager and scrolls the main menu to this page's
            // position.
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HandMainActivity)context).movePager();
                    ((HandMainActivity)context).scrollMainMenu(position);
                }
            });
            recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(mLayoutManager);


            setAdapter();
            recyclerView.setAdapter(adapter);

            // A tap anywhere on the list page's item layout goes back to the first page.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainMenuFragment.goFirstPagerMove(); //리스트 영역 클릭시 첫번째 페이저로 이동
                }
            });
        }

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        String tag = TAG;
        String childCount = ""+container.getChildCount();
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // Page 0 takes 80% of the pager width and the rest take the full width.
        if(position==0){
            return 0.8f;
        } // 첫번째 페이져 포지션이면 넓이를 0.8으로 별
        return 1;
    }

    /**
     * Builds an adapter if no list page exists yet, so the refresh is always made on a non-null
     * adapter.
     */
    public void setMenuListChange(){
        if(adapter == null){
            setAdapter();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does not scroll at once. The scroll runs from the next expand animation, which is started by
     * a later rebind.
     */
    public void listScrollMove(final int pos)
    {
        adapter.setIExpandAnimationEndListener(new ExpandAnimationEndListener()
        {
            @Override
            public void onExpandAnimationEnd()
            {
                recyclerView.smoothScrollToPosition(pos);
            }
        });

    }

    /**
     * With pos 0 the rows collapse, the list returns to the top and the top view shows. With any
     * other pos the rows expand and the top view hides. The final notifyDataSetChanged rebinds the
     * rows so that they animate.
     */
    public void setPageSelectPos(int pos){
        if(pos ==0){ //첫번째 페이저가 선택되었을 경우
            adapter.setExpand(false);
            adapter.setFirst(true);
            recyclerView.scrollToPosition(0);
            topView.setVisibility(View.VISIBLE);
        }else{
            adapter.setExpand(true);
            adapter.setFirst(false);
            topView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
