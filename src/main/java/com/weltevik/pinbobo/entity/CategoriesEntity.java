/*
 * A minimal id and name pair for one category.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;

public class CategoriesEntity implements Serializable {


    /**
     * id : 7f419191-6a95-91b0-6c58-3a187fe6aad0
     * name : 钢化炉
     */

    public String id;
    public String name;
}
