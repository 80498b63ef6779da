// Stand-in for com.zyyoona7.wheel.IWheelEntity (wheelview, not served): the text a wheel shows
// for an item that is not a plain string.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
