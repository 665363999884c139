/*
 * Describes one catalogue entry: a video's id, title and chapter number, plus a flag for whether
 * it is picked. The chapter adapter reads the id to request the video address.
 */
package com.welvirex.bigoedu.entity;

public class CatlogBean {
    private String id;
    private String video_title;
    /**
     * The chapter number is kept as text and is never parsed here.
     */
    private String chapter_number;
    private boolean isChoice;

    public String getChapter_number() {
        return chapter_number;
    }

    public String getId() {
        return id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChapter_number(String chapter_number) {
        this.chapter_number = chapter_number;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }
}
