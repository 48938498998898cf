/*
 * Abstract base for contact-like list entries that hold a name, phone number, job text and a
 * search flag, and expose them through the SizedLabel contract. Size values are kept in the
 * startIndex and endIndex fields inherited from ItemModel, not in fields of its own.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import unnamed.SizedLabel;

public abstract class FriendModel extends ItemModel implements SizedLabel {

    protected String name;
    protected String custTelno;
    protected String jobContent;
    private boolean isSearched = false;

    @Override
    public String getLabel() {
        return custTelno == null ? "" : custTelno;
    }

    public boolean getIsSearched() {
        return this.isSearched;
    }

    public String getJobContent() {
        return this.jobContent;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    @Override
    public String getSubtitle() {
        // Lowercases the result of getName, so a null name gives "" rather than throwing.
        return this.getName().toLowerCase();
    }

    @Override
    public void setSize(int width, int height) {
        // Width and height reuse the inherited indices, so setSize(4, 9) also makes getStart()
        // return 4 and getEnd() return 9.
        this.startIndex = width;
        this.endIndex = height;
    }

    @Override
    public int getWidth() {
        return this.startIndex;
    }

    @Override
    public int getHeight2() {
        return this.endIndex;
    }


    public void setIsSearched(boolean isSearched) {
        this.isSearched = isSearched;
    }

    public void setName(String val) {
        this.name = val;
    }

    public void setPhoneNumber(String telNo) {
        custTelno = telNo;
    }

    /**
     * The number setPhoneNumber stored, read through getLabel (so a contact gives its own number).
     */
    public String getPhoneNumber() {
        return getLabel();
    }
}
