package com.dorratra.neonlogomaker.eventes;

/**
 * Posted on the EventBus when a full-screen ad closes: "onAdClosed" for the interstitial,
 * "onAdClosed_video" for the rewarded ads.
 */
public class AdMessageEvent {
    private final String action;

    public AdMessageEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
