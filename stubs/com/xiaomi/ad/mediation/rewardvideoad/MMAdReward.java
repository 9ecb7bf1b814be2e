// Stand-in for the outside ad-mediation SDK; no ad service is reached, the ad is played locally.
package com.xiaomi.ad.mediation.rewardvideoad;

/** The reward that a played ad grants. */
public class MMAdReward {
}
