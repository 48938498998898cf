/*
 * One page of NoteItem results plus a flag saying whether another page follows; neither field has
 * an accessor.
 */
package com.solnoren.liivtalk.messenger.model.notemessagedata;

import java.util.List;

public class NotePage {
    private boolean hasNext;
    private List<NoteItem> dataList;

    public NotePage(boolean hasNext, List<NoteItem> dataList) {
        this.hasNext = hasNext;
        this.dataList = dataList;
    }
}
