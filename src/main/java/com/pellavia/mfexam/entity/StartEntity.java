/*
 * Launch data: a list of guide entries plus one notice entry, each with a title, an image and a
 * url.
 */
package com.pellavia.mfexam.entity;

import java.util.List;

public class StartEntity {
    public List<GuideEntity> guide;
    public GuideEntity notice;

    public static class GuideEntity {
        public String id;
        public String title;
        public String img;
        public String url;
    }
}
