// Stand-in for com.easefun.polyv.businesssdk.model.video.PolyvLiveLinesVO (Polyv live SDK, not
// served): a stream's lines (the stand-in has no streams).
package com.easefun.polyv.businesssdk.model.video;

public class PolyvLiveLinesVO {
}
