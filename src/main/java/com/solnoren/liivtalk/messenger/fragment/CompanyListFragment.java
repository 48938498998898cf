/*
 * Shows the user's company organization tree in a RecyclerView, or a panel for users with no
 * company. onCreateView binds the views and hides both panels. initProcess and onSendBirdConnected
 * build the adapter once and call setCompanyRequest. On the first pass, when the organization data
 * is not loaded and the tree is empty, setCompanyRequest opens the login page. restoreState then
 * handles the login result by building the tree from "entpList" and showing it, and handles
 * profile-edit results by rebuilding the current node's children from ChannelDatabase. isFirst and
 * the static requestSync coordinate this round trip.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.CompanyListAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ChannelDatabase;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.PreferenceStore;
import unnamed.Refreshable;
import unnamed.StringCallback;

public class CompanyListFragment extends MsgNativePageFragmentBase
{

	/**
	 * Static, so it is shared by every instance. It is set true when setCompanyRequest opens the
	 * login page, and cleared when a login or profile-edit result arrives.
	 */
	public static boolean requestSync = false; // 동기화
	private RecyclerView recyclerView;
	private LinearLayout noCompanyLayout, listLayout; // 소속 회사가 없는 경우
	CompanyListAdapter adapter;
	/**
	 * Lets setCompanyRequest open the login page once. It becomes false when the login page is
	 * opened and is reset to true after a login result.
	 */
	private boolean isFirst = true;
	private TextView btnCompanyVisible; // 임직원 전체 보기/감추기
	private Button btnCompanyConfirm;
	private TextView btnInstruction; // 사용법 보기/감추기

	/**
	 * The first call only creates the adapter and leaves it empty. Later calls clear it and reload
	 * the company items. When b is true, they walk from the selected node up to the root,
	 * expanding each ancestor and clearing the isFirst flag of any ancestor holding an
	 * OrganizationModel.
	 */
	private void listSet(boolean b)
	{
		if (adapter == null)
		{
			setAdapter();
		}
		else
		{
			adapter.clear();
			ArrayList<ItemModel> list = userManager.getCompanyItems(getActivity2());

			if (b)
			{
				// 선택된 노드의 상위 노드들을 모두 펼친다.
				TreeNode root = userManager.getSelectedNode();
				if (root != null)
				{
					while (!root.isRoot())
					{
						TreeNode toto = root.getParent();
						if (toto.getContent() instanceof OrganizationModel)
						{
							OrganizationModel twoTop = (OrganizationModel) toto.getContent();

							if (twoTop.isFirst())
								twoTop.setFirst(false);
						}
						toto.expand();
						root = toto;
					}
				}
			}
			adapter.setList(list);
		}
    }

	/**
	 * Company users always get the list panel, even when the tree has no roots; in that case the
	 * adapter is simply not refreshed. Other users get the no-company panel.
	 */
	final void listVisible(boolean firstLogin)
	{
		DebugLog.startTimer("listVisible");
		if (userManager.isCompanyUser() == true)
		{ // 내 회사 리스트

			if (userManager.getTreeRoots().size() > 0)
			{ // 리스트가 있는 경우만 목록 표시
				listSet(firstLogin);
			}
			listLayout.setVisibility(View.VISIBLE);
			noCompanyLayout.setVisibility(View.GONE);
		}
		else
		{
			listLayout.setVisibility(View.GONE);
			noCompanyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Does nothing once an adapter exists. The first call adds a header item with content type 0,
	 * registers the header, footer and two item layouts, and attaches a vertical layout manager.
	 */
	private void setAdapter()
	{
		if (adapter == null)
		{
			adapter = new CompanyListAdapter(getActivity2(), this);

			ItemModel item = new ItemModel();
			item.setItemContentType(0);
			adapter.addHeader(item);
			adapter.setHeaderResource(R.layout.itemview_friend_list_header);
			adapter.setResourceIds(new int[]{R.layout.itemview_company_list, R.layout.itemview_common_category});

			adapter.setFooterResource(R.layout.itemview_friend_list_footer);

			// When unsetting a favorite leaves the favorite list empty, the minus (delete) button
			// is hidden.
			adapter.setiFriendFavoriteLikeUnsetListener(new Refreshable()
			{
				@Override
				public void refresh()
				{
					// 즐겨 찾기가 하나도 없다면 삭제 버튼을 없앤다.
					if (FriendListManager.getInstance().getFavoriteList().size() == 0)
					{
						adapter.setMinusVisible(false);
					}

					setAdapter();
				}
			});
			recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
			recyclerView.setAdapter(adapter);

		}
	}

	/**
	 * Underlines the whole string, from index 0 to its length.
	 */
	private void textBottomLine(String text, TextView textView){
		SpannableString spanString = new SpannableString(text);
		spanString.setSpan(new UnderlineSpan(),0,spanString.length(),0);
		textView.setText(spanString);
	}

	@Override
	public void restoreState(Bundle state)
	{
		// Login result: the response body is read only when showErrorDialog returns true.
		if (MessengerNavigator.isLoginPageResult(state) == true)
		{ // 로그인 결과
			requestSync = false;
			if (MessengerNavigator.showErrorDialog(getActivity2(), state, null) == true)
			{
				JSONObject jo = getActivity2().getResponseStore().getLastResponse();

				try
				{
					// A missing "msg.servicedata" or "entpList" makes this throw. The catch below
					// then logs it and shows msg_compnay_error instead of a list.
					JSONObject ja2 = JsonHelper
							.getNestedObjectByDotPath(jo, "msg.servicedata");
					JSONArray ja = ja2.getJSONArray("entpList");
					if (ja != null)
					{
						userManager.fetchOrganizationTree(getActivity2(), ja, new StringCallback()
						{
							@Override
							public void accept(String newEntpID)
							{
								// true, so the ancestors of the selected node are expanded when
								// the tree is shown.
								listVisible(true);
							}
						}, dialogController);
					}
				}
				catch (Exception e)
				{
					DebugLog.logException(e);
					String message = getActivity2().getResources().getString(R.string.msg_compnay_error);
					dialogController.showConfirmMessage(message);
				}
			}
			// Re-arms setCompanyRequest, so a later call with an empty tree can open the login
			// page again.
			isFirst = true; // 재 설정
		}

		if (MessengerNavigator.isProfileEditResult(state))
		{// 프로필 정보 수정 결과
			requestSync = false;
			if (MessengerNavigator.showErrorDialog(getActivity2(), state, null) == true)
			{
				JSONObject response = getActivity2().getResponseStore().getLastResponse();
				try
				{
					JSONObject servicedata = JsonHelper
							.getNestedObjectByDotPath(response, "msg.servicedata");
					if (servicedata != null)
					{
						FriendListManager.getInstance().fetchFriendList(servicedata, false,
								new StringCallback()
						{
							@Override
							public void accept(String actionResult)
							{
								// An empty result leaves the tree unchanged.
								if (TextUtils.isEmpty(actionResult))
									return;

								TreeNode node = adapter.getCurrTreeNode();
								if (node != null)
								{
									// The current node's content must be an OrganizationModel; the
									// cast fails otherwise.
									OrganizationModel content = (OrganizationModel) node.getContent();

									// "S001" replaces the stored organization config for this
									// company and config ID with the new servicedata. With any
									// other code, the node is rebuilt from what is already stored.
									if (TextUtils.equals(actionResult, "S001") && node != null)
									{
										ChannelDatabase.getInstance().removeOrgConfigRecursive(getContext(), content.getEntpID(), content.getCnfgID());
										ChannelDatabase.getInstance().saveOrgData(getContext(), content.getEntpID(), servicedata, false);
									}
									JSONArray ja_dpt = ChannelDatabase.getInstance()
											.queryDepartments(getContext(),
													content.getEntpID(), content.getCnfgID());
									JSONArray ja_emp = ChannelDatabase.getInstance()
											.queryEmployees(getContext(),
													content.getEntpID(), content.getCnfgID());
									FriendListManager.getInstance().rebuildNodeChildren(
											ja_dpt, ja_emp, node);
								}
								// Runs even when there is no current node.
								adapter.notifyChildNode(); // 목록 갱신
							}
						});
					}
				}
				catch (Exception e)
				{
					DebugLog.logException(e);
					String message = getActivity2().getResources().getString(R.string.msg_compnay_error);
					dialogController.showConfirmMessage(message);
				}
			}
		}

	}

	@Override
	public void funcitonSelf(String tag, String data)
	{ // native 우측상단 버튼 처리
		if (TextUtils.equals(tag, "rButton2"))
			apiController.onBundleEvent("Local8010",
					SearchChatListFragment.makeDeliveryData(0));

		else if (TextUtils.equals(tag, "rButton1"))
		{
			if (null != adapter)
			{
				// Toggles the delete (minus) mode and redraws every row.
				adapter.setMinusVisible(!adapter.isMinusVisible());
				adapter.notifyDataSetChanged();
			}

			// Runs whether or not an adapter exists.
			ChannelDatabase.getInstance().clearOrganizations(getContext());
		}
	}

	@Override
	protected void initProcess(Bundle state)
	{
		setAdapter();
		if (userManager.isCompanyUser())
		{
			setCompanyRequest();
		}
	}

	@Override
	public void onClick(View v)
	{
		String code = null;
		switch (v.getId())
		{
		case R.id.btnCompanyVisible :
			MessengerPrefs prefs = MessengerPrefs.getInstance();
			// Acts only while policy B is on: it turns the flag off and sends C061986, so a second
			// tap does nothing.
			if(prefs.isNotiPolicyB(getActivity2()) )
			{
				prefs.setNotiPolicyB(getActivity2(), !prefs.isNotiPolicyB(getActivity2()));
				apiController.onBundleEvent("C061986", null);
			}
			break;
		case R.id.btnInstruction :
			code = "C054484";
			break;
		case R.id.btnCompanyConfirm:
			code = "C049439";
			break;

		}

		// btnInstruction and btnCompanyConfirm send their codes through the fragment's own
		// onBundleEvent. btnCompanyVisible uses apiController instead.
		if(code != null)
			onBundleEvent(code, null);
	}

    @Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
        View mainView = inflater.inflate(R.layout.fragment_company_list, container, false);
        recyclerView = mainView.findViewById(R.id.recyclerView);
		noCompanyLayout = mainView.findViewById(R.id.noCompanyLayout);
		listLayout = mainView.findViewById(R.id.listLayout);
		btnCompanyVisible = mainView.findViewById(R.id.btnCompanyVisible);
		btnCompanyConfirm = mainView.findViewById(R.id.btnCompanyConfirm);
		btnInstruction = mainView.findViewById(R.id.btnInstruction);

        btnCompanyVisible.setOnClickListener(this);
		btnCompanyConfirm.setOnClickListener(this);
		btnInstruction.setOnClickListener(this);

        // Both panels stay hidden until listVisible chooses one.
        listLayout.setVisibility(View.GONE);
        noCompanyLayout.setVisibility(View.GONE);

		String text = getActivity2().getResources().getString(R.string.msg_company_list_bottom_instruction_text);
		String text1 = getActivity2().getResources().getString(R.string.msg_company_list_bottom_hide_text);
		textBottomLine(text, btnInstruction);
		textBottomLine(text1, btnCompanyVisible);

		btnInstruction.setContentDescription(getString(R.string.msg_company_list_bottom_instruction_text_dst));
		btnCompanyVisible.setContentDescription(getString(R.string.msg_company_list_bottom_hide_text_dst));
		return mainView;
	}

	@Override
	protected void onSendBirdConnectFailed(SendBirdException e)
	{
		SendbirdManager.showSendBirdError(getActivity2(), e);
		getActivity2().hideLoading();
	}
	
	@Override
	protected void onSendBirdConnected()
	{
		// 처음 화면을 연결 한 경우는 리스트를 셋팅 해주고 리스트 요청 한다.
		setAdapter();
		if (userManager.isCompanyUser())
		{
			setCompanyRequest();
		}
	}

	@Override
	public void onUpdateActivity(String scope, boolean top, View child)
	{
		// A company user with an empty tree triggers a request; setCompanyRequest's own guards
		// decide whether anything is sent.
		if (userManager.isCompanyUser() && userManager.getTreeRoots().size() == 0)
		{
			setCompanyRequest(); // 회사 요청(1회만)
		}

		// false, so a routine refresh does not re-expand the selected node's ancestors.
		listVisible(false); // 화면 표시
	}

	public void setCompanyRequest()
	{
		// Proceeds only while isFirst is set and userManager has not loaded the organization data.
		if (isFirst && userManager.loaded == false)
		{ // 내부에서 org 동기화 아직 안된 경우 동기화
			if (userManager.getTreeRoots().size() == 0)
			{ // org 항목이 없는 경우 동기화(로그인 페이지 이동)
				requestSync = true;
				DebugLog.logDebug("setCompanyRequest");
				MessengerNavigator.openLoginPage(getActivity2(),
						PreferenceStore.getInstance(getActivity2()).getString("USER_ID"), false);
				// Blocks further login redirects until restoreState receives a login result and
				// resets isFirst.
				isFirst = false;
			}
			else
			{
				listVisible(true); // 화면 표시
			}
		}
	}
}
