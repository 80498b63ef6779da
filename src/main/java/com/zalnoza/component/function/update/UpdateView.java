/*
 * Callbacks through which UpdatePresenter reports APK download progress, completion and failure to
 * the screen.
 */
package com.zalnoza.component.function.update;

import com.elvavex.zrlpa.base.view.IBaseView;

public interface UpdateView extends IBaseView {
    void nowProgress(int progress,long current, long total);

    void downloadSuccess();

    void downloadErr();
}
