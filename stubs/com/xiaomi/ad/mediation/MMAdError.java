// Stand-in for the outside ad-mediation SDK; no ad service is reached, the ad is played locally.
package com.xiaomi.ad.mediation;

public class MMAdError {

    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
