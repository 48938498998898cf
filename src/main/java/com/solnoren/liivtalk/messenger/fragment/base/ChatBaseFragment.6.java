package com.solnoren.liivtalk.messenger.fragment.base;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.activity.ShareAlertDialogActivity;
import com.solnoren.liivtalk.messenger.activity.TermsActivity;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.dialog.SecretRoomInfoDialog;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.PriceModel;
import com.solnoren.liivtalk.messenger.model.messenger.TimerInfo;
import com.solnoren.liivtalk.messenger.pickerview.view.OptionsPickerView;
import com.solnoren.liivtalk.messenger.view.EmojiView;
import com.solnoren.liivtalk.messenger.view.LiveCameraView;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;
import com.sendbird.android.GroupChannel;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.AppUtil;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.ItemCallback;
import unnamed.MainMenuTagListener;
import unnamed.MessengerPrefs;
import unnamed.PermissionCheckHelper;
import unnamed.PriceCallback;
import unnamed.ResultCallback;
import unnamed.SearchTagListener;
import unnamed.UserSelectListener;

public abstract class ChatBaseFragment extends MsgNativePageFragmentBase implements MainMenuTagListener, UserSelectListener, PriceCallback, SearchTagListener, View.OnLongClickListener, WatcherableEditText.IAtSharpWonCommandEventHandler, ResultCallback {

    // content
    protected LinearLayout wrapperInputBox;
    protected ImageButton btnMore;

    // emoji
    protected ImageButton btnEmoji;


    private ViewGroup wrapperOtherContainer;
    private View reserveredOtherContainerView;

    // picker
    protected OptionsPickerView pvLocal;



    protected View btnSharp;

    public TTEditTextController ttEditTextController;

    private LiveCameraView liveCameraView;

    protected EmojiView emojiView;


    protected View popupMore; // popupWindow_more




    private TextView tvGuideView;

    protected boolean isKeyBoardVisible = false;



    public Context mContext;




    protected void showGuideView(View targetView) {

        keyboardAbovePopupWindowDismiss();

        int viewId = targetView.getId();

        tvGuideView.setText("");
        switch (viewId) {
            case R.id.btnVoice:
                tvGuideView.setBackground(mContext.getResources().getDrawable(R.drawable.talk_infobg_right));
                tvGuideView.setText(getString(R.string.msg_chat_tooltip_mic));
                break;
            case R.id.btnAt:
                tvGuideView.setBackground(mContext.getResources().getDrawable(R.drawable.talk_infobg_left));
                tvGuideView.setText("");
                tvGuideView.append(getString(R.string.msg_chat_tooltip_at_2));
                break;
            case R.id.btnSharp:
                tvGuideView.setBackground(mContext.getResources().getDrawable(R.drawable.talk_infobg_left));
                tvGuideView.setText("");
                tvGuideView.append(CommonUtil.colorText(getString(R.string.msg_chat_tooltip_sharp_1), getResources().getColor(R.Color2.color_00a2b0)));
                tvGuideView.append(getString(R.string.msg_chat_tooltip_sharp_2));
                break;
            case R.id.btnPrice:
                tvGuideView.setBackground(mContext.getResources().getDrawable(R.drawable.talk_infobg_left));
                tvGuideView.setText("");
                tvGuideView.append(CommonUtil.colorText(getString(R.string.msg_chat_tooltip_won_1), getResources().getColor(R.Color2.color_00a2b0)));
                tvGuideView.append(getString(R.string.msg_chat_tooltip_won_2));
                break;
        }

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);

        if (viewId == R.id.btnVoice) {
            tvGuideView.setX((int) targetView.getX() - CommonUtil.dpToPx(getActivity(), 85.0F));
        } else {
            tvGuideView.setX((int) (targetView.getX()));
        }
        tvGuideView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showKeyboard(View target) {
        dismissOtherContainer();
        super.showKeyboard(target);
    }



    //  Local View
    protected void showLocalview() {
        setKeyboardHeight(CommonUtil.dpToPx(getActivity(), 240.0F));

        wrapperInputBox.setVisibility(View.GONE);
        showChatInputView(false);
        showPickerView();
        popupWindowDismiss();
        dismissOtherContainer();
        showOtherContainer(pvLocal);
    }

    protected void showPrivacyBackground(){

    }

