/*
 * Saves one course handout into the app's external download directory. downloadPdf emits the
 * handout bean once through an RxJava Observable subscribed on the io scheduler and handles it on
 * the main thread. There the target path is built from the bean's file name and checked with
 * isInsideDir. The file is then either reported as already present or fetched through
 * RxHttpConfig.downLoadFile.
 */
package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.widget.Toast;

import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DownloadHelper {

    private static int count = 0;

    public static void downloadPdf(Context context, CourseInfoResponseBean.DataBean.VideoDirectoryListBean.HandoutList files, ReturnListUri onReturn) {
        ArrayList<String> strings = new ArrayList<>();
        Observable.create(emitter -> {
            count = 0;
            emitter.onNext(files);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(o -> {
            // Observable.create is untyped here, so the emitted object is cast back to the handout
            // bean.
            CourseInfoResponseBean.DataBean.VideoDirectoryListBean.HandoutList data = (CourseInfoResponseBean.DataBean.VideoDirectoryListBean.HandoutList) o;
            String filename = data.getFileName();
            File downloadDir = Storage.getExternalDownLoadDir(context);
            String path = downloadDir.getPath() + File.separator + filename;
            File file = new File(path);
            // A file name that resolves outside the download directory ends processing silently,
            // with no callback and no toast.
            if (!isInsideDir(downloadDir, file)) {
                return;
            }
            // onReturn is invoked only here, when the file already exists; the download branch
            // shows a toast on success and does nothing on error.
            if (file.exists()) {
                if (onReturn != null) {
                    onReturn.onComplete();
                }
                Toast.makeText(context, "文件保存地址：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            } else {
                RxHttpConfig.downLoadFile(data.getFileUrl(), path, new RxHttpListener() {
                    @Override
                    public void onSuccess(String path) {
                        Toast.makeText(context, "文件保存地址：" + path, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
            }
        });
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first. The base is given a trailing
     * separator before the prefix test, so a sibling such as "dl2" does not count as inside "dl"
     * and the directory itself is not inside. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public interface ReturnListUri {
        void onComplete();
    }

}
