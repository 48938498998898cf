/*
 * Deprecated subclass of ChatUserFragment adding nothing of its own.
 */
package com.solnoren.liivtalk.messenger.fragment;

@Deprecated
public class ChatNoticeFragment extends ChatUserFragment {
}
