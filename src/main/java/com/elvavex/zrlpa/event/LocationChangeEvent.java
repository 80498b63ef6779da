/*
 * Holds one AMapLocation given to the constructor, in a public field.
 */
package com.elvavex.zrlpa.event;

import com.amap.api.location.AMapLocation;

public class LocationChangeEvent {

    public LocationChangeEvent(AMapLocation location){
        this.location = location;
    }
    public AMapLocation location;
}
