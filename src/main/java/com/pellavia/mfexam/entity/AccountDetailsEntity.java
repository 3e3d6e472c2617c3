/*
 * Holds one account record: a title, an amount and a time, all kept as strings.
 */
package com.pellavia.mfexam.entity;

public class AccountDetailsEntity {
    public String title;
    public String money;
    public String time;
}
