/*
 * A serializable record of an id, a url and a version string.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class DBZipEntity implements Serializable {
    public String id;
    public String url;
    public String version;
}
