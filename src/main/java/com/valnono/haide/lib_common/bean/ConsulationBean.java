/*
 * Serializable record of one consultation entry: its text, a reply flag and a time kept as a
 * string.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;

public class ConsulationBean implements Serializable{
    String consulation;
    boolean isReply;
    String time;

    public String getConsulation() {
        return consulation;
    }

    /**
     * Named getIsReply to match setIsReply; the flag is false until it is set.
     */
    public boolean getIsReply() {
        return isReply;
    }

    public String getTime() {
        return time;
    }

    public void setConsulation(String consulation) {
        this.consulation = consulation;
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
