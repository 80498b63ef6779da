/*
 * Carries one int position, set by the constructor and left public.
 */
package com.elvavex.zrlpa.event;

public class BannerViewSwitchEvent {

    public BannerViewSwitchEvent(int position){
        this.position = position;
    }
    public int position;
}
