/*
 * A serializable answer option; DBHelper fills content from the stored JSON option text.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class SubjectEntity implements Serializable {
    public String content;
    /** 0 未选, 1 已选 */
    public int selected;
}
