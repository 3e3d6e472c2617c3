/*
 * A serializable record of a version string and a url.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class UpdataEntity implements Serializable {
    public String version;
    public String url;
}
