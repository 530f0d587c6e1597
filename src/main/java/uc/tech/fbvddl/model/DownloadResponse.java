/*
 * Gson fills this from the info server's JSON. The top-level info object carries the title,
 * duration, thumbnail and the list of formats. A missing key leaves its field null, or 0 for
 * duration.
 */
package uc.tech.fbvddl.model;

import java.util.ArrayList;

/**
 * The info server's answer for one video page: {"info": {...}}.
 */
public class DownloadResponse {
    private Info info;

    public Info getInfo() { return info; }

    public static class Info {
        private String title;
        private double duration;
        private String thumbnail;
        private ArrayList<DownloadFormatResponse> formats;

        public String getTitle() { return title; }
        public double getDuration() { return duration; }
        public String getThumbnail() { return thumbnail; }
        public ArrayList<DownloadFormatResponse> getFormats() { return formats; }
    }
}
