/*
 * Value object for the logged-in user. Idx and phone are fixed at construction, while the stored
 * MD5 password can be replaced with setUserPassword, which is how a password change reaches the
 * in-memory user.
 */
package com.elvorio.wsy;

/**
 * 功能：登录用户
 */
public class UserInfo {

    private long userIdx;
    private String userPhone;
    private String userPassword;   // 密码（MD5）

    public UserInfo(long userIdx, String userPhone, String userPassword) {
        this.userIdx = userIdx;
        this.userPhone = userPhone;
        this.userPassword = userPassword;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
