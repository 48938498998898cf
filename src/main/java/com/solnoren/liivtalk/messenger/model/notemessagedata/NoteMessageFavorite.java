/*
 * Carries just the two flag strings brmkYn and scheSaveYn, under the same JSON keys NoteItem uses,
 * set once in the constructor and exposed read-only.
 */
package com.solnoren.liivtalk.messenger.model.notemessagedata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoteMessageFavorite implements Serializable {
    @SerializedName("brmkYn") String brmkYn;
    @SerializedName("scheSaveYn") String scheSaveYn;

    public NoteMessageFavorite(String brmkYn, String scheSaveYn){
        this.brmkYn = brmkYn;
        this.scheSaveYn = scheSaveYn;
    }
    public String getBrmkYn(){
        return brmkYn;
    }

    public String getScheSaveyn() {
        return scheSaveYn;
    }
}
