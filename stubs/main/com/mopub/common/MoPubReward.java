// Stand-in for the MoPub SDK: the reward of a completed rewarded video (the app reads none of it).
package com.mopub.common;

public class MoPubReward {
}
