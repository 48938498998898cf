/*
 * Contact-card payload with a full name, an address, and email and phone values held as
 * string-to-string maps under the keys full_name, email, phone and address.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ContactMessageData extends BaseMessageData {
    @SerializedName("full_name")
    String name;
    @SerializedName("email")
    HashMap<String, String> email = new HashMap<>();
    @SerializedName("phone")
    HashMap<String, String> phone = new HashMap<>(); //객체
    @SerializedName("address")
    String address;

    public ContactMessageData() {
        super();

    }

    public String getAddress() {
        return address;
    }

    public HashMap<String, String> getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, String> getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(HashMap<String, String> email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(HashMap<String, String> phone) {
        this.phone = phone;
    }
}
