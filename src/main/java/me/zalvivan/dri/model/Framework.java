/*
 * Realm model for one titled content row, with English fields and _mm twins that the getters
 * return under camel-case names.
 */
package me.zalvivan.dri.model;

import io.realm.RealmModel;

/**
 * One content row of a framework.
 */
public class Framework implements RealmModel {
    private int id;
    /**
     * Groups rows under one framework id; in the tests, framework 1 stores two such rows. No
     * getter exposes it here.
     */
    private int framework_id;
    private String title;
    private String content;
    private String title_mm;
    private String content_mm;

    public Framework(int id, int framework_id, String title, String content, String title_mm, String content_mm) {
        this.id = id;
        this.framework_id = framework_id;
        this.title = title;
        this.content = content;
        this.title_mm = title_mm;
        this.content_mm = content_mm;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTitleMm() {
        return title_mm;
    }

    public String getContentMm() {
        return content_mm;
    }
}
