package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One row of picture previews. itemTyp follows the picture count: 0 for one, 1 for two, 2 for
 * three or more.
 */
public class ShowImgEntity implements Serializable {
    public List<String> urls;
    public int itemTyp;
}
