// Stand-in for com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO (Polyv live SDK, not
// served): a stream's bit rates (the stand-in has no streams).
package com.easefun.polyv.businesssdk.model.video;

public class PolyvBitrateVO {
}
