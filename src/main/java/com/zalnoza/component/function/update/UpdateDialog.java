/*
 * Shows an update prompt that lists the change notes, starts the APK download through
 * UpdatePresenter and then offers to install it. The presenter reports back through the UpdateView
 * callbacks, and each one rewrites the title and the main button: progress relabels the button,
 * downloadErr puts back the original download listener, and downloadSuccess swaps in an install
 * listener. If a file of the expected size is already on disk, the dialog opens straight in the
 * finished state.
 */
package com.zalnoza.component.function.update;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.app.UpdateAdapter;
import com.elvavex.zrlpa.databinding.UpgradeDialogBinding;
import com.elvavex.zrlpa.moor.FileUtils;

import java.io.File;

public class UpdateDialog extends AppCompatDialog implements UpdateView {

    private static UpdateDialog dialog;

    private ResultVersionEntity entity;
    private UpgradeDialogBinding bind;
    private UpdatePresenter presenter;

    public UpdateDialog(@NonNull Context context, ResultVersionEntity entity, UpdatePresenter presenter) {
        super(context, R.style.BaseDialogStyle);
        this.entity = entity;
        this.presenter = presenter;
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        init(context);
    }

    private void init(@NonNull Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.upgrade_dialog, null);
        bind = UpgradeDialogBinding.bind(view);
        setContentView(view);
        // Update type 3 is treated as mandatory, which is the same test the presenter uses to
        // force the prompt. There is no close button, and the back key or a touch outside cannot
        // cancel the dialog.
        if (entity.getAppUserUpdateType() == 3) {
            bind.tvClose.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            bind.tvClose.setVisibility(View.VISIBLE);
            bind.tvClose.setOnClickListener(v -> dismiss());
            setCancelable(true);
        }
        // The notes arrive as one string separated by "&&", so "Fix A&&Fix B" gives two rows. An
        // empty or null description gives no rows.
        String[] content = new String[]{};
        if (!TextUtils.isEmpty(entity.getUpdateDesc()))
            content = entity.getUpdateDesc().split("&&");
        bind.rvUpdateContent.setAdapter(new UpdateAdapter(content, context));
        bind.rvUpdateContent.setLayoutManager(new LinearLayoutManager(context));
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled so that repeated taps cannot start more downloads while
                // one is running. downloadErr enables it again.
                bind.tvUpdate.setEnabled(false);
                presenter.download(entity);
            }
        };
        bind.tvUpdate.setOnClickListener(onClickListener);

        String apkPath = FileUtils.getApkPath(entity);
        File file = new File(apkPath);
        // Comparing the length with the announced size separates a finished earlier download from
        // a partial one; a partial file is resumed when the user taps instead. presenter.apkPath
        // is set here because installApp reads it and no download has run in this case.
        if (file.exists() && file.length() == entity.getNewVersionFileSize()) {
            presenter.apkPath = apkPath;
            downloadSuccess();
        }
    }

    View.OnClickListener onClickListener;

    @Override
    public void nowProgress(int progress, long nowSise, long totalSize) {
        bind.title.setText("正在下载");
        bind.tvUpdate.setText("已下载" + progress + "%");
        bind.tvClose.setText("后台下载");
    }

    @Override
    public void downloadSuccess() {
        bind.tvClose.setVisibility(View.GONE);
        bind.title.setText("下载完成");
        bind.tvUpdate.setText("立即安装");
        bind.tvUpdate.setEnabled(true);
        bind.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean enabledInstall = presenter.enabledInstall();
                if (enabledInstall)
                    presenter.installApp();
            }
        });
    }

    @Override
    public void downloadErr() {
        bind.title.setText("下载暂停");
        bind.tvUpdate.setEnabled(true);
        bind.tvUpdate.setText("点击继续");
        bind.tvUpdate.setOnClickListener(onClickListener);
    }
}
