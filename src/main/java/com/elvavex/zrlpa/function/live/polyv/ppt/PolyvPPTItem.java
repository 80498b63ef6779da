package com.elvavex.zrlpa.function.live.polyv.ppt;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;

/**
 * The PPT window of a class with slides: the slide view and the controller that goes with it.
 * The live service hands no slides here, so the view shows that there are none.
 */
public class PolyvPPTItem<T extends IPolyvMediaController> implements IPolyvPPTItem<T> {

    private static class PPTView extends TextView implements IPolyvPPTView {
        PPTView(Context context) {
            super(context);
        }
    }

    private final FrameLayout root;
    private final PPTView pptView;
    private T mediaController;

    public PolyvPPTItem(Context context) {
        root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        pptView = new PPTView(context);
        pptView.setGravity(Gravity.CENTER);
        pptView.setText("暂无课件");
        root.addView(pptView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addMediaController(T mediaController) {
        this.mediaController = mediaController;
    }

    public T getMediaController() {
        return mediaController;
    }

    @Override
    public View getItemRootView() {
        return root;
    }

    @Override
    public IPolyvPPTView getPPTView() {
        return pptView;
    }
}
