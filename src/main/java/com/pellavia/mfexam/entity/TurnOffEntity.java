/*
 * Holds a url and a TurnOff string value.
 */
package com.pellavia.mfexam.entity;

public class TurnOffEntity {
    public String url;
    public String TurnOff;
}
