package com.ixsafen.dznews;

import com.ixsafen.dznews.model.news.BaseNewsNode;

import mobile.xinhuamm.model.SimpleNews;

/**
 * Builds the list nodes that the list templates show.
 */
public class UITemplateMatcher {
    private static final UITemplateMatcher INSTANCE = new UITemplateMatcher();

    private UITemplateMatcher() {
    }

    public static UITemplateMatcher getInstance() {
        return INSTANCE;
    }

    /**
     * A node for the news, shown in the named template ("" for the list's own) with the style.
     */
    public BaseNewsNode buildNewsNode(SimpleNews news, String template, int style) {
        // Returns a new node on every call. Nothing is cached, and template and style are passed
        // on unchecked.
        return new BaseNewsNode(news, template, style);
    }
}
