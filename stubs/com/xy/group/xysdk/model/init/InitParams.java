// Stand-in for the host SDK (com.xy.group) that loads this adapter; not part of the adapter.
package com.xy.group.xysdk.model.init;

public class InitParams {

    private final String appid;
    private final String gameName;
    private final String guaranteedRewordId;

    public InitParams(String appid, String gameName, String guaranteedRewordId) {
        this.appid = appid;
        this.gameName = gameName;
        this.guaranteedRewordId = guaranteedRewordId;
    }

    public String getAppid() {
        return appid;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGuaranteedRewordId() {
        return guaranteedRewordId;
    }
}
