package com.solnoren.liivtalk.messenger.fragment.base;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.PopupListAtAdapter;
import com.solnoren.liivtalk.messenger.adapter.PopupListPriceAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.SearchTagModel;
import com.solnoren.liivtalk.messenger.view.SharpTagView;
import com.solnoren.liivtalk.messenger.view.WatcherableEditText;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import unnamed.ContactListListener;
import unnamed.DateFormatUtil;
import unnamed.ItemSearcher;
import unnamed.MainMenuTagListener;
import unnamed.PriceCallback;
import unnamed.ResultCallback;
import unnamed.SearchTagListener;
import unnamed.SimpleTextWatcher;
import unnamed.SizedLabel;
import unnamed.UserSelectListener;

public abstract class ChatBaseFragment extends MsgNativePageFragmentBase implements MainMenuTagListener,
        UserSelectListener, PriceCallback, SearchTagListener, View.OnLongClickListener, WatcherableEditText.IAtSharpWonCommandEventHandler, ResultCallback {

    private SharpTagView sharpTagView;
    private PopupListAtAdapter popupListAtAdapter;
    private PopupListPriceAdapter popupListPriceAdapter;
    private String noticeId = null;


    /**
     * Drives the chat notice panel: the collapsed notice button, the notice panel itself, and the
     * panel's two-line and expanded views.
     */
    private class NotificationViewController implements View.OnClickListener {

        private Button btnChatNotification;
        private View layoutChatNotification;
        private TextView tvChatNotification;
        private View vChatNotificationTop;
        private TextView tvChatNotificationSenderInfo;
        private Button btnChatNotiMore;
        private LinearLayout llChatNotiMore;
        private View viewChatNotiGuideLine;
        private View viewChatNotiBottom;
        private Button btnChatNotiNotMore, btnChatNotiCollapse;
        private boolean isSecret;

        public NotificationViewController(View view) {
            btnChatNotification = (Button) view.findViewById(R.id.btnChatNotification);
            layoutChatNotification = view.findViewById(R.id.layoutChatNotification);
            tvChatNotification = (TextView) view.findViewById(R.id.tvChatNotification);
            vChatNotificationTop = view.findViewById(R.id.vChatNotificationTop);
            tvChatNotificationSenderInfo = (TextView) view.findViewById(R.id.tvChatNotificationSenderInfo);
            tvChatNotificationSenderInfo.setVisibility(View.GONE);
            btnChatNotiMore = (Button) view.findViewById(R.id.btnChatNotiMore);
            llChatNotiMore = (LinearLayout) view.findViewById(R.id.llChatNotiMore);
            viewChatNotiGuideLine = view.findViewById(R.id.viewChatNotiGuideLine);
            viewChatNotiBottom = view.findViewById(R.id.viewChatNotiBottom);
            btnChatNotiNotMore = (Button) view.findViewById(R.id.btnChatNotiNotMore);
            btnChatNotiCollapse = (Button) view.findViewById(R.id.btnChatNotiCollapse);

            btnChatNotification.setOnClickListener(this);
            llChatNotiMore.setOnClickListener(this);
            btnChatNotiMore.setOnClickListener(this);
            btnChatNotiNotMore.setOnClickListener(this);
            btnChatNotiCollapse.setOnClickListener(this);
            layoutChatNotification.setOnClickListener(this);
            tvChatNotification.setOnClickListener(this);
        }

        private void setTvChatNotificationDefault() {
            btnChatNotiMore.setBackgroundResource(R.drawable.btn_arrow_selector);
            btnChatNotiMore.setContentDescription(getString(R.string.msg_desc_notice_detail_expand));
            // Scrolls back to the top so that changing maxLines never leaves the text partly
            // scrolled.
            tvChatNotification.scrollTo(0, 0);
            tvChatNotification.setMaxLines(2);
            viewChatNotiGuideLine.setVisibility(View.GONE);
            viewChatNotiBottom.setVisibility(View.GONE);
            tvChatNotificationSenderInfo.setVisibility(View.GONE);
        }

        private void setTvChatNotificationDetail() {
            btnChatNotiMore.setBackgroundResource(R.drawable.btn_arrow_close);
            btnChatNotiMore.setContentDescription(getString(R.string.msg_desc_notice_detail_collapse));
            tvChatNotification.scrollTo(0, 0);
            tvChatNotification.setMaxLines(3);
            viewChatNotiGuideLine.setVisibility(View.VISIBLE);
            viewChatNotiBottom.setVisibility(View.VISIBLE);

            // The sender line is shown only when it has text, so a notice with missing or
            // unparsable info expands without it.
            if (tvChatNotificationSenderInfo.getText().length() > 0) {
                tvChatNotificationSenderInfo.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Hides both the button and the panel and returns to the two-line view; isSecret and the
         * texts are left as they are.
         */
        public void init() {
            btnChatNotification.setVisibility(View.GONE);
            layoutChatNotification.setVisibility(View.GONE);
            viewChatNotiGuideLine.setVisibility(View.GONE);
            viewChatNotiBottom.setVisibility(View.GONE);
            setTvChatNotificationDefault();
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                // Reopening the panel always starts in the two-line view, whatever state it was in
                // when it was collapsed.
                case R.id.btnChatNotification:
                    btnChatNotification.setVisibility(View.GONE);
                    setTvChatNotificationDefault();
                    layoutChatNotification.setVisibility(View.VISIBLE);
                    setNotice(NoticeType.SHOW);
                    break;
                case R.id.btnChatNotiCollapse:
                    init();
                    setNotice(NoticeType.COLLAPSE);
                    btnChatNotification.setVisibility(View.VISIBLE);
                    break;
                case R.id.btnChatNotiMore:
                case R.id.llChatNotiMore:
                    // The guide line's visibility doubles as the expanded flag: it is VISIBLE only
                    // after setTvChatNotificationDetail().
                    if (viewChatNotiGuideLine.getVisibility() == View.VISIBLE) {
                        setTvChatNotificationDefault();
                    } else {
                        setTvChatNotificationDetail();
                    }
                    break;
                case R.id.btnChatNotiNotMore:
                    // Secret notices cannot be dismissed here, and the tap handler below does not
                    // open them either.
                    if (!isSecret) {
                        init();
                        setNotice(NoticeType.HIDE);
                    }
                    break;
                case R.id.layoutChatNotification:
                case R.id.tvChatNotification:
                    if (!isSecret) {
                        startNotiPage(noticeId);
                    }
                    break;
            }

        }

        // 비밀채팅 공지
        public void setNotification(String noti) {
            // Resets first, so an empty notice leaves the panel and the button both hidden.
            init();

            if (TextUtils.isEmpty(noti)) {
                return;
            }

            // isSecret is never cleared by init() or the other overload, so once this runs it
            // stays true for this controller.
            isSecret = true;

            String notification = noti;
            tvChatNotification.setText(notification);
            tvChatNotificationSenderInfo.setText(getString(R.string.msg_desc_secret_detail_expand));
            layoutChatNotification.setVisibility(View.VISIBLE);
            btnChatNotiNotMore.setText("자세히보기");
            Handler handler = new Handler();
            // Posting to the handler, even with no delay, runs the check after the new text has
            // gone through layout; before that, getLineCount() can report 0.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // hide the top spacer once the notice wraps to more than one line
                    if (tvChatNotification.getLineCount() > 1) {
                        vChatNotificationTop.setVisibility(View.GONE);
                    } else {
                        vChatNotificationTop.setVisibility(View.VISIBLE);
                    }
                }
            }, 0);
        }

        public void setNotification(String notice, String info, boolean isChatNotice) {
            init();

            if (TextUtils.isEmpty(notice)) {
                return;
            }

            String notification = notice;
            tvChatNotification.setText(notification);

            if (!TextUtils.isEmpty(info)) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    sendbirdManager.setNoticeMessageId(jsonObject.optString("messageId"));
                    // The opt calls do not throw on missing keys: a missing time gives 0 and a
                    // missing name gives an empty string.
                    tvChatNotificationSenderInfo.setText(String.format("%s %s님이 등록하였습니다.", DateFormatUtil.formatTime(jsonObject.optLong("time")), jsonObject.optString("name")));
                } catch (Exception ignore) {
                    tvChatNotificationSenderInfo.setText("");
                }
            } else {
                tvChatNotificationSenderInfo.setText("");
            }

            // A chat notice first appears only as the collapsed button; other notices open the
            // panel directly.
            if (isChatNotice) {
                btnChatNotification.setVisibility(View.VISIBLE);
            } else {
                layoutChatNotification.setVisibility(View.VISIBLE);
            }

            Handler handler = new Handler();
            // Deferred for the same reason as in the secret overload, so the line count reflects
            // the new text.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tvChatNotification.getLineCount() > 1) {
                        vChatNotificationTop.setVisibility(View.GONE);
                    } else {
                        vChatNotificationTop.setVisibility(View.VISIBLE);
                    }
                }
            }, 0);
        }

    }

    public enum NoticeType {
        SHOW, HIDE, COLLAPSE
    }

    /**
     * Holds the input box state and three searchers that fill the #-tag view, the @-mention popup
     * and the price popup from search results.
     */
    public class EditTextController {
        private TextView tvSendText;
        private EditText etText;

        private SimpleTextWatcher textWatcher;
        private String oldString;
        private String realName;

        private ArrayList<MainMenuTagModel> tagModels;
        private ArrayList<FriendModel> atModels;
        private ArrayList<SearchTagModel> priceModels;
        private FriendModel selectedAtData;

        public boolean isHideInputKeyword = false;

        private ItemSearcher<MainMenuTagModel> tagModelHangleSearchUtil = new ItemSearcher<MainMenuTagModel>(new ContactListListener() {
            @Override
            public void onContactsLoaded(List<SizedLabel> contactlist) {
                // A null result leaves the tag view as it was.
                if (contactlist == null) {
                    return;
                }

                if (contactlist.size() > 0) {
                    ArrayList<MainMenuTagModel> list = new ArrayList<>();
                    for (SizedLabel item : contactlist) {
                        if (item instanceof MainMenuTagModel) {
                            list.add((MainMenuTagModel) item);
                        }
                    }

                    sharpTagView.setSharpView(list);
                } else {
                    if (tagModels != null) {
                        for (MainMenuTagModel model : tagModels) {
                            model.setSize(-1, -1);
                        }
                    }

                    sharpTagView.setSharpView(tagModels);
                }
            }
        });

        private ItemSearcher<FriendModel> atModelHangleSearchUtil = new ItemSearcher<FriendModel>(new ContactListListener() {
            @Override
            public void onContactsLoaded(List<SizedLabel> contactlist) {
                // A non-empty result is shown, and so is an empty one when
                // setAtDataHideIfNotMatch() returns true. Otherwise the whole friend list is
                // restored.
                if (contactlist.size() > 0 || setAtDataHideIfNotMatch()) {
                    // The raw cast requires the searcher to deliver an ArrayList; any other List
                    // type throws ClassCastException.
                    popupListAtAdapter.setList((ArrayList) contactlist);
                } else {
                    if (atModels != null) {
                        for (FriendModel model : atModels) {
                            model.setSize(-1, -1);
                        }
                    }

                    popupListAtAdapter.setList(atModels);
                }

                popupListAtAdapter.notifyDataSetChanged();

            }
        });


        private ItemSearcher<SearchTagModel> priceModelHangleSearchUtil = new ItemSearcher<SearchTagModel>(new ContactListListener() {
            @Override
            public void onContactsLoaded(List<SizedLabel> contactlist) {
                ArrayList<SearchTagModel> list;

                if (contactlist.size() > 0) {
                    // Trims the result in place to its first three entries. It removes from the
                    // end so the remaining indices don't shift. For example, with size 5 it
                    // removes index 4 and then index 3.
                    if (contactlist.size() > 3) {
                        for (int i = contactlist.size() - 1; i >= 3; i--) {
                            contactlist.remove(i);
                        }
                    }

                    list = (ArrayList) contactlist;
                } else {
                    list = new ArrayList<>();

                    if (priceModels != null) {

                        // When priceModels has more than three entries, the fallback list holds
                        // only the first three of them.
                        if (priceModels.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                list.add(priceModels.get(i));
                            }
                        }

                        // Only the entries copied into the fallback list get setSize(-1, -1).
                        for (SearchTagModel model : list) {
                            model.setSize(-1, -1);
                        }

                    }
                }

                popupListPriceAdapter.setList(list);
                popupListPriceAdapter.notifyDataSetChanged();


            }
        });
        private boolean isCommand = false;
        private boolean isShiftTouch = false;
        private final boolean bluetoothKeyboardEnterMode;
    }
}
