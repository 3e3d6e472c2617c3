/*
 * Plain data holder with public fields and no logic, extending MuluEntity with one submitted
 * paper's record.
 */
package com.pellavia.mfexam.entity;

import java.util.ArrayList;

/**
 * 交卷记录：daan 为按题序的作答（未做为空），usetime 用时（秒），data 为题卡
 */
public class ExamEntity extends MuluEntity {
    public String id;
    public String paperid;
    public String title;
    public String time;
    public ArrayList<String> questions;
    public ArrayList<String> daan;
    public int usetime;
    public String date;
}
