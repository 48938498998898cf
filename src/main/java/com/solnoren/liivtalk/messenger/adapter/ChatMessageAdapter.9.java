package com.solnoren.liivtalk.messenger.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.DreamiMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import unnamed.ChatMessageListener;
import unnamed.TextHighlightListener;
import unnamed.ChatScreenContext;

/**
 * Chat list adapter. Bound rows forward taps and long-presses to chatMessageClickListener, which
 * may be null, and most callbacks check it before use.
 */
public class ChatMessageAdapter extends RecyclerViewBaseAdapter {

    private GroupChannel currentGroupChannel;
    private ChatMessageListener chatMessageClickListener;
    ChatScreenContext contextProvider;
    private int readCount;

    /**
     * Long-press callback for one item in a message's array list. The position is the item's index
     * within that list.
     */
    public interface OnArrayButtonItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Click callbacks for array items. onItemClick carries the tapped button data; onLinkItemClick
     * carries a link idx.
     */
    public interface OnArrayButtonItemClickListener {
        void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data);

        void onLinkItemClick(String idx);
    }

    /**
     * Holder for Dreami messages whose body is a list of array items. The holder itself is handed
     * to each array adapter as its TextHighlightListener.
     */
    public class DreamiViewHolder extends RecyclerViewHolder implements TextHighlightListener {
        private final RecyclerView mContentsRecyclerView;
        private RelativeLayout wrapperTxtBtn;

        // Picks the adapter for the message's main array type and attaches it to the contents list.
        public void onBindArrayType(BaseMessage baseMessage, DreamiMessage dreamiMessage, int position, boolean isClusteredMessage, boolean profileShown, String categoryData, String btnJsonArray, String btnNumArray, String customTypeJS, boolean isHighlight) {
            // Each bind builds a new adapter for the chosen type and attaches it at the end.
            // Nothing is reused between binds.
            RecyclerView.Adapter adapter;
            // The type is matched as a string, ignoring case, against "1" to "12" and "17". Any
            // other value returns early, before setAdapter, so the contents list keeps whatever
            // adapter it had from an earlier bind of this holder.
            if (dreamiMessage.mainArrayType.equalsIgnoreCase("1")) {
                // Only type 1 takes a per-message unread count. With no current channel it falls
                // back to 0. Types 8, 10, 11/12 and 17 get the adapter-wide readCount field
                // instead.
                int cnt = currentGroupChannel != null ? currentGroupChannel.getUnreadMemberCount(baseMessage) : 0;
                // Type 1 uses this class's OnArrayButtonItemClickListener, which also carries link
                // clicks. Types 2 to 12 use ChatBotMessageAdapter's listener types instead, so a
                // link-click callback added here does not reach them.
                adapter = new ChatDreamiArrayType1Adapter(mContext, contextProvider, DreamiViewHolder.this, position, dreamiMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }

                    @Override
                    public void onLinkItemClick(String idx) {
                        // Link taps hand the idx string straight to onUrlClicked.
                        chatMessageClickListener.onUrlClicked(idx);
                    }
                }, getDate(dreamiMessage), dreamiMessage.mainArrayMaxText, dreamiMessage.bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            // Long-press reports the holder's position at press time, not the
                            // position captured at bind, because the row may have moved since
                            // binding. Types 1, 8 and 17 pass the message itself; every other type
                            // passes null.
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), baseMessage);
                        }
                    }
                }, currentGroupChannel.getCustomType(), baseMessage, chatMessageClickListener, isHighlight, cnt);
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("2")) {
                // Types 2 to 6 take the same arguments: the holder, the bind position, mainArray,
                // a click callback, the wide flag and a long-press callback.
                adapter = new ChatBotArrayType2Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("3")) {
                adapter = new ChatBotArrayType3Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents btnType) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, btnType);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("4")) {
                adapter = new ChatBotArrayType4Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("5")) {
                adapter = new ChatBotArrayType5Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("6")) {
                adapter = new ChatBotArrayType6Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            }else if (dreamiMessage.mainArrayType.equalsIgnoreCase("7")) {
                // Type 7 adds profile, category and button data. A clustered message gets an empty
                // date string, so no time is shown for it. Types 10, 11/12 and 17 follow the same
                // date rule, while types 1, 8 and 9 always receive the date.
                adapter = new ChatBotArrayType7Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray,  (isClusteredMessage) ? "" : getDate(dreamiMessage), dreamiMessage.bWideFg, "", new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("8")) {

                // The text/button wrapper is hidden only when a tip is present and categoryData
                // equals btnJsonArray. This method only ever hides the wrapper and never makes it
                // visible again.
                if (!TextUtils.isEmpty(dreamiMessage.tip)) {
                    if (categoryData.equals(btnJsonArray)) {
                        wrapperTxtBtn.setVisibility(View.GONE);
                    }
                }
                // Type 8 is the only type given the whole DreamiMessage rather than just
                // mainArray. It also takes mainArrayMaxText and readCount.
                adapter = new ChatBotArrayType8Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray, getDate(dreamiMessage), readCount, dreamiMessage.mainArrayMaxText, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            // Like type 1, type 8 passes the message on long-press.
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), baseMessage);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("9")) {
                adapter = new ChatBotArrayType9Adapter(mContext, DreamiViewHolder.this, position, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray, getDate(dreamiMessage), dreamiMessage.bWideFg, new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("10")) {
                // Type 10 also receives the raw BaseMessage along with readCount.
                adapter = new ChatBotArrayType10Adapter(mContext, DreamiViewHolder.this, position, baseMessage, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray, readCount, (isClusteredMessage) ? "" : getDate(dreamiMessage), dreamiMessage.bWideFg, "", new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            } else if (dreamiMessage.mainArrayType.equalsIgnoreCase("11") || dreamiMessage.mainArrayType.equalsIgnoreCase("12")) {

                adapter = new ChatBotArrayType11Adapter(mContext, DreamiViewHolder.this, position, baseMessage, dreamiMessage.mainArray, new ChatBotMessageAdapter.OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                        }
                    }
                }, profileShown, categoryData, btnJsonArray, btnNumArray, readCount, (isClusteredMessage) ? "" : getDate(dreamiMessage), dreamiMessage.bWideFg, "", new ChatBotMessageAdapter.OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageLoaded(getAdapterPosition(), null);
                        }
                    }
                });
            }  else if (dreamiMessage.mainArrayType.equalsIgnoreCase("17")) {
                // Type 17 is the only one given customTypeJS, and like type 1 it gets the
                // channel's custom type, the listener and the highlight flag.
                adapter = new ChatPartnersType17Adapter(mContext, contextProvider, customTypeJS,
                        DreamiViewHolder.this,
                        position,
                        dreamiMessage.mainArray,
                        new OnArrayButtonItemClickListener() {
                            @Override
                            public void onItemClick(int position, ChatBotResMessage.MainBtnArrayContents data) {
                                if (chatMessageClickListener != null) {
                                    chatMessageClickListener.onMainButtonClicked(position, dreamiMessage, data);
                                }
                            }
                            @Override
                            public void onLinkItemClick(String idx) {
                                chatMessageClickListener.onUrlClicked(idx);
                            }
                        }, (isClusteredMessage) ? "" : getDate(dreamiMessage),
                        readCount,
                        dreamiMessage.mainArrayMaxText,
                        itemPosition -> {
                            if (chatMessageClickListener != null) {
                                chatMessageClickListener.onMessageLoaded(getAdapterPosition(), baseMessage);
                            }
                        },
                        currentGroupChannel.getCustomType(),
                        baseMessage, chatMessageClickListener, isHighlight);
            } else {
                // Unknown types leave the list untouched; see the note on the type match.
                return;
            }
            // Attaching last means every branch above only has to build the adapter.
            mContentsRecyclerView.setAdapter(adapter);
        }

    }

}
