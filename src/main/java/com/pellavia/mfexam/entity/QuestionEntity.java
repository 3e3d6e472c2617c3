/*
 * Holds one question's type, text fields, option list and counters as public fields, with no
 * logic.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionEntity implements Serializable {
    public String id;
    public String cid;
    /** 1 单选, 2 多选, 3 判断 */
    public int type;
    public String title;
    /**
     * Java serialization of a question fails when this list holds elements that are not
     * Serializable.
     */
    public List<SubjectEntity> subjects;
    public String daan;
    public String curdaan;
    public String mydaan;
    public String jiexi;
    public String lables;
    public String bj;
    public int total;
    public int numbertotal;
    public int error_num;
}
