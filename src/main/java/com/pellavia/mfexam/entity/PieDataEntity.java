/*
 * One pie slice, holding a label, a float value and a color int.
 */
package com.pellavia.mfexam.entity;

public class PieDataEntity {
    public String name;
    public float value;
    public int color;

    public PieDataEntity(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }
}
