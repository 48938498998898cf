/*
 * Schedule settings for a note, kept as Y/N flag strings plus start and end date and time strings,
 * read either from a JSON string or passed in directly; the two boolean helpers test the flags for
 * exactly "Y".
 */
package com.solnoren.liivtalk.messenger.model.notemessagedata;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteCustomData implements Serializable {
    @SerializedName("scheYn") private String scheYn;
    @SerializedName("allDayYn") private String allDayYn;
    @SerializedName("scheStartDte") private String scheStartDte;
    @SerializedName("scheEndDte") private String scheEndDte;
    @SerializedName("scheStartYms") private String scheStartYms;
    @SerializedName("scheEndYms") private String scheEndYms;

    /**
     * Reads each key with getString in field order; if the text is not valid JSON or any key is
     * missing, the JSONException is caught and logged, leaving that field and every later one null
     * while earlier ones keep their values.
     */
    public NoteCustomData(String jsonString){
        try{
            JSONObject jsonObject = new JSONObject(jsonString);
            scheYn = jsonObject.getString("scheYn");
            allDayYn = jsonObject.getString("allDayYn");
            scheStartDte = jsonObject.getString("scheStartDte");
            scheEndDte = jsonObject.getString("scheEndDte");
            scheStartYms = jsonObject.getString("scheStartYms");
            scheEndYms = jsonObject.getString("scheEndYms");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public NoteCustomData(String scheYn, String allDayYn, String scheStartDte, String scheEndDte, String scheStartYms, String scheEndYms) {
        this.scheYn = scheYn;
        this.allDayYn = allDayYn;
        this.scheStartDte = scheStartDte;
        this.scheEndDte = scheEndDte;
        this.scheStartYms = scheStartYms;
        this.scheEndYms = scheEndYms;
    }

    public String getAllDayYn() {
        return allDayYn;
    }

    public String getScheEndDte() {
        return scheEndDte;
    }

    public String getScheEndYms() {
        return scheEndYms;
    }

    /**
     * Returns scheStartYms.
     */
    public String getScheStarYms() {
        return scheStartYms;
    }

    public String getScheStartDte() {
        return scheStartDte;
    }

    public String getScheYn() {
        return scheYn;
    }

    /**
     * TextUtils.equals tolerates null, so an unset flag gives false; only the exact uppercase "Y"
     * gives true, not "y" or "Yes".
     */
    public boolean isAllDayY(){
        return TextUtils.equals(allDayYn, "Y");
    }

    public boolean isScheY(){
        return TextUtils.equals(scheYn, "Y");
    }
}
