/*
 * Realm model for a law tied to a content row, with a name and a link in English and in the _mm
 * form.
 */
package me.zalvivan.dri.model;

import io.realm.RealmModel;

/**
 * A law named by a content row, with its link in each language.
 */
public class LawContent implements RealmModel {
    private int id;
    /**
     * The id of the content row this law belongs to. In the tests, the first row of framework 1
     * has two laws and the second row has one.
     */
    private int content_id;
    private String name;
    private String name_mm;
    private String link;
    private String link_mm;

    public LawContent(int id, int content_id, String name, String name_mm, String link, String link_mm) {
        this.id = id;
        this.content_id = content_id;
        this.name = name;
        this.name_mm = name_mm;
        this.link = link;
        this.link_mm = link_mm;
    }

    public String getName() {
        return name;
    }

    public String getNameMm() {
        return name_mm;
    }

    public String getLink() {
        return link;
    }

    public String getLinkMm() {
        return link_mm;
    }
}
