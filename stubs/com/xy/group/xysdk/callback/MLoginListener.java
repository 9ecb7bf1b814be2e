// Stand-in for the host SDK (com.xy.group) that loads this adapter; not part of the adapter.
package com.xy.group.xysdk.callback;

public interface MLoginListener {

    void data(String skey, String accessToken);
}
