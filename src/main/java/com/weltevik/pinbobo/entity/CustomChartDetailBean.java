/*
 * Chart detail with six fixed ShowBean slots, each holding display text and a factory id and name.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;

//自定义条线图详情
public class CustomChartDetailBean implements Serializable {

    public Integer id;
    public String factoryId;
    public ShowBean show1;
    public ShowBean show2;
    public ShowBean show3;
    public ShowBean show4;
    public ShowBean show5;
    public ShowBean show6;

    /**
     * The only constructor takes all four values, so ShowBean has no no-argument constructor and
     * every slot is built with its text, id and factory fields set together.
     */
    public static class ShowBean implements Serializable {
        public String text;

        public Integer id;
        public String factoryId;
        public String factoryName;

        public ShowBean(String text, Integer id, String factoryId, String factoryName) {
            this.text = text;
            this.id = id;
            this.factoryId = factoryId;
            this.factoryName = factoryName;
        }
    }
}
