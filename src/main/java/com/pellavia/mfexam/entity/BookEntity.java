package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class BookEntity implements Serializable {
    public String id;
    public String catname;
    public String price;
    public String num;
    public String suc;
    public String fail;
}
