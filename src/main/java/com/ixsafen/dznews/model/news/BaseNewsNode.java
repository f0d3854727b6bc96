package com.ixsafen.dznews.model.news;

import mobile.xinhuamm.model.SimpleNews;

/**
 * One row of a news list: the news it shows, with the template and style it is shown in.
 */
public class BaseNewsNode {
    /**
     * Must not be null for rows in a template list, because findNews reads news.Id without a
     * check.
     */
    public SimpleNews news;
    public String template;
    public int style;

    public BaseNewsNode(SimpleNews news, String template, int style) {
        this.news = news;
        this.template = template;
        this.style = style;
    }
}
