// Stand-in for the outside game-center SDK (sign-in, billing, exit); not the real service.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

    void finishPayProcess(int code);
}
