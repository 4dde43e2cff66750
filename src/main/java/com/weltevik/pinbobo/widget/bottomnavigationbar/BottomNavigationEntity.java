package com.weltevik.pinbobo.widget.bottomnavigationbar;

/**
 * One item of the BottomNavigationBar: its text and its icons when not selected and selected.
 */
public class BottomNavigationEntity {
    String text;
    final int unSelectIconRes;
    final int selectIconRes;

    public BottomNavigationEntity(int unSelectIconRes, int selectIconRes) {
        this.unSelectIconRes = unSelectIconRes;
        this.selectIconRes = selectIconRes;
    }

    public void setText(String text) {
        this.text = text;
    }
}
