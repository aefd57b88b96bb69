package io.belnolio.fiftheditiontreasuregenerator.treasure;

import java.io.Serializable;

public class Citation implements Serializable {

    private String title;
    private String author;
    private String url;
    private String notes;


    public Citation() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
