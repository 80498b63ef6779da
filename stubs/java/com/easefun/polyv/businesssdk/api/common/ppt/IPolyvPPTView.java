// Stand-in for com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView (Polyv live SDK, not
// served): a view that shows a channel's slides. The stand-in service has no slides.
package com.easefun.polyv.businesssdk.api.common.ppt;

public interface IPolyvPPTView {
}
