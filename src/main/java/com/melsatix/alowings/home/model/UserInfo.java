/*
 * Holds the member's profile as Gson reads and writes it. Each field maps through @SerializedName
 * to a JSON key of the same name and is marked @Expose. Every field is a boxed type, so a key
 * missing from the JSON leaves the field null rather than 0. Callers handle that themselves: the
 * point upload, for example, sends 0 when the id is null. The getters and setters only read and
 * write the fields, with no checks.
 */
package com.melsatix.alowings.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in member, stored with Gson under "USER_INFO". Its id is the memberId of every call.
 */
public class UserInfo {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * 1 is male, anything else female.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