    protected void showPrivacyDialog(boolean isFirst, boolean isTimer){
        try {

            Fragment oldFragment = getFragmentManager().findFragmentByTag("PrivacyDialog");

            Timber.d("showPrivacyDialog " + oldFragment);
            if (oldFragment == null) {

                TimerInfo timerInfo = new TimerInfo(currentGroupChannel.getCustomType());

                Timber.d("groupChannel getSurvivalTime : "+currentGroupChannel.getMessageSurvivalSeconds());

                timerInfo.setTime(currentGroupChannel.getMessageSurvivalSeconds()/60);

                SecretRoomInfoDialog dialogFrame = SecretRoomInfoDialog.newInstance(timerInfo, isFirst, isTimer);
                dialogFrame.show(getFragmentManager(), "PrivacyDialog");
            }

        } catch (Exception e) {
            Timber.e("showDialog " + e.getMessage());
        }
    }

    protected boolean useAuthMatchOnSingle() {
        return false;
    }

    protected boolean useEmoji() {
        return false;
    }





    public GroupChannel currentGroupChannel;

    public boolean isScrollEnd = false;
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;



    public void showNormalInputView() {
        setViewEnable(btnEmoji, true);
    }

    protected void showOtherContainer(View v) {
        if (v == null) {
            return;
        }


        setKeyboardHeight(CommonUtil.dpToPx(getActivity(), 240.0F));

        // Set up Menu icons.

        btnMore.setImageDrawable(getResources().getDrawable(R.drawable.selector_btn_close));
        btnMore.setContentDescription(getResources().getString(R.string.action_close_btn_dst));


        if (isKeyBoardVisible) {
            // 키보드가 닫힌 뒤 보여줄 컨테이너를 기억해 둔다.
            reserveredOtherContainerView = v;
            hideKeyboard();
            return;
        } else {
            if (v.equals(liveCameraView)) {
                if (liveCameraView.getVisibility() == View.VISIBLE) {
                    return;
                }
                popupMore.setVisibility(View.GONE);
                emojiView.setVisibility(View.GONE);
                if (pvLocal != null) {
                    pvLocal.setVisibility(View.GONE);
                }
                liveCameraView.setVisibility(View.VISIBLE);
            } else if (v.equals(popupMore)) {
                if (popupMore.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (liveCameraView.getVisibility() == View.VISIBLE) {
                    liveCameraView.off();
                }
                liveCameraView.setVisibility(View.GONE);
                emojiView.setVisibility(View.GONE);
                if (pvLocal != null) {
                    pvLocal.setVisibility(View.GONE);
                }

                // 프라이버시채널에서 선물하기 숨김처리
                if(ChannelModel.isPrivacyChannel(currentGroupChannel)) popupMore.findViewById(R.id.btnGift).setVisibility(View.INVISIBLE);

                popupMore.setVisibility(View.VISIBLE);
            } else if (v.equals(emojiView)) {
                if (emojiView.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (liveCameraView.getVisibility() == View.VISIBLE) {
                    liveCameraView.off();
                }
                liveCameraView.setVisibility(View.GONE);
                popupMore.setVisibility(View.GONE);
                if (pvLocal != null) {
                    pvLocal.setVisibility(View.GONE);
                }

                emojiView.setVisibility(View.VISIBLE);
            } else if (v.equals(pvLocal)) {
                if (pvLocal == null) {
                    return;
                }
                if (pvLocal.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (liveCameraView.getVisibility() == View.VISIBLE) {
                    liveCameraView.off();
                }

                liveCameraView.setVisibility(View.GONE);
                popupMore.setVisibility(View.GONE);
                emojiView.setVisibility(View.GONE);


                pvLocal.setVisibility(View.VISIBLE);
            }
        }
        wrapperOtherContainer.setVisibility(View.VISIBLE);
        if (liveCameraView.getVisibility() == View.VISIBLE) {
            liveCameraView.setOn();
        }
    }


    public void showPdfViewPopup(String weburl) {
        ItemListDialogBuilder itemListDialogBuilder = new ItemListDialogBuilder(ChatBaseFragment.this, R.array.msg_pdf_open, new ItemCallback() {
            @Override
            public void onItemSelected(int position, ItemModel item) {
                String filename = "";
                switch (position) {
                    case 0:
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(weburl));
                            startActivity(intent);
                        } catch (Exception e) {

                            Toast.makeText(getActivity(), weburl + " 웹 페이지를 호출하는데 실패했습니다.", Toast.LENGTH_LONG).show();
                        }

                        break;
                    case 1:
                        filename = getFileNameFromUrl(weburl);
                        startPdfUrlAction(weburl, filename);
                        break;
                    case 2:
                        dialogController.reset();
                        break;
                }
                dialogController.reset();
            }
        }, getString(R.string.file_preview));

        itemListDialogBuilder.setDialogLayout(LayoutInflater.from(ChatBaseFragment.this.getContext()).inflate(R.layout.dialog_item_list_bottom, null));

        dialogController.applyBuilder(itemListDialogBuilder);
    }

    protected void showSharpArea() {

        initSendMoneyData();

        if(onBtnSharpClick()){
            return;
        }

        keyboardAbovePopupWindowDismiss();

        if (preferenceManager.isSharpGuideShown(getContext())) {
            // 이미 # 명령어를 입력 중이면 팝업만 닫는다.
            if (ttEditTextController.isCommand && ttEditTextController.getText().startsWith("#")) {
                popupWindowDismiss();
            } else {
                ttEditTextController.initSharp();
            }
        } else {
            preferenceManager.setSharpGuideShown(getContext(), true);
            showGuideView(btnSharp);
        }
    }

    private class OnListener extends RecyclerView.OnScrollListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            scrollState = newState;
            isScrollEnd = !recyclerView.canScrollVertically(1);
        }
    }


    public void startAppAction(String message, String type) {
        DebugLog.logDebug("startAppAction: " + message);

        String url = message;
        String pkgName = "";


        pkgName = getPkgName(type);

        if (!TextUtils.isEmpty(message)) {
            String[] split = message.split("\\|");
            if (split.length <= 0) {
                return;
            }


            if (!getPackageList(pkgName)) {
                PackageManager packageManager = getActivity2().getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
                if (intent == null) {
                    // 앱이 설치되지 않은 경우
                    AppUtil.openUrl(getActivity2(), pkgName);

                } else {
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        // 실행 실패는 무시한다.
                    }
                }
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), url + " 앱을 호출하는데 실패했습니다.", Toast.LENGTH_LONG).show();
                }
            }


        } else {
            Toast.makeText(getActivity(), getString(R.string.not_receive_need_data), Toast.LENGTH_SHORT).show();
        }
    }


    public void startPopupAction(String message) {
        DebugLog.logDebug("startPopupAction: "+message);


        try {
            String url = Uri.parse(message).getQuery();
            Bundle args = new Bundle();
            args.putString("url", message);
            args.putString("params", url);

            getActivity2().getPageController().setPopupMode(true);
            openWebViewWithClose(args, "");

        } catch (Exception e) {
            return;
        }
    }

    public void startAlertAction(String message) {
        DebugLog.logDebug("startAlertAction: "+message);

        showConfirmMessage(message);
    }

    public void startInputMessageAction(String message) {
        DebugLog.logDebug("startInputMessageAction: "+message);

        ttEditTextController.setCommand(message, null);
    }

    public void startPageIdAction(String message) {
        DebugLog.logDebug("startPageIdAction: " + message);
        try {
            if (message != null && message.contains("page")) {
                Uri uri = Uri.parse(message);
                String pageId = uri.getQueryParameter("page");
                Set<String> paramNames = uri.getQueryParameterNames();
                Bundle args = new Bundle();
                for (String name : paramNames) {
                    args.putString(name, uri.getQueryParameter(name));
                }
                openNativePage(pageId, args, uri.getQuery(), null);
            } else {
                openLink(message, null);
            }
        } catch (Exception e) {
        }
    }

    public void startPageIdAndParamAction(String message) {
        DebugLog.logDebug("startPageIdAndParamAction: " + message);
        try {
            Uri uri = Uri.parse(message.replace("#", ""));
            String pageId = uri.getQueryParameter("page");
            String ruleName = uri.getQueryParameter("ruleName");
            String reqMsg = uri.getQueryParameter("reqMsg");
            Set<String> paramNames = uri.getQueryParameterNames();
            Bundle args = new Bundle();
            JSONObject data = new JSONObject();
            // page, ruleName, reqMsg 이외의 파라미터는 data 로 묶는다.
            for (String name : paramNames) {
                if (!TextUtils.equals(name, "page") && !TextUtils.equals(name, "ruleName")
                        && !TextUtils.equals(name, "reqMsg")) {
                    data.put(name, uri.getQueryParameter(name));
                } else {
                    args.putString(name, uri.getQueryParameter(name));
                }
            }
            args.putString("data", data.toString());
            String query = uri.getQuery();
            Bundle requestData;
            if (!TextUtils.isEmpty(ruleName)) {
                requestData = makeRequestDataSharpCommand("#" + ruleName, data.toString(), "");
            } else if (!TextUtils.isEmpty(reqMsg)) {
                requestData = makeRequestDataSharpCommand(reqMsg, data.toString(), "N");
            } else {
                requestData = null;
            }
            openNativePage(pageId, args, query, requestData);
        } catch (Exception e) {
        }
    }


    public void startWebPageAction(String message) {
        DebugLog.logDebug("startWebPageAction: "+message);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
            startActivity(intent);
        } catch (Exception e) {

            Toast.makeText(getActivity(), message + " 웹 페이지를 호출하는데 실패했습니다.", Toast.LENGTH_LONG).show();
        }

    }

    public void startCallPhoneAction(String message) {
        DebugLog.logDebug("startCallPhoneAction: "+message);
        String msg = getString(R.string.will_be_charged_for_call);

        showDialogWithButtons("", msg, getString(R.string.cancel), getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message));
                            startActivity(intent);
                        } catch (Exception e) {

                            Toast.makeText(getActivity(), message + " 번호로 전화앱을 호출하는데 실패했습니다.", Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }


    protected void startPdfUrlAction(String weburl, String filename) {

        String[] perms = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        apiController.onBatchEvent(259, new PermissionCheckHelper.ICallback<Object>() {

            @Override
            public void onNext(Object data) {

            }

            @Override
            public void onError(Throwable t) {

            }
        }, perms);

    }


    @Override
    public void onPriceReceived(PriceModel model) {
        popupWindowDismiss();
        ttEditTextController.setPrice(model);
    }




    //공유하기 알럿창
    public void startShareAlertAction(ChatBotBaseMessage resData) {


        //사내 사용자이면서 알림동의를 했어야 공유하기 가능.
        boolean isNotiShareOkay = FriendListManager.getInstance().isCompanyUser()
                && MessengerPrefs.getInstance().isNotiPolicyB(getContext());

        int dialogLayout = !isNotiShareOkay ? R.array.msg_noti_choose_share_nocompany : R.array.msg_noti_choose_share;

        ChatBotResMessage resMessage = (ChatBotResMessage) resData;

        ItemListDialogBuilder itemListDialogBuilder =
                new ItemListDialogBuilder(this, dialogLayout, new ItemCallback() {

                    @Override
                    public void onItemSelected(int position, ItemModel item) {

                        switch (position) {
                            case 0: // 공유
                                if (!isNotiShareOkay) {
                                    Intent intent = new Intent(getContext(), TermsActivity.class);
                                    intent.putExtra(TermsActivity.TERMS_TYPE, TermsActivity.MSG_PALVM);
                                    getContext().startActivity(intent);
                                } else {
                                    Intent intentToTalkTalk = new Intent(getContext(), ShareAlertDialogActivity.class);
                                    if (resMessage != null) {
                                        String dataListStr = resMessage.getDataList();
                                        String dataUrlListStr = resMessage.getDataUrlList();

                                        Gson gson = new Gson();
                                        Type listType = new TypeToken<ArrayList<String>>() {
                                        }.getType();

                                        ArrayList<String> Datalist = gson.fromJson(dataListStr, listType);
                                        ArrayList<String> DataUrllist = gson.fromJson(dataUrlListStr, listType);

                                        Bundle bundle = new Bundle();
                                        bundle.putString("message", resMessage.getMsgText());
                                        bundle.putString("preview", resMessage.getPreview());
                                        bundle.putStringArrayList("attach_url", gson.fromJson(resMessage.getFileInfoList(), listType));

                                        if (Datalist != null) {
                                            for (int i = 0; i < Datalist.size(); i++) {
                                                JSONObject dataObj = new JSONObject();
                                                try {
                                                    dataObj.put("title", Datalist.get(i));
                                                    dataObj.put("url", DataUrllist.get(i));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                bundle.putString("title_url_" + i, dataObj.toString());
                                            }
                                        }


                                        intentToTalkTalk.putExtras(bundle);
                                        startActivity(intentToTalkTalk);

                                    }
                                }
                                break;
                            case 1: // reset
                                break;
                        }

                    }

                }, getString(R.string.share_title));


        itemListDialogBuilder.setDialogLayout(LayoutInflater.from(mContext).inflate(R.layout.dialog_item_list_bottom, null));

        dialogController.applyBuilder(itemListDialogBuilder);
    }


    protected void voteFinishedResult(String type, JSONObject jsonObject){

    }
    protected void voteRegisterResult(String type, JSONObject jsonObject){

    }
    protected void voteListResult(String type, JSONObject jsonObject){

    }

    protected void voteVoteResult(String voteId, JSONObject jsonObject) {
    }

}
