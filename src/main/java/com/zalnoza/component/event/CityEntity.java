package com.zalnoza.component.event;

import java.util.List;

/**
 * A province, city or district of the address picker, with the districts below it.
 */
public class CityEntity {
    private String name;
    private String adcode;
    private List<CityEntity> districts;

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public List<CityEntity> getDistricts() {
        return districts;
    }

    /**
     * The text the picker's wheel shows.
     */
    public String getWheelText() {
        return name;
    }
}
