/*
 * Contact entry built on FriendModel that keeps a phone number as its label, plus a contact id and
 * a phone-number hash. Equality and hashing use only phoneNumber and contactId, and toCommaString
 * joins many contacts' numbers into one comma-separated string without dashes.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.google.common.base.Objects;

import java.util.List;

import unnamed.CommonUtil;
import unnamed.SizedLabel;

public class ContactModel extends FriendModel implements SizedLabel {

    private String contactId;
    private String phoneNumber;
    private String phoneNumberSha;

    /**
     * Copies only the name and label, so contactId and phoneNumberSha stay null. A null source
     * number arrives as "" through getLabel, so the copy need not equal its source.
     */
    public ContactModel(ContactModel contactModel) {
        this.setName(contactModel.getName());
        this.phoneNumber = contactModel.getLabel();
    }

    public ContactModel(String name, String label) {
        setName(name);
        phoneNumber = label;
    }

    public ContactModel() {}

    @Override
    public String getLabel() {
        return (phoneNumber == null) ? "" : phoneNumber;
    }

    public String getContactId() {
        return this.contactId;
    }

    public String getPhoneNumberSha() {
        return this.phoneNumberSha;
    }

    /**
     * Each label goes through CommonUtil.formatPhoneNumber, then every "-" is removed, and the
     * numbers are joined with commas with no trailing one. For example, two contacts give
     * "first,second", and a null or empty list gives "".
     */
    public static String toCommaString(List<ContactModel> contactList) {
        StringBuilder builderResult = new StringBuilder();
        if (contactList != null) {
            boolean first = true;
            for (ContactModel contactModel : contactList) {
                if (first) {
                    String label = CommonUtil.formatPhoneNumber(contactModel.getLabel());
                    builderResult.append(label.replace("-", ""));
                    first = false;
                }
                else {
                    String label = CommonUtil.formatPhoneNumber(contactModel.getLabel());
                    builderResult.append("," + label.replace("-", ""));
                }
            }
        }
        return builderResult.toString();
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    @Override
    public void setPhoneNumber(String label) {
        this.phoneNumber = label;
    }

    public void setPhoneNumberSha(String phoneNumberSha) {
        this.phoneNumberSha = phoneNumberSha;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals a plain
        // ContactModel; the name plays no part.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ContactModel that = (ContactModel) o;
        // Guava Objects.equal is null-safe and compares the raw fields, so a null number and ""
        // differ here even though getLabel shows both as "".
        if (!Objects.equal(phoneNumber, that.phoneNumber) ||
                !Objects.equal(contactId, that.contactId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(phoneNumber, contactId);
    }
}
