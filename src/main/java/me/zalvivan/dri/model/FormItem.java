/*
 * Realm model for one form entry: a title and a link, each with an Mm variant. The id is stored
 * but has no getter.
 */
package me.zalvivan.dri.model;

import io.realm.RealmModel;

public class FormItem implements RealmModel {
    private int id;
    private String title;
    private String link;
    private String titleMm;
    private String linkMm;

    /**
     * Values are stored as given; no argument is checked for null.
     */
    public FormItem(int id, String title, String link, String titleMm, String linkMm) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.titleMm = titleMm;
        this.linkMm = linkMm;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getTitleMm() {
        return titleMm;
    }

    public String getLinkMm() {
        return linkMm;
    }
}
