package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.PopupListAtAdapter;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import unnamed.ChatTitleTask;
import unnamed.FriendListManager;
import unnamed.MainMenuTagListener;
import unnamed.PriceCallback;
import unnamed.ResultCallback;
import unnamed.SearchTagListener;
import unnamed.UserSelectListener;

/*
 * 채팅 기본 fragment
 */
public abstract class ChatBaseFragment extends MsgNativePageFragmentBase implements MainMenuTagListener,
																					UserSelectListener,
																					PriceCallback,
																					SearchTagListener,
																					View.OnLongClickListener,
																					WatcherableEditText.IAtSharpWonCommandEventHandler,
																					ResultCallback {


	public Context mContext;

	/**
	 * Controls the voice-command overlay: listens for speech, resolves it to a # command and
	 * optional @ user, speaks prompts through TTS, and sends the command on confirm.
	 */
	private class RecognizeViewController implements View.OnClickListener, UserSelectListener {
		private int currentSpeechTy = 0;		// 0-default, 1-retry, 2-selectUser
		private View recognizeView;

		private AnimationDrawable animStt;
		private AnimationDrawable animResultStt;
		private AnimationDrawable animLiivResultStt;

		private TextView tvTalkTalk;
		private TextView tvSttRecognized;
		private TextView tvSttAnalyzed;
		private View wrapperSttAction;

		private View viewOnVoice;
		private View viewOffVoice;

		private TextView tvSttSample01;
		private TextView tvSttSample02;
		private TextView tvSttSample03;
		private View wrapperResult;
		private RecyclerView rvResultList;
		private PopupListAtAdapter friendListAdapter;

		private FriendModel selectedAtData;

		private SpeechRecognizer sttRecognizer;
		private Intent sttIntent;

		private TextToSpeech tts = null;

		private boolean isSpeechResult = false;	// TTS가 답변에 대해 1회만 검사하도록 하기 위한 flag

		public RecognizeViewController(final View recognizeView) {
			this.recognizeView = recognizeView;
			recognizeView.findViewById(R.id.btnReognizeClose).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnStt).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnSttOk).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnReSpeech).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnResultStt).setOnClickListener(this);
			recognizeView.findViewById(R.id.btnLiivResutStt).setOnClickListener(this);

			recognizeView.findViewById(R.id.btnStt).setVisibility(View.VISIBLE);
			recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);

			animStt = (AnimationDrawable)recognizeView.findViewById(R.id.btnStt).getBackground();
			animStt.stop();
			animResultStt = (AnimationDrawable)recognizeView.findViewById(R.id.btnResultStt).getBackground();
			animStt.stop();
			animLiivResultStt = (AnimationDrawable)recognizeView.findViewById(R.id.btnLiivResutStt).getBackground();
			animStt.stop();

			tvTalkTalk = (TextView)recognizeView.findViewById(R.id.tvTalkTalk);

			tvSttRecognized = (TextView)recognizeView.findViewById(R.id.tvSttRecognized);
			tvSttAnalyzed = (TextView)recognizeView.findViewById(R.id.tvSttAnalyzed);
			tvSttRecognized.setText("");
			tvSttAnalyzed.setText("");

			wrapperSttAction = recognizeView.findViewById(R.id.wrapperSttAction);
			wrapperSttAction.setVisibility(View.GONE);

			viewOnVoice = recognizeView.findViewById(R.id.viewOnVoice);
			viewOffVoice = recognizeView.findViewById(R.id.viewOffVoice);

			tvSttSample01 = (TextView)recognizeView.findViewById(R.id.tvSttSample01);
			tvSttSample02 = (TextView)recognizeView.findViewById(R.id.tvSttSample02);
			tvSttSample03 = (TextView)recognizeView.findViewById(R.id.tvSttSample03);

			wrapperResult =recognizeView.findViewById(R.id.wrapperResult);
			rvResultList = (RecyclerView)recognizeView.findViewById(R.id.rvResultList);
			rvResultList.setLayoutManager(new LinearLayoutManager(mContext));

			sttIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

			// The recognition language matches the Korean locale set on TTS in initTextToSpeech.
			sttIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getContext().getPackageName());
			sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
		}

		BroadcastReceiver m_br = null;

		private void initTextToSpeech(){
			// tts
			if( tts != null ){
				destroyTextToSpeech();
			}

			tts=new TextToSpeech(attachedContext,new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int i) {
					if(i != TextToSpeech.ERROR){
						tts.setLanguage(Locale.KOREAN);
					}
				}
			});
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);

			// Any earlier receiver is unregistered first, so a repeated show() never leaves two
			// receivers that would each restart listening.
			if( m_br != null ){
				attachedContext.unregisterReceiver(m_br);
				m_br = null;
			}

			m_br = new BroadcastReceiver(){

				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();

					// Only the queue completion that follows a result prompt restarts listening,
					// and only once; error prompts pass false, so listening does not restart after
					// them.
					if( isSpeechResult &&  action.equals(TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED) ){
						isSpeechResult = false;

						// Handler() binds to the looper of the thread running onReceive, which is
						// the main thread for a receiver registered without a handler. Listening
						// restarts 1000 ms after the prompt finishes.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								setSttRecognizer();
							}
						},1000);
					}
				}
			};

			attachedContext.registerReceiver(m_br, intentFilter);
		}

		private void destroyTextToSpeech(){
			if( m_br != null ){
				attachedContext.unregisterReceiver(m_br);
				m_br = null;
			}

			if( tts != null ){
				tts.stop();
				tts.shutdown();
				tts = null;
			}
		}

		public void show() {
			initTextToSpeech();

			if( recognizeView != null ){
				currentSpeechTy = 0;

				recognizeView.findViewById(R.id.btnStt).setVisibility(View.VISIBLE);
				recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);
			}

			// Fills up to three distinct sample tags. Each pick is removed from the copy, so with
			// 5 tags the draws are nextInt(5), nextInt(4) and nextInt(3). With 2 tags sample03
			// stays empty and 02 and 01 are filled. With 0 tags all three are blank.
			ArrayList<MainMenuTagModel> defaultDataSource = ChatBaseFragment.this.defineSharpDataSource();
			ArrayList<MainMenuTagModel> dataSource = new ArrayList<>();
			for(MainMenuTagModel item : defaultDataSource){
				dataSource.add(item);
			}

			SecureRandom sercureRandom = new SecureRandom();

			if( defaultDataSource != null && defaultDataSource.size() >= 3 ){
				int rand = sercureRandom.nextInt(dataSource.size());
				tvSttSample03.setText(dataSource.get(rand).getRuleName().replace("#", ""));
				dataSource.remove(rand);
			}else{
				tvSttSample03.setText("");
			}

			if( defaultDataSource != null && defaultDataSource.size() >= 2 ){
				int rand = sercureRandom.nextInt(dataSource.size());
				tvSttSample02.setText(dataSource.get(rand).getRuleName().replace("#", ""));
				dataSource.remove(rand);
			}else{
				tvSttSample02.setText("");
			}

			if( defaultDataSource != null && defaultDataSource.size() >= 1 ){
				int rand = sercureRandom.nextInt(dataSource.size());
				tvSttSample01.setText(dataSource.get(rand).getRuleName().replace("#", ""));
				dataSource.remove(rand);
			}else{
				tvSttSample01.setText("");
			}

			clearAtData();

			tvTalkTalk.setText(getString(R.string.stt_talktalk_message_welcome));

			tvSttRecognized.setText("");
			tvSttAnalyzed.setText("");
			wrapperSttAction.setVisibility(View.GONE);

			recognizeView.setVisibility(View.VISIBLE);

			viewOnVoice.setVisibility(View.GONE);
			viewOffVoice.setVisibility(View.VISIBLE);

			wrapperResult.setVisibility(View.GONE);
		}

		public void hide() {
			clearAtData();

			tvSttRecognized.setText("");
			tvSttAnalyzed.setText("");
			wrapperSttAction.setVisibility(View.GONE);

			recognizeView.setVisibility(View.GONE);
			// The whole overlay is already hidden here. show() sets this back to GONE.
			wrapperResult.setVisibility(View.VISIBLE);

			// Unregisters the TTS receiver and shuts TTS down, so no delayed restart of listening
			// follows a closed overlay.
			destroyTextToSpeech();

		}

		public boolean isShow(){
			return recognizeView.getVisibility() == View.VISIBLE;
		}

		public void clearAtData() {
			selectedAtData = null;
		}

		final ChatBaseFragment outerFragment(){ return ChatBaseFragment.this; }

		/**
		 * Prefers the analyzed text and falls back to the raw recognized text when it is empty.
		 * Text without a leading # is sent with one added and without amount formatting.
		 */
		private void onClickBtnSttOk() {
			String text = tvSttAnalyzed.getText().toString();
			if (TextUtils.isEmpty(text))
				text = tvSttRecognized.getText().toString();

			if (text.startsWith("#") == false) {
				sendCommand(ChatMessageData.DefaultFontSize, "#" + text, selectedAtData);
			} else {

				// 금액 부분에 천 단위 구분 기호를 붙인다
				if( text.contains("￦") ) {
					// Only the part between the first and second ￦ is formatted and must be a
					// plain integer for Long.valueOf. "#send￦1000000" becomes "#send ￦1,000,000".
					String[] twon = text.split("￦");
					if( twon.length > 1 ) {
						DecimalFormat myFormmater = new DecimalFormat("#,###,###");
						String arg = myFormmater.format(Long.valueOf(twon[1]));
						text = String.format("%s ￦%s", twon[0], arg);
					}
				}

				sendCommand(ChatMessageData.DefaultFontSize, text, selectedAtData);
			}

			hide();
		}

		private void onClickBtnSpeech() {
			// A recognizer still in use blocks a second start. setSttRecognizer clears the field
			// itself when recognition is unavailable, so this guard does not stay stuck.
			if (sttRecognizer != null) {
				return;
			}

			currentSpeechTy = 0;

			recognizeView.findViewById(R.id.btnStt).setVisibility(View.VISIBLE);
			recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);

			clearAtData();

			wrapperSttAction.setVisibility(View.GONE);

			tvTalkTalk.setText(getString(R.string.stt_talktalk_message_listen));

			tvSttRecognized.setText("");
			tvSttAnalyzed.setText("");

			wrapperResult.setVisibility(View.GONE);

			setSttRecognizer();
		}

		/**
		 * Exact, case-sensitive match of target against any entry of the string-array resource.
		 */
		private boolean isSpeechEquals(int arrayResId, String target) {
			Resources res = attachedContext.getResources();
			String[] speeches = res.getStringArray(arrayResId);
			boolean result = false;
			for (int i = 0; i < speeches.length; i++) {
				if (speeches[i].equals(target)) {
					result = true;
					break;
				}
			}
			return result;
		}

		/**
		 * True when any candidate in targetList matches the array.
		 */
		private boolean isSpeechEquals(int arrayResId, List<String> targetList) {
			boolean result = false;
			for (int i = 0; i < targetList.size(); i++) {
				if (isSpeechEquals(arrayResId, targetList.get(i))) {
					result = true;
					break;
				}
			}
			return result;
		}

		/**
		 * Shows the first recognized candidate but passes every candidate to ChatTitleTask for
		 * matching against # tags and friends.
		 */
		private void resultSpeech(final List<String> userSpeeches) {
			tvTalkTalk.setText(getString(R.string.stt_talktalk_message_wait));

			tvSttRecognized.setText(userSpeeches.get(0));

			ArrayList<MainMenuTagModel> sharpTagDataSource = ChatBaseFragment.this.defineSharpDataSource();
			ArrayList<FriendModel> friendList = FriendListManager.getInstance().getFriends(mContext);
			new ChatTitleTask(ChatBaseFragment.this, sharpTagDataSource, friendList, userSpeeches) {

				@Override
				protected void onTitleResolved(String candTitle, MainMenuTagModel candTag, ArrayList<FriendModel> candFriendList) {
					WatcherableEditText.setTextCommandVoice(tvSttAnalyzed, candTitle);

					tvTalkTalk.setText(getString(R.string.stt_talktalk_message_recognize));

					playTextToSpeech(outerFragment().getString(R.string.stt_talktalk_message_recognize), true);

					wrapperSttAction.setVisibility(View.VISIBLE);

					if (candFriendList != null && candFriendList.size() > 0) {	// 복수 사용자 중 선택
						wrapperResult.setVisibility(View.VISIBLE);

						friendListAdapter = new PopupListAtAdapter(outerFragment().getActivity2(), ChatBaseFragment.this);
						friendListAdapter.setResourceId(R.layout.itemview_popup_chat_at);
						friendListAdapter.setList(candFriendList);
						friendListAdapter.setTagChooseListener(RecognizeViewController.this);
						rvResultList.setAdapter(friendListAdapter);

						// A single matching friend is selected at once. The list stays visible and
						// the state is still 2.
						if (candFriendList.size() == 1) {
							UserModel selected = (UserModel) candFriendList.get(0);
							onUserSelected(selected, null);
						}

						currentSpeechTy = 2;
					} else
					{
						// 후보군 리스트 목록이 없는 경우 목록영역 숨김
						wrapperResult.setVisibility(View.GONE);

						// With no friend candidates the next listen uses the result-retry button
						// (state 1).
						currentSpeechTy = 1;
					}
				}

				@Override
				protected void onTitleFailed() {
					tvTalkTalk.setText(getString(R.string.stt_talktalk_message_error));
					playTextToSpeech(outerFragment().getString(R.string.stt_talktalk_message_error), false);
				}

			}.execute();
		}

		/**
		 * The flag is set before speak() so the queue-completed broadcast sees it. QUEUE_FLUSH
		 * drops any prompt still being spoken.
		 */
		private void playTextToSpeech(String text, boolean isSpeechResult){
			if( tts == null ){
				return;
			}

			try{
				this.isSpeechResult = isSpeechResult;
				tts.setPitch(1.5f); // 음성 톤
				tts.setSpeechRate(1.0f); // 읽는 속도
				tts.speak(text,TextToSpeech.QUEUE_FLUSH,null);    // 읽기 시작
			}
			catch(Exception e){
			}
		}

		/**
		 * Stores a copy of the friend. Types other than UserModel and OrganizationUserModel are
		 * ignored, and the earlier selection stays.
		 */
		public void setAtData(FriendModel selectedFriend) {
			FriendModel clone = null;

			if (selectedFriend instanceof UserModel) {
				clone = ((UserModel) selectedFriend).createCopy();
			} else if (selectedFriend instanceof OrganizationUserModel) {
				clone = ((OrganizationUserModel) selectedFriend).createCopy();
			} else {
				return;
			}

			selectedAtData = clone;
		}

		private void setSttRecognizer() {
			// State 0 shows the main speech button, 1 the result-retry button, and 2 neither,
			// because the user picks from the list. The same state chooses the animation below.
			if (currentSpeechTy == 0) {
				recognizeView.findViewById(R.id.btnStt).setVisibility(View.VISIBLE);
				recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);
			} else if (currentSpeechTy == 1) {
				recognizeView.findViewById(R.id.btnStt).setVisibility(View.GONE);
				recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.VISIBLE);
			} else if (currentSpeechTy == 2) {
				recognizeView.findViewById(R.id.btnStt).setVisibility(View.GONE);
				recognizeView.findViewById(R.id.btnResultStt).setVisibility(View.GONE);
			}

			// The recognizer is created before the availability check and is destroyed and nulled
			// when recognition is unavailable.
			sttRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
			if (SpeechRecognizer.isRecognitionAvailable(getContext())) {
				sttRecognizer.setRecognitionListener(sttListener);
				sttRecognizer.startListening(sttIntent);

				viewOnVoice.setVisibility(View.VISIBLE);
				viewOffVoice.setVisibility(View.GONE);
			} else {
				sttRecognizer.destroy();
				sttRecognizer = null;

				tvTalkTalk.setText(getString(R.string.stt_talktalk_message_error));
				playTextToSpeech(ChatBaseFragment.this.getString(R.string.stt_talktalk_message_error), false);
				return;
			}

			AnimationDrawable curAnim = null;
			if (currentSpeechTy == 0) {
				curAnim = animStt;
			} else if (currentSpeechTy == 1) {
				curAnim = animResultStt;
			} else if (currentSpeechTy == 2) {
				curAnim = animLiivResultStt;
			} else {
				return;
			}

			curAnim.start();
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btnReognizeClose:
					recognizeView.setVisibility(View.GONE);
					break;

				// The retry and list-confirm buttons set the state before restarting, so the
				// matching button and animation are shown.
				case R.id.btnResultStt:
					currentSpeechTy = 1;
					setSttRecognizer();
					break;

				case R.id.btnLiivResutStt:
					currentSpeechTy = 2;
					setSttRecognizer();
					break;

				case R.id.btnSttOk:
					this.onClickBtnSttOk();
					break;

				case R.id.btnStt:
				case R.id.btnReSpeech:
					this.onClickBtnSpeech();
					break;
			}
		}

        @Override
        public void onUserSelected(UserModel user, OrganizationUserModel organizationUser) {

            // With both arguments null nothing changes. Otherwise the @ part of the analyzed text
            // is rewritten with the stored copy.
            if (user != null) {
                this.setAtData(user);
            } else if(organizationUser != null) {
                this.setAtData(organizationUser);
            } else {
                return;
            }

            WatcherableEditText.setTextCommandVoice(tvSttAnalyzed,
                    WatcherableEditText.exchangeAt(tvSttAnalyzed.getText().toString(), selectedAtData));
        }
    }

}
