// Stand-in for the host SDK (com.xy.group) that loads this adapter; not part of the adapter.
package com.xy.group.xysdk.callback;

import android.os.Bundle;

public interface XYResultListener {

    void onSuccess(Bundle bundle);

    void onFail(int code, String msg);
}
