/*
 * Serializable root for a region tree. data holds the top-level nodes, and each ChinaCityBean
 * carries an id, a name and its own child list of the same type, so the depth is not fixed.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChinaCityDataBean implements Serializable {

public ArrayList<ChinaCityBean> getData() {
    return data;
}

public void setData(ArrayList<ChinaCityBean> data) {
    this.data = data;
}

private ArrayList<ChinaCityBean> data;



/**
 * A node whose child list is null or empty is a leaf; toString shows only the name, so lists of
 * nodes display their names.
 */
public static class ChinaCityBean implements Serializable {

    private String id;
    private String name;

    public ArrayList<ChinaCityBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<ChinaCityBean> child) {
        this.child = child;
    }

    private ArrayList<ChinaCityBean> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
}
