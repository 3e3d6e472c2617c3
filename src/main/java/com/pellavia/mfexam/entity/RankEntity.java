/*
 * One ranking row: a user id, a nickname and an image name.
 */
package com.pellavia.mfexam.entity;

public class RankEntity {
    public String uid;
    public String nickName;
    public String imgname;
}
