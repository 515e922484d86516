/*
 * Plain mutable row model: MineListAdapter passes the icon id to setImageResource and the name id
 * to setText, so both must be valid drawable and string resource ids.
 */
package com.lanrinor.screct.bean;

/**
 * A row of the mine tab's list: its icon and its name, both resource ids.
 */
public class MineItemBean {

    private int mineIconRes;
    private int mineNameRes;

    public int getMineIconRes() {
        return mineIconRes;
    }

    public void setMineIconRes(int mineIconRes) {
        this.mineIconRes = mineIconRes;
    }

    public int getMineNameRes() {
        return mineNameRes;
    }

    public void setMineNameRes(int mineNameRes) {
        this.mineNameRes = mineNameRes;
    }
}
