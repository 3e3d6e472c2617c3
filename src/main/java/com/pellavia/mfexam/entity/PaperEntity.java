/*
 * Holds question ids as strings and the time limit as a string rather than a number.
 */
package com.pellavia.mfexam.entity;

import java.util.ArrayList;

/**
 * 模拟试卷：time 为考试时长（分钟），record 为最近一次交卷的记录（无则为 null）
 */
public class PaperEntity {
    public String id;
    public String title;
    public String time;
    public ArrayList<String> questions;
    public ExamEntity record;
}
