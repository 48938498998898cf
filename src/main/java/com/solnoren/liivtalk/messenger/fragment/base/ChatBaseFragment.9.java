package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.BroadcastReceiver;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.PopupListAtAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.PriceModel;
import com.solnoren.liivtalk.messenger.model.messenger.SearchTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.view.SharpTagView;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;
import java.util.ArrayList;
import java.util.List;
import unnamed.DebugLog;
import unnamed.MainMenuTagListener;
import unnamed.PriceCallback;
import unnamed.ResultCallback;
import unnamed.SearchTagListener;
import unnamed.UserSelectListener;

public abstract class ChatBaseFragment extends MsgNativePageFragmentBase
        implements MainMenuTagListener, UserSelectListener, PriceCallback, SearchTagListener,
        View.OnLongClickListener, WatcherableEditText.IAtSharpWonCommandEventHandler,ResultCallback {

    static final String logTag;

    public TTEditTextController ttEditTextController;
    protected boolean isSendLiivMoneyCommand = false;
    protected boolean isBtnAtAction = false;
    protected EditText etText;
    protected String sendMessage = "";


    protected View btnSharp;
    protected View btnAt;
    private SharpTagView sharpTagView;
    private PopupListAtAdapter popupListAtAdapter;


    public class TTEditTextController {

        private EditText etText;
        private TextView tvSendText;
        private String oldString;
        private FriendModel selectedAtData; // at에서 선택된 대상입니다.
        private String realName; // 실명입니다
        private ArrayList<FriendModel> atModels;
        private ArrayList<MainMenuTagModel> tagModels;
        private ArrayList<SearchTagModel> priceModels;
        private boolean isCommand = false;


        public boolean isCommand() {
            return isCommand;
        }

        public void setCommand(boolean command) {
            isCommand = command;
        }

        /**
         * Drops the entry whose talk id matches the user's own and keeps createCopy() results of
         * UserModel and OrganizationUserModel. Entries of any other FriendModel type are dropped.
         * This filter only runs for a non-empty list, so a null or empty list passes through
         * unchanged.
         */
        public ArrayList<FriendModel> initAtModels() {
            this.atModels = defineAtDataSource();
            if (atModels != null && atModels.size() > 0) {
                String myTalkID = userManager.getMyTalkId();
                ArrayList<FriendModel> tempAtModels = new ArrayList<>();
                for (FriendModel fm : atModels) {
                    if (fm instanceof UserModel) {
                        if (TextUtils.equals(((UserModel) fm).getTalkId(), myTalkID))
                            continue;
                        tempAtModels.add(((UserModel) fm).createCopy());
                    } else if (fm instanceof OrganizationUserModel) {
                        if (TextUtils.equals(((OrganizationUserModel) fm).getTalkID(), myTalkID))
                            continue;
                        tempAtModels.add(((OrganizationUserModel) fm).createCopy());
                    }
                }
                atModels = tempAtModels;
            }

            if (atModels != null)
                for (FriendModel friendModel : atModels) {
                    // -1,-1 is applied to every entry before the list reaches the adapter and the
                    // search util.
                    friendModel.setSize(-1,-1);
                }

            // When setAtDataHideIfNotMatch() is true, the popup starts empty. The search util
            // still gets the full list.
            popupListAtAdapter.setList(setAtDataHideIfNotMatch()  ? new ArrayList<FriendModel>() : atModels);
            atModelHangleSearchUtil.setSearchList(atModels);
            return atModels;
        }
        public void initTagModels() {
            tagModels = defineSharpDataSource();
            if(tagModels != null)
                for (MainMenuTagModel model : tagModels
                        ) {
                    model.setSize(-1,-1);
                }

            sharpTagView.setSharpView(tagModels);
            tagModelHangleSearchUtil.setSearchList(ttEditTextController.tagModels);
        }


        protected void initPriceModels() {
            priceModels = definePriceDataSource();

            if(priceModels != null)
                for (SearchTagModel model: priceModels
                     ) {

                    model.setSize(-1, -1);
                }

            priceModelHangleSearchUtil.setSearchList(ttEditTextController.priceModels);
        }

        /**
         * tt 에디트뷰의 텍스트입니다.
         */
        public String getText() {
            return etText.getText().toString();
        }

        /**
         * @테그 문자열을 리턴합니다
         */

        public String getAtString() {
            // With nothing selected, only the bare "@" marker is returned. When a real name is
            // set, the text comes from convertToMaskingString(realName) instead of the display
            // name.
            if (selectedAtData == null)
                return "@";

            if (TextUtils.isEmpty(realName))
                return "@" + selectedAtData.getName();
            else
                return "@" + convertToMaskingString(realName).toString();
        }

        public String getRealName() {
            return realName;
        }

        /**
         * @ 대상으로 선택된 사용자정보입니다.
         */
        public FriendModel getSelectedAtData() {
            return selectedAtData;
        }

        public void initAt(boolean resetLiivPayMode) {

            initAtModels();

            clearAtData();

            String et = etText.getText().toString();
            // Reshapes the existing command so that an empty @ slot sits before any ￦ amount. For
            // example, "@Kim ￦5000" becomes "@ ￦5000" with the cursor right after @, and "￦5000"
            // becomes "@ ￦5000".
            if (WatcherableEditText.checkValidCommand(et) && !resetLiivPayMode) {
                String newString2 = "@";
                int indexOfSharp = et.indexOf("#");
                int indexOfAt = et.indexOf("@");
                int indexOfWon = et.indexOf("\uffe6");
                if (indexOfSharp != 0) { // # 이라는 커맨트가 아니라면 (@ 또는 평문)
                    if (indexOfAt == 0) { // @ 로 시작하는 커맨드
                        // indexOfAt is 0 here, so indexOfWon cannot also be 0. A result of 0 or
                        // less means there is no ￦ in the text.
                        if (indexOfWon <= 0) {
                            newString2 = "@";
                            setCommandModeWithString(newString2);
                        } else {
                            newString2 = "@ " + et.substring(et.indexOf("\uffe6"));
                            setCommandModeWithString(newString2);
                        }
                        etText.setSelection(1);
                    } else if (indexOfWon == 0) { // ￦ 로 시작
                        newString2 = "@ " + et;
                        setCommandModeWithString(newString2);
                        // The "@ " prefix is inserted before the amount, so the cursor goes right
                        // after @.
                        etText.setSelection(1);
                    }
                } else { // # + 평문
                    if (indexOfWon > 0) { // 평문 및 금액을 포함한경우
                        if (indexOfAt > 0)
                            newString2 = et.substring(0, et.indexOf("@")) + " " + "@"+" "+et.substring(et.indexOf("\uffe6"));
                        else
                            newString2 = et.substring(0, et.indexOf("\uffe6")) + " " + "@"+" "+et.substring(et.indexOf("\uffe6"));
                        setCommandModeWithString(newString2);
                        etText.setSelection(et.indexOf("@") + 1);
                    } else if (indexOfAt > 0) { // 평문 및 @를 포함한경우
                        int indexOf = et.indexOf("@");
                        newString2 = et.substring(0, indexOf) + "@";
                        setCommandModeWithString(newString2);
                        etText.setSelection(etText.getText().length());
                    } else {
                        newString2 = et + " @";
                        setCommandModeWithString(newString2);
                        etText.setSelection(etText.getText().length());
                    }
                }
            } else {
                // With exactly one candidate outside the chat bot, that candidate is selected
                // directly. The method then returns before showCommandInputView() and the picker.
                if (getActivity2().getCurrentFragment() instanceof ChatBotFragment || // if chat bot fragment
                        atModels == null || atModels.size() != 1) {
                    String newString2 = getAtString();
                    setCommandModeWithString(newString2);
                    etText.setSelection(etText.getText().length());
                } else { // if match user
                    isSendLiivMoneyCommand = true;
                    setAtData(atModels.get(0));
                    return;
                }
            }

            showCommandInputView();
            // In this mode the typed text is dropped and the @ picker is opened on an empty "@"
            // command.
            if (useAuthMatchOnSingle()) {
                isSendLiivMoneyCommand = true;
                ttEditTextController.clearText();
                oldString = "@";
                showCommandView(btnAt);
            }
        }

        public void onFocusChange(View.OnFocusChangeListener onFocusChangeListener) {
            etText.setOnFocusChangeListener(onFocusChangeListener);
        }

        public void initPrice() {
            initPriceModels();

            clearAtData();
            setCommandModeWithString("\uffe6");
            etText.setSelection(etText.getText().length());

            showCommandInputView();
        }

        /**
         * oldString always keeps the full command, even when the field is blanked. An @ command
         * with isSendLiivMoneyCommand set blanks both the edit field and the send-text view. So
         * does a # command without @. Any other string is shown as is.
         */
        public void setCommandModeWithString(String string) {
            setCommand();
            oldString = string;
            if(string.contains("@") && isSendLiivMoneyCommand){ // 돈에 관한 명령어인경우
                etText.setText("");
                WatcherableEditText.setTextCommand(tvSendText, "");
                isBtnAtAction = false;
            }else if(string.contains("#") && !string.contains("@")){// # 을 포함하지만 @ 가 없는 경우
                etText.setText("");
                WatcherableEditText.setTextCommand(tvSendText, "");
            }else{
                etText.setText(string);
                WatcherableEditText.setTextCommand(tvSendText, oldString);
            }
        }

        public void setCommand(String newString, FriendModel atData) {
            setCommand(newString, atData, null);
        }

        public void setCommand(String newString, FriendModel atData, String realName) {
            initTagModels();
            initAtModels();
            initPriceModels();
            setCommand();

            oldString = newString;
            setAtData(atData, realName);
            if (atData != null) {
                int i = oldString.indexOf("@");
                int j = oldString.indexOf("\uffe6");
                if(j >= 0){
                    if(i >= 0) {
                        // oldString.subString(0, i) : @ 이전 문자열
                        String temp = oldString.substring(0, i);
                        if(!TextUtils.isEmpty(temp))
                            oldString = temp + " " + getAtString()+" "+oldString.substring(j);
                        else
                            oldString = getAtString() + " " + oldString.substring(j);
                    }else{ // @가 없는경우
                        // oldString.subString(0, j) : ￦ 이전 문자열
                        String temp = oldString.substring(0, j);
                        if(!TextUtils.isEmpty(temp))
                            oldString = temp + " " + getAtString()+" "+oldString.substring(j);
                        else
                            oldString = getAtString() + " " + oldString.substring(j);
                    }
                }else {
                    if (i >= 0) {
                        // oldString.subString(0, i) : @ 이전 문자열
                        String temp = oldString.substring(0, i);
                        if (!TextUtils.isEmpty(temp))
                            oldString = temp + " " + getAtString();
                        else
                            oldString = getAtString();
                    } else { // @가 없는 경우
                        oldString = oldString + " " + getAtString();
                    }
                }
            }
            setCommandModeWithString(oldString);
            etText.setSelection(etText.getText().length());
            showCommandInputView();
            // A trailing ￦ means an amount is expected, so no picker opens. A trailing @ or #
            // opens its picker unless onAtInit()/onSharpInit() returns true, which means the
            // subclass has already handled it.
            if (oldString.length() > 0 && !oldString.endsWith("\uffe6")) {
                if (oldString.endsWith("@")) {
                    if (ChatBaseFragment.this.onAtInit()) {
                        return;
                    }
                    showCommandView(btnAt);
                    return;
                } else if (oldString.endsWith("#")) {
                    if (ChatBaseFragment.this.onSharpInit()) {
                        return;
                    }
                    showCommandView(btnSharp);
                    return;
                }
            }
        }

        public void setNormalString(String string) {
            setNormal(string);
        }

        public void setText(String string) {
            etText.setText(string);
            tvSendText.setText(string);
        }

        public void setOnTouchListener(View.OnTouchListener onTouchListener) {
            etText.setOnTouchListener(onTouchListener);
        }

        public void setHint(String w) {
            etText.setHint(w);
        }

        public void setPrice(PriceModel price) {
            initPriceModels();

            String et = etText.getText().toString();
            if (et.startsWith("#") || et.startsWith("@") || et.startsWith("\uffe6")) {
                String newText;
                if (et.indexOf("\uffe6") >= 0)
                    newText = et.substring(0, et.indexOf("\uffe6")) + "\uffe6" + price.getWon();
                else
                    newText = et + " " + "\uffe6" + price.getWon();
                setCommandModeWithString(newText);
            } else {
                String newString2 = "\uffe6" + price.getWon();
                setCommandModeWithString(newString2);
            }
            etText.setSelection(etText.getText().length());
            showCommandInputView();
        }

        public void setPrice(SearchTagModel searchTag) {

            initPriceModels();


            // 가격모델을 눌렀을때의 상황.
            String ruleName = searchTag.getRuleName();
            // Rule names are always sent with a leading #.
            if (!ruleName.startsWith("#"))
                ruleName = "#" + ruleName;


            if (isCompositCommand(ruleName)) {
                if (atModels == null || atModels.size() == 0) {
                    initAtModels();
                }

                // A single candidate is matched at once, and the command ends with "￦" for amount
                // entry. Otherwise the command ends with " @" and the picker opens.
                if (useAuthMatchOnSingle() && atModels != null && atModels.size() == 1) { // 대상이 하나뿐이면 바로 매칭
                    if (priceModels == null || priceModels.size() == 0) {
                        initPriceModels();
                    }
                    setAtData(atModels.get(0));
                    ruleName = ruleName+ " "+ getAtString()+" \uffe6";
                } else {
                    ruleName += " @";
                    if (!ChatBaseFragment.this.onAtInit()) {
                        showCommandView(btnAt);
                    }
                }
            }
            showCommandInputView();

            ttEditTextController.clearText();
            // This copy is final because the anonymous Runnable captures it, while ruleName is
            // reassigned above.
            final String commandS = ruleName;
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. The send runs 50 ms later, after clearText() and the view changes
            // above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendMessage(ChatMessageData.DefaultFontSize, commandS);
                }
            },50);
        }

        public void initSharp() {

            initTagModels();
            clearAtData();
            setCommandModeWithString("#");
            showCommandInputView();
            if (!onSharpInit())
                showCommandView(btnSharp);
        }


        /**
         * Unlike initSharp(), this also moves the cursor to the end. It opens the picker only when
         * pForce is true and onSharpInit() returned false.
         */
        public void initSharp(boolean pForce) {

            initTagModels();
            clearAtData();
            setCommandModeWithString("#");
            etText.setSelection(etText.getText().length());
            showCommandInputView();
            if (!onSharpInit() && pForce)
                showCommandView(btnSharp);
        }

        final ChatBaseFragment getOuterFragment() {
            return ChatBaseFragment.this;
        }
    }


    private class RecognizeViewController implements View.OnClickListener, UserSelectListener {

        private final String TAG = RecognizeViewController.class.getSimpleName();
        BroadcastReceiver m_br = null;
        private TextToSpeech tts = null;

        private View viewOnVoice, viewOffVoice;
        private TextView tvTalkTalk;
        /**
         * This selects which animation stopListen() resets and how onResults() treats the
         * recognized text.
         */
        private int currentSpeechTy = TYPE_Q_SPEECH; // default
        private boolean isSpeechResult = false;

        public static final int TYPE_Q_SPEECH = 0;
        public static final int TYPE_A_SPEECH = 1;
        public static final int TYPE_LIIV_A_SPEECH = 2;

        private AnimationDrawable animStt, animResultStt, animLiivResultStt;

        private PopupListAtAdapter friendListAdapter;
        private FriendModel selectedAtData;

        private SpeechRecognizer sttRecognizer;
        private RecognitionListener sttListener = new RecognitionListener() {

            // Only the animation for the current speech type is stopped and rewound to its first
            // frame. The try also covers a recognizer that is already null after an earlier stop,
            // because the resulting exception is caught and logged.
            private void stopListen() {
                viewOnVoice.setVisibility(View.GONE);
                viewOffVoice.setVisibility(View.VISIBLE);

                switch (currentSpeechTy) {
                    case TYPE_Q_SPEECH:
                        animStt.stop();
                        animStt.selectDrawable(0);
                        break;
                    case TYPE_A_SPEECH:
                        animResultStt.stop();
                        animResultStt.selectDrawable(0);
                        break;
                    case TYPE_LIIV_A_SPEECH:
                        animLiivResultStt.stop();
                        animLiivResultStt.selectDrawable(0);
                        break;
                }

                try{
                    sttRecognizer.stopListening();
                    sttRecognizer.destroy();
                    sttRecognizer = null;
                }catch (Exception e){
                    DebugLog.logException(e);
                }

            }

            @Override
            public void onReadyForSpeech(Bundle params) {
                DebugLog.logDebugTagged(TAG, "onReadyForSpeech : " + params.toString());
            }

            @Override
            public void onBeginningOfSpeech() {
                DebugLog.logDebugTagged(TAG, "onBeginningOfSpeech");
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                DebugLog.logDebugTagged(TAG, "onRmsChanged : " + rmsdB);
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
                DebugLog.logDebugTagged(TAG, "onBufferReceived : " + buffer.length);
            }

            @Override
            public void onEndOfSpeech() {
                DebugLog.logDebugTagged(TAG, "onEndOfSpeech");
            }

            @Override
            public void onError(int error) {
                DebugLog.logDebugTagged(TAG, "onError : " + error);

                stopListen();
                // Fragment.getString throws once the fragment is detached, so the error text is
                // only shown while a context exists.
                if (getContext() != null) {

                    tvTalkTalk.setText(getString(R.string.stt_talktalk_message_error));
                    playTextToSpeech(getOuterFragment().getString(R.string.stt_talktalk_message_error), false);
                }
            }

            @Override
            public void onResults(Bundle results) {

                stopListen();

                List<String> resultList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                // A null or empty result list gets the same message and speech as a recognition
                // error.
                if (resultList == null || resultList.size() == 0) {
                    tvTalkTalk.setText(getString(R.string.stt_talktalk_message_error));
                    playTextToSpeech(getOuterFragment().getString(R.string.stt_talktalk_message_error), false);

                    return;
                }

                DebugLog.logDebugTagged(TAG, "onResults : " + resultList.toString());

                switch (currentSpeechTy) {
                    case TYPE_Q_SPEECH:
                        resultSpeech(resultList);
                        break;
                    case TYPE_A_SPEECH:
                    case TYPE_LIIV_A_SPEECH:
                        // In the answer modes, only the OK or cancel word triggers an action. Any
                        // other result does nothing.
                        if (isSpeechEquals(R.array.msg_stt_ok_word, resultList)) { // is OK
                            onClickBtnSttOk();
                        } else if (isSpeechEquals(R.array.msg_stt_cancel_word, resultList)) {
                            onClickBtnSpeech();
                        }
                        break;
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                DebugLog.logDebugTagged(TAG, "onPartialResults : " + partialResults.toString());
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                DebugLog.logDebugTagged(TAG, "onEvent : " + eventType + " - " + params.toString());
            }
        };
    }

}
