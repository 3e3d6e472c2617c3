/*
 * An answer-card page: counts of correct, wrong and undone questions, plus the page's cells.
 */
package com.pellavia.mfexam.entity;

import java.util.List;

public class MuluEntity {
    public int zque;
    public int cuowu;
    public int weizuo;
    public List<TitleCatalogueEntity> data;
}
