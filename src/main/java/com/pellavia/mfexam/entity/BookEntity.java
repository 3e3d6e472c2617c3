/*
 * A serializable book record, passed in Intent extras and stored as Gson JSON; price and counts
 * are strings.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class BookEntity implements Serializable {
    public String id;
    public String catname;
    public String price;
    public String num;
    public String suc;
    public String fail;
    /** 书籍选择：当前用户可用（免费或已购） */
    public boolean usable;
}
