/*
 * A serializable video record: an id, mark text and a url.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class VideoEntity implements Serializable {
    public String id;
    public String mark;
    public String url;
}
