/*
 * Wraps a single code string.
 */
package com.pellavia.mfexam.entity;

public class CodeEntity {
    public String code;
}
