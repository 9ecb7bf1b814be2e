/*
 * Each callback appends its name and arguments as one string to events, and tests compare those
 * strings with exact lists or by index. It implements both the result and the ad listener, so one
 * class serves as the login, pay, exit and ad listener.
 */
package com.xy.sdk.platform;

import android.os.Bundle;

import com.xy.group.xysdk.callback.XYAdResultListener;
import com.xy.group.xysdk.callback.XYResultListener;

import java.util.ArrayList;
import java.util.List;

/** A host listener that writes down each result that reaches it, in order. */
class Recorder implements XYResultListener, XYAdResultListener {

    /**
     * Entries read like "onFail 203 msg" or "onAdShow 2", in the order the calls arrived, and they
     * build up across every call that shares this recorder.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Holds only the latest Bundle from onSuccess and is null until the first one, so tests read
     * "data" from the most recent login.
     */
    Bundle bundle;

    @Override
    public void onSuccess(Bundle bundle) {
        this.bundle = bundle;
        // Uses Bundle's toString, so an empty bundle gives "onSuccess Bundle[{}]", which the
        // payment test matches exactly.
        events.add("onSuccess " + bundle);
    }

    @Override
    public void onFail(int code, String msg) {
        events.add("onFail " + code + " " + msg);
    }

    @Override
    public void onAdClicked(int adType) {
        events.add("onAdClicked " + adType);
    }

    @Override
    public void onAdClose(int adType) {
        events.add("onAdClose " + adType);
    }

    @Override
    public void onAdFail(int adType) {
        events.add("onAdFail " + adType);
    }

    @Override
    public void onAdLeave(int adType) {
        events.add("onAdLeave " + adType);
    }

    @Override
    public void onAdLoadFail(int adType) {
        events.add("onAdLoadFail " + adType);
    }

    @Override
    public void onAdLoadSuccess(int adType) {
        events.add("onAdLoadSuccess " + adType);
    }

    @Override
    public void onAdShow(int adType) {
        events.add("onAdShow " + adType);
    }

    @Override
    public void onRewarded() {
        // No ad type is passed here, so the entry is the bare name.
        events.add("onRewarded");
    }
}
