/*
 * Base list item: an id, a name and counts as strings, plus its index among count sibling items.
 */
package com.pellavia.mfexam.entity;

public class MineErrorChildEntity {
    public String id;
    public String catname;
    public String alreadycount;
    public String num;
    public int index;
    public int count;
}
