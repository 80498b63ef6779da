package com.elvavex.zrlpa.ui.main.presenter;

import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.ui.main.MainActivity;

/**
 * Presenter of the main screen; it holds no requests of its own.
 */
public class MainPresenter extends BasePresenter<MainActivity> {
}
