/*
 * Plain holder filled through its setters; the id can be set but has no getter here, so only the
 * thumbnail and the video address are read back.
 */
package com.garvivex.app.others;

/**
 * One video of a city row: its thumbnail and the address of the video itself.
 */
public class ShowFormGetSet {
    private String id, image, video;

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
