/*
 * One answer-card cell: the question id and its position in the question list.
 */
package com.pellavia.mfexam.entity;

public class TitleCatalogueEntity {
    public String id;
    public int numbertotal;
    /** 0 未做, 1 正确, 2 错误 */
    public int statustype;
}
