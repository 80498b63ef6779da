/*
 * Contract for a container holding a PPT view plus a media controller of type T, exposing its root
 * view for placement in a layout.
 */
package com.elvavex.zrlpa.function.live.polyv.ppt;

import android.view.View;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;

/**
 * 功能：PPT与其媒体控制器的view容器
 */
public interface IPolyvPPTItem<T extends IPolyvMediaController> {
    void addMediaController(T mediaController);

    View getItemRootView();

    IPolyvPPTView getPPTView();
}
