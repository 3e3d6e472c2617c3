/*
 * A user profile; mobile, money and points are all kept as strings.
 */
package com.pellavia.mfexam.entity;

public class UserEntity {
    public String uid;
    public String mobile;
    public String nickName;
    public String imgname;
    public String userMoney;
    public String bonus_point;
}
