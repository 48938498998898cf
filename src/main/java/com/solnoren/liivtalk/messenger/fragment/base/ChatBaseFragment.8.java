package com.solnoren.liivtalk.messenger.fragment.base;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.SearchTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;
import java.util.ArrayList;
import unnamed.MainMenuTagListener;
import unnamed.SearchTagListener;
import unnamed.UserSelectListener;
import unnamed.ResultCallback;
import unnamed.SimpleTextWatcher;
import unnamed.PriceCallback;

public abstract class ChatBaseFragment extends MsgNativePageFragmentBase implements
        MainMenuTagListener,
        UserSelectListener,
        PriceCallback,
        SearchTagListener,
        View.OnLongClickListener,
        WatcherableEditText.IAtSharpWonCommandEventHandler,
        ResultCallback {

    /**
     * false marks a channel room, which opens the price list on any plain input.
     */
    private boolean isNomalChatRoom = true;
    private boolean isSharpCommand = false;
    protected boolean isCameraUse = false;
    protected boolean isSendLiivMoneyCommand = false;
    protected boolean isTempMessageCheck = false; // 임시 메시지 관련 플래그값
    public TTEditTextController ttEditTextController;
    protected String sendMessage = "";

    protected LinearLayout wrapperOtherButton;
    protected EditText etText;
    protected ImageButton btnKeyHide;
    protected View btnAt;
    protected View btnPrice;
    protected View btnSharp;
    protected View popupListAt;
    protected View popupListPrice;
    protected View popupSharp;
    protected View popupBotSharp;

    /**
     * Drives the message input. etText holds the editable text, tvSendText mirrors it (with
     * command markup in command mode), and oldString is the last accepted text that rejected edits
     * roll back to.
     */
    public class TTEditTextController {
        private FriendModel selectedAtData;
        private String oldString; // 직전 입력 내용
        private String realName;
        private ArrayList<FriendModel> atModels;
        private ArrayList<SearchTagModel> priceModels;
        private SimpleTextWatcher textWatcher;
        private TextView tvSendText;
        private EditText etText;
        public boolean isHideInputKeyword = false;
        private boolean isCommand = false;
        private boolean isShiftTouch = false;
        private final boolean bluetoothKeyboardEnterMode = true;

        public TTEditTextController(EditText et, TextView tvSend, SimpleTextWatcher textWatcher) {
            etText = et;
            tvSendText = tvSend;
            this.textWatcher = textWatcher;

            // Decided once at construction. With the camera, etText shows its own text; otherwise
            // its text is transparent and tvSendText draws the content instead.
            if (isCameraUse) {
                tvSendText.setVisibility(View.GONE);
                etText.setTextColor(getResources().getColor(R.color.color_444444));
            } else {
                tvSendText.setVisibility(View.VISIBLE);
                etText.setTextColor(getResources().getColor(R.color.transparent));
            }

            // Consuming every editor action keeps IME actions from running their default handling.
            etText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    return true;
                }
            });



            // Shift state is tracked from key events so that Shift+Enter can be told apart from
            // Enter.
            etText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    /**
                     * 왼쪽 혹은 오른쪽 쉬프트 인지 확인
                     */
                    if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
                        /**
                         * 쉬프트가 눌렸는지 안눌렸는지
                         */
                        isShiftTouch = event.getAction() == KeyEvent.ACTION_DOWN;

                    }
                    /**
                     * 쉬프트 + 엔터키 이벤트 처리
                     */
                    if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) && event.getAction() == KeyEvent.ACTION_UP && isShiftTouch) {
                        // Shift+Enter (either Enter key, on release) sends. It goes through the
                        // fragment's ttEditTextController, so that field must point to this
                        // controller.
                        changeMessageView(false);
                        sendMessage(ChatMessageData.DefaultFontSize, ttEditTextController.getText());
                        ttEditTextController.clearText();

                        return true;
                    }
                    /**
                     * 엔터키만 누르면 커서 위치에 줄바꿈 삽입
                     */
                    if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && !isShiftTouch) {
                        // bluetoothKeyboardEnterMode is a constant true, so plain Enter always
                        // inserts a newline. Only KEYCODE_ENTER reaches here; numpad Enter without
                        // Shift returns false. The newline goes in at the selection start without
                        // replacing a selected range, and setText fires the watcher again.
                        if(bluetoothKeyboardEnterMode) {
                            StringBuffer sb = new StringBuffer(etText.getText().toString());

                            int index = etText.getSelectionStart();
                            sb.insert(index,"\n");
                            etText.setText(sb.toString());
                            etText.setSelection(index+1);

                            return true;
                        }
                    }

                    return false;
                }
            });

            /**
             * 메시지 입력 텍스트 변경 이벤트
             */
            etText.addTextChangedListener(new SimpleTextWatcher() {
                private boolean checkCommand(String s) {
                    int firstSharpPosition = -1;
                    int firstAtPosition = -1;
                    int firstWonPosition = -1;
                    if (oldString != null) {
                        firstSharpPosition = oldString.indexOf("#");
                        firstAtPosition = oldString.indexOf("@");
                        firstWonPosition = oldString.indexOf("\uffe6");
                    }

                    int secondSharpPosition = s.indexOf("#");
                    int secondAtPosition = s.indexOf("@");
                    int secondWonPosition = s.indexOf("\uffe6");

                    int endSharpIndex = s.lastIndexOf("#");
                    int endAtPosition = s.lastIndexOf("@");
                    int endWonPosition = s.lastIndexOf("\uffe6");

                    if (!existPosition(firstSharpPosition) && existPosition(secondSharpPosition)) {
                        return false;
                    } else {
                        if (secondSharpPosition != endSharpIndex) {
                            return false;
                        }
                    }

                    if (!existPosition(firstAtPosition) && existPosition(secondAtPosition)) {
                        return false;
                    } else {
                        if (secondAtPosition != endAtPosition) {
                            return false;
                        }
                    }
                    if (!existPosition(firstWonPosition) && existPosition(secondWonPosition)) {
                        return false;
                    } else {
                        if (secondWonPosition != endWonPosition) {
                            return false;
                        }
                    }
                    return true;
                }

                private boolean existPosition(int i) {
                    return i >= 0;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    textWatcher.onTextChanged(s, start, before, count);
                    String ttSendString = etText.getText().toString();

                    // While replying, only the mirror and oldString are updated; no marker checks
                    // or popups run.
                    if (isReplyActive()) {
                        oldString = ttSendString;
                        tvSendText.setText(ttSendString);
                        return;
                    }
                    // isTempMessageCheck is one-shot. The first change after it is set keeps the
                    // extra buttons; later changes hide them.
                    if(isTempMessageCheck) {
                        isTempMessageCheck = false;
                    } else {
                        wrapperOtherButton.setVisibility(View.GONE);
                        btnKeyHide.setVisibility(View.VISIBLE);
                    }

                    // In channel rooms, every non-empty input that is not a '#' command opens the
                    // price list and searches it with the whole text.
                    boolean isChannel = !isNomalChatRoom;
                    if (isChannel && !isSharpCommand && !ttSendString.isEmpty()) {
                        initPriceModels();
                        showCommandView(btnPrice);
                        if (!isHideInputKeyword) {
                            priceModelHangleSearchUtil.searchAsync(ttSendString);
                        }
                    }
                    // Transfer mode always counts as command mode.
                    if (isSendLiivMoneyCommand) {
                        isCommand = true;
                    }
                    if (oldString == null) {
                        oldString = "";
                    }
                    // This exact text is sent as the transfer command at once, before oldString is
                    // updated and before any marker check.
                    if ("#송금 @".equals(ttSendString)) {
                        showBtnVoice(false);
                        sendCommand(ChatMessageData.DefaultFontSize, "#송금", null);
                        return;
                    }

                    // Unchanged text stops here. This also keeps the setText(oldString) rollbacks
                    // and setNormal's setText from re-running the command logic when they re-enter
                    // this watcher.
                    if (TextUtils.equals(oldString, ttSendString)) {
                        showBtnVoice(TextUtils.isEmpty(ttSendString));
                        return;
                    }
                    // Outside command mode the three markers are refused unless
                    // allowCommandCharacterOnNorma() permits them. The text, the mirror and the
                    // cursor go back to oldString.
                    if (!isCommand && !allowCommandCharacterOnNorma() &&
                            (ttSendString.contains("#") || ttSendString.contains("@") || ttSendString.contains("\uffe6"))) {
                        etText.setText(oldString);
                        etText.setSelection(start);
                        tvSendText.setText(oldString);
                        showBtnVoice(!(oldString.length() > 0));


                        Toast.makeText(
                                etText.getContext(),
                                etText.getContext().getString(R.string.msg_input_not_command),
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }

                    if (isSendLiivMoneyCommand && TextUtils.isEmpty(ttSendString)) {
                        // Seeds oldString with "@" because in this mode the checked text is "@"
                        // plus the input. Without the seed, the first typed character would make
                        // '@' look newly added, and the input would be rejected.
                        oldString = "@";
                        tvSendText.setText(ttSendString);
                        if (!useAuthMatchOnSingle()) {
                            popupBotSharp.setVisibility(View.GONE);
                            popupListAt.setVisibility(View.VISIBLE);
                            if (!isHideInputKeyword) {
                                atModelHangleSearchUtil.searchAsync(ttSendString);
                            }
                        } else {
                            if (!isHideInputKeyword) {
                                atModelHangleSearchUtil.searchAsync(ttSendString);
                            }
                        }
                        showBtnVoice(false);
                        return;
                    }

                    if (!TextUtils.isEmpty(ttSendString)
                            && (isCommand || isSharpCommand)) { // 커맨드 받는 모드
                        showBtnVoice(false);
                        String tempString = ttSendString;
                        // In transfer mode the field holds only what follows '@'. So "@" is
                        // prepended before checking, and oldString keeps that prefixed form.
                        if (isSendLiivMoneyCommand) {
                            tempString = "@" + ttSendString;
                        }
                        boolean isCommandResult = checkCommand(tempString);
                        if (!isCommandResult) {
                            // Rollback in transfer mode drops the prepended "@", so the field gets
                            // back only what had been typed.
                            if (isSendLiivMoneyCommand && oldString.startsWith("@")) {
                                etText.setText(oldString.substring(1));
                                WatcherableEditText.setTextCommand(tvSendText, oldString.substring(1));
                            } else {
                                etText.setText(oldString);
                                WatcherableEditText.setTextCommand(tvSendText, oldString);
                            }
                            etText.setSelection(start);
                            Toast.makeText(
                                    etText.getContext(),
                                    etText.getContext().getString(R.string.msg_input_not_command),
                                    Toast.LENGTH_SHORT
                            ).show();
                            return;
                        }
                        oldString = tempString;
                        // The selected recipient survives only while the text after '@' still
                        // matches it. That text runs up to the won sign, or to the end. It is
                        // compared, trimmed, with the at-string minus its first character when
                        // realName is set, otherwise with the model name. Example: "#x @abc ￦"
                        // keeps a recipient named "abc"; editing to "#x @ab ￦" clears it.
                        if (selectedAtData != null) {
                            if (oldString.contains("@")) {
                                String substring;
                                if (oldString.contains("\uffe6")) {
                                    substring = oldString.substring(oldString.indexOf("@") + 1, oldString.indexOf("\uffe6"));
                                } else {
                                    substring = oldString.substring(oldString.indexOf("@") + 1).trim();
                                }
                                boolean isChanged = true;
                                if (!TextUtils.isEmpty(realName)) {
                                    String atString = getAtString();
                                    isChanged = !TextUtils.equals(atString.substring(1).trim(), substring.trim());
                                } else {
                                    String name = selectedAtData.getName();
                                    isChanged = !TextUtils.equals(name.trim(), substring.trim());
                                }
                                if (isChanged) {
                                    clearAtData();
                                }
                            } else {
                                clearAtData();
                            }
                        }
                        if (isSendLiivMoneyCommand) {
                            WatcherableEditText.setTextCommand(tvSendText, ttSendString);
                        } else {
                            WatcherableEditText.setTextCommand(tvSendText, oldString);
                        }
                        // The popup follows the cursor. Past the won sign shows prices, else past
                        // '@' shows recipients, else past '#' shows tags. The checks run in that
                        // order, so the won sign wins when the cursor is beyond several markers.
                        int atPosition = oldString.indexOf("@");
                        int wonPosition = oldString.indexOf("\uffe6");
                        int sharpPosition = oldString.indexOf("#");
                        if (wonPosition >= 0 && etText.getSelectionStart() > wonPosition) {
                            showCommandView(btnPrice);
                            if (!isHideInputKeyword) {
                                String priceSubString = oldString.substring(wonPosition + 1).trim();
                                priceModelHangleSearchUtil.searchAsync(priceSubString);
                            }
                        } else if (atPosition >= 0 && etText.getSelectionStart() > atPosition) {
                            showCommandView(btnAt);
                            String atSubString;
                            if (wonPosition > 0) {
                                atSubString = oldString.substring(atPosition + 1, wonPosition).trim();
                            } else {
                                atSubString = oldString.substring(atPosition + 1).trim();
                            }
                            // isHideInputKeyword keeps the popup shown but skips the search.
                            if (isHideInputKeyword) {
                                return;
                            }
                            atModelHangleSearchUtil.searchAsync(atSubString);
                        } else if (sharpPosition >= 0 && etText.getSelectionStart() > sharpPosition) {
                            showCommandView(btnSharp);

                            String tagSearchText;
                            if (atPosition > 0) {
                                tagSearchText = oldString.substring(sharpPosition + 1, atPosition).trim();
                            } else if (wonPosition > 0) {
                                tagSearchText = oldString.substring(sharpPosition + 1, wonPosition).trim();
                            } else {
                                tagSearchText = oldString.substring(sharpPosition + 1).trim();
                            }
                            if (isHideInputKeyword) {
                                return;
                            }

                            tagModelHangleSearchUtil.searchAsync(tagSearchText);
                        } else {
                            // The cursor is before every marker. With no '#', sharpPosition is -1
                            // and the whole text becomes the tag query.
                            String tagSearchText;
                            showCommandView(btnSharp);
                            tagSearchText = oldString.substring(sharpPosition + 1).trim();
                            if (isHideInputKeyword) {
                                return;
                            }

                            tagModelHangleSearchUtil.searchAsync(tagSearchText);
                        }
                    } else {
                        // Not in command mode, or the text is empty: plain mirroring. Emptying the
                        // field ends command mode and resets the flags, the popups and the
                        // recipient.
                        oldString = ttSendString;
                        tvSendText.setText(ttSendString);
                        if (TextUtils.isEmpty(ttSendString)) {
                            isCommand = false;
                            isHideInputKeyword = false;
                            ChatBaseFragment.this.popupSharp.setVisibility(View.GONE);
                            popupListAt.setVisibility(View.GONE);
                            popupListPrice.setVisibility(View.GONE);
                            popupBotSharp.setVisibility(View.GONE);
                            clearAtData();
                            showNormalInputView();
                        }
                        showBtnVoice(TextUtils.isEmpty(ttSendString));
                    }
                }
            });
        }

        /**
         * True for any text containing "#송금", not only an exact match. Empty or null gives false.
         */
        private boolean isCompositCommand(String string) {
            if (TextUtils.isEmpty(string)) {
                return false;
            }
            return string.contains("#송금");
        }

        private void setCommand() {
            isCommand = true;
        }

        /**
         * Records the picked user; in transfer mode nothing more happens. Otherwise, text not
         * starting with '#' is replaced by the at-string alone. Text starting with '#' keeps
         * everything before '@', so it must contain '@', and gets the at-string appended. For the
         * transfer command " ￦" is added too, so the price comes next. If both models are null,
         * nothing changes.
         */
        private void setAt(UserModel userModel, OrganizationUserModel organizationUserModel) {
            final String stringData;
            if (userModel != null) {
                setAtData(userModel);
                if (isSendLiivMoneyCommand) {
                    return;
                }
            } else if (organizationUserModel != null) {
                setAtData(organizationUserModel);
                if (isSendLiivMoneyCommand) {
                    return;
                }
            } else {
                return;
            }

            stringData = etText.getText().toString();
            String atString;
            if (!stringData.startsWith("#")) {
                atString = getAtString();
            } else {
                if (isCompositCommand(stringData)) {
                    if ((priceModels == null) || (priceModels.size() == 0)) {
                        initPriceModels();
                    }
                    StringBuilder substringBuilder = new StringBuilder();
                    atString = substringBuilder
                            .append(stringData.substring(0, stringData.indexOf("@")))
                            .append(getAtString())
                            .append(" ")
                            .append("\uffe6")
                            .toString();
                } else {
                    atString = new StringBuilder()
                            .append(stringData.substring(0, stringData.indexOf("@")))
                            .append(getAtString()).toString();
                }
            }

            setCommandModeWithString(atString);
            etText.setSelection(etText.getText().length());
            showCommandInputView();
            return;
        }

        /**
         * Returns null when the list is missing or the index is past the end. The index must not
         * be negative.
         */
        public FriendModel getAtModelDataSource(int index) {
            if (atModels == null) {
                return null;
            }
            int count = atModels.size();
            if (index >= count) {
                return null;
            }
            return atModels.get(index);
        }

        public int getAtModelDataSourceSize() {
            if (atModels == null) {
                return 0;
            }
            return atModels.size();
        }

        /**
         * Ensures a leading '#'. For the transfer command, the recipient is filled in only when
         * single-match applies and exactly one candidate exists. Otherwise " @" is appended, and
         * the recipient list is shown unless onAtInit() handles it.
         */
        private void setSharp(MainMenuTagModel model) {
            initTagModels();
            String tagModelRuleName = model.getRuleName();
            if (!tagModelRuleName.startsWith("#")) {
                tagModelRuleName = "#" + tagModelRuleName;
            }
            if (isCompositCommand(tagModelRuleName)) {
                if ((atModels == null) || (atModels.size() == 0)) {
                    initAtModels();
                }
                if (useAuthMatchOnSingle() && atModels != null && atModels.size() == 1) {
                    if ((priceModels == null) || (priceModels.size() == 0)) {
                        initPriceModels();
                    }
                    setAtData(atModels.get(0));
                    tagModelRuleName = new StringBuilder()
                            .append(tagModelRuleName)
                            .append(" ")
                            .append(getAtString())
                            .append(" ")
                            .append("\uffe6")
                            .toString();
                } else {
                    tagModelRuleName = new StringBuilder()
                            .append(tagModelRuleName)
                            .append(" ").
                            append("@")
                            .toString();
                    if (!onAtInit()) {
                        showCommandView(btnAt);
                    }
                }
            }
            showCommandInputView();
            ttEditTextController.clearText();
            String finalTagModelRuleName = tagModelRuleName;
            // The send is posted 50 ms after clearing, so it runs after the clear's text change.
            // new Handler() binds to the calling thread's Looper. The final copy is needed for
            // capture by the anonymous Runnable.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    sendMessage(ChatMessageData.DefaultFontSize, finalTagModelRuleName);
                }
            }, 50);
        }

        /**
         * realName must be assigned after setAtData(model), which resets it to null.
         */
        private void setAtData(FriendModel model, String realName) {
            setAtData(model);
            this.realName = realName;
        }

        /**
         * Only UserModel and OrganizationUserModel are stored. Any other FriendModel leaves the
         * previous selectedAtData in place, while realName is still cleared.
         */
        private void setAtData(FriendModel model) {
            realName = null;
            if (model instanceof UserModel) {
                UserModel userModel = (UserModel) model;
                selectedAtData = userModel.createCopy();
            } else if (model instanceof OrganizationUserModel) {
                OrganizationUserModel organizationUserModel = (OrganizationUserModel) model;
                selectedAtData = organizationUserModel.createCopy();
            }
            if (isSendLiivMoneyCommand) {
                if (!onAtInit()) {
                    checkRealName();
                }
            }
        }

        private void clearAtData() {
            realName = null;
            selectedAtData = null;
        }

        public void clearText() {
            etText.setText("");
            tvSendText.setText("");
        }

        public void clearFocus() {
            etText.clearFocus();
        }

        /**
         * Replaces only the second character with '*': "abc" becomes "a*c". Strings shorter than
         * two characters come back unchanged.
         */
        public StringBuilder convertToMaskingString(String string) {
            StringBuilder sb = new StringBuilder();
            /* 두 번째 글자만 *로 가림 */
            int length = string.length();
            for (int i = 0; i < length; i++) {
                if (i != 1) {
                    sb.append(string.charAt(i));
                } else {
                    sb.append("*");
                }
            }
            return sb;
        }

        /**
         * oldString is set before setText, so the watcher sees unchanged text and returns early.
         */
        private void setNormal(String subString) {
            isCommand = false;
            oldString = subString;
            etText.setText(oldString);
            tvSendText.setText(oldString);
            if (oldString.length() > 0) {
                etText.setSelection(oldString.length());
            }
            popupSharp.setVisibility(View.GONE);
            popupListAt.setVisibility(View.GONE);
            popupListPrice.setVisibility(View.GONE);
            clearAtData();
            showNormalInputView();
        }
    }
}
