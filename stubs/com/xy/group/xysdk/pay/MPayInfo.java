// Stand-in for the host SDK (com.xy.group) that loads this adapter; not part of the adapter.
package com.xy.group.xysdk.pay;

/** The order that the game hands to the host's pay. */
public class MPayInfo {

    private final String cpOrderId;
    private final int amount;
    private final String cpUserInfo;

    public MPayInfo(String cpOrderId, int amount, String cpUserInfo) {
        this.cpOrderId = cpOrderId;
        this.amount = amount;
        this.cpUserInfo = cpUserInfo;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public int getAmount() {
        return amount;
    }

    public String getCpUserInfo() {
        return cpUserInfo;
    }
}
