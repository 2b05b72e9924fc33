/*
 * Realm model for a framework header: an id, a title and an optional description, each text with
 * an _mm twin. getMyanmarContent returns description_mm, so the _mm fields hold the Myanmar text.
 */
package me.zalvivan.dri.model;

import io.realm.RealmModel;

/**
 * A framework as the server gives it; its description, when it has one, is shown instead of its
 * contents.
 */
public class Framework2 implements RealmModel {
    private int id;
    private String title;
    private String description;
    private String title_mm;
    private String description_mm;

    public Framework2(int id, String title, String description, String title_mm, String description_mm) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.title_mm = title_mm;
        this.description_mm = description_mm;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleMm() {
        return title_mm;
    }

    /**
     * getDescription and getEnglishContent return the same field, so either can be used to test
     * whether a description exists.
     */
    public String getDescription() {
        return description;
    }

    public String getEnglishContent() {
        return description;
    }

    public String getMyanmarContent() {
        return description_mm;
    }
}
