/*
 * Lets a video player reach its hosting MyActivity through getPlayerActivity.
 */
package com.elvavex.zrlpa.function.course.video;

import com.elvavex.zrlpa.base.MyActivity;

public interface AliVideoPlayerProtocol {
    MyActivity getPlayerActivity();
}
