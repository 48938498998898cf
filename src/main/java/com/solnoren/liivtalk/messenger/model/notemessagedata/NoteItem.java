/*
 * Holds one note as Gson maps it: writer details, title and body, the same schedule fields as
 * NoteCustomData, the list of target members, and the brmkYn and scheSaveYn flags. Values are set
 * only through the constructor, apart from the target list, which setNoteTagetList replaces.
 */
package com.solnoren.liivtalk.messenger.model.notemessagedata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NoteItem implements Serializable {
    @SerializedName("noteId") private String noteId;//노트 id
    @SerializedName("wrtrTalkId") private String wrtrTalkId;//작성자TalkId
    @SerializedName("wrtrFname") private String wrtrFname;//작성자명
    @SerializedName("wrtrFrflPhtoURI") private String wrtrFrflPhtoURI;//작성자 프로필사진 url
    @SerializedName("frndCoDstic") private String frndCoDstic;//일반/친구 코드
    @SerializedName("regiDte") private String regiDte;//생성일자
    @SerializedName("title") private String title;
    @SerializedName("ctnt") private String ctnt;
    /**
     * Schedule fields use the same JSON keys as NoteCustomData.
     */
    @SerializedName("scheYn") private String scheYn;
    @SerializedName("allDayYn") private String allDayYn;
    @SerializedName("scheStartDte") private String scheStartDte;
    @SerializedName("scheEndDte") private String scheEndDte;
    @SerializedName("scheStartYms") private String scheStartYms;
    @SerializedName("scheEndYms") private String scheEndYms;
    @SerializedName("noteTagetList") private List<NoteMember> noteTagetList;//노트대상자
    /**
     * Unlike the other fields these two are package-private, so classes in this package can read
     * or write them directly; their keys match NoteMessageFavorite.
     */
    @SerializedName("brmkYn") String brmkYn;
    @SerializedName("scheSaveYn") String scheSaveYn;

    /**
     * Stores every argument as given, the list included without a copy, so later changes to the
     * caller's list show up here.
     */
    public NoteItem(String noteId, String wrtrTalkId, String wrtrFname, String wrtrFrflPhtoURI, String frndCoDstic, String regiDte,
                    String title, String ctnt, String scheYn, String allDayYn, String scheStartDte, String scheEndDte, String scheStartYms,
                    String scheEndYms, List<NoteMember> noteTagetList, String brmkYn, String scheSaveYn) {
        this.noteId = noteId;
        this.wrtrTalkId = wrtrTalkId;
        this.wrtrFname = wrtrFname;
        this.wrtrFrflPhtoURI = wrtrFrflPhtoURI;
        this.frndCoDstic = frndCoDstic;
        this.regiDte = regiDte;
        this.title = title;
        this.ctnt = ctnt;
        this.scheYn = scheYn;
        this.allDayYn = allDayYn;
        this.scheStartDte = scheStartDte;
        this.scheEndDte = scheEndDte;
        this.scheStartYms = scheStartYms;
        this.scheEndYms = scheEndYms;
        this.noteTagetList = noteTagetList;
        this.brmkYn = brmkYn;
        this.scheSaveYn = scheSaveYn;
    }

    public String getAllDayYn() {
        return allDayYn;
    }

    public String getBrmkYn() {
        return brmkYn;
    }

    public String getCtnt() {
        return ctnt;
    }

    public String getFrndCoDstic() {
        return frndCoDstic;
    }

    public String getNoteId() {
        return noteId;
    }

    public List<NoteMember> getNoteTagetList() {
        return noteTagetList;
    }

    public String getRegiDte() {
        return regiDte;
    }

    public String getScheEndDte() {
        return scheEndDte;
    }

    public String getScheEndYms() {
        return scheEndYms;
    }

    public String getScheSaveYn() {
        return scheSaveYn;
    }

    public String getScheStartDte() {
        return scheStartDte;
    }

    public String getScheStartYms() {
        return scheStartYms;
    }

    public String getScheYn() {
        return scheYn;
    }

    public String getTitle() {
        return title;
    }

    public String getWrtrFname() {
        return wrtrFname;
    }

    public String getWrtrFrflPhtoURI() {
        return wrtrFrflPhtoURI;
    }

    public String getWrtrTalkId() {
        return wrtrTalkId;
    }

    /**
     * The current list must not be null, or clear() throws. When a different list is given, the old
     * list is emptied before being replaced, so anyone still holding it sees it empty. The new list
     * is stored without a copy.
     */
    public void setNoteTagetList(List<NoteMember> noteTagetList) {
        // The check is by reference, not equals(), so a separate list with the same contents still
        // gets the old one cleared; passing the stored list itself skips clear() and keeps its
        // contents.
        if (this.noteTagetList != noteTagetList) {
            this.noteTagetList.clear();
        }
        // Passing null clears the old list and stores null, after which any later call with a
        // non-null list reaches clear() on null and throws.
        this.noteTagetList = noteTagetList;
    }
}
