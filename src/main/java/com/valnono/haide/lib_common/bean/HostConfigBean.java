/*
 * Serializable description of a server host as three strings (an id, a display name and a URL);
 * toString returns the name, so selection lists show it rather than the URL.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;

public class HostConfigBean implements Serializable {
    private String hostId;
    private String hostName;
    private String hostUrl;

    public String getHostId() {
        return hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    @Override
    public String toString() {
        return hostName;
    }
}
