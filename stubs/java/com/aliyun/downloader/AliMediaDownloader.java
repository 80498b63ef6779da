// Stand-in for com.aliyun.downloader.AliMediaDownloader (Aliyun downloader SDK, not served):
// prepare() looks up the media of a vid source (see com.aliyun.player.SourceResolver) and reports
// it as one track with its size; start() fetches the bytes that address serves into
// <saveDir>/<vid>_<track>.<format>, reporting progress in percent and then completion.
// Listeners are called on the main Looper.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.SourceResolver;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSourceBase;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class AliMediaDownloader {

    private static final int TIMEOUT_MS = 15000;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private volatile int mGeneration;
    private String mSaveDir;
    private String mAddress;
    private String mVid;
    private String mFormat;
    private long mSize;
    private int mTrackIndex;
    private String mFilePath;

    private OnPreparedListener mOnPrepared;
    private OnProgressListener mOnProgress;
    private OnCompletionListener mOnCompletion;
    private OnErrorListener mOnError;

    AliMediaDownloader() {
    }

    static String fileName(String vid, int trackIndex, String format) {
        return vid + "_" + trackIndex + "." + format;
    }

    public void setSaveDir(String saveDir) {
        mSaveDir = saveDir;
    }

    public void prepare(VidAuth source) {
        prepareSource(source);
    }

    public void prepare(VidSts source) {
        prepareSource(source);
    }

    private void prepareSource(final VidSourceBase source) {
        final int generation = ++mGeneration;
        mAddress = SourceResolver.addressOf(source);
        mVid = source == null ? null : source.getVid();
        final String title = source == null ? null : source.getTitle();
        if (mAddress == null) {
            post(generation, () -> error(ErrorCode.ERROR_UNKNOWN_ERROR, "no media address: the vid source needs a "
                    + SourceResolver.PLAY_DOMAIN + " in its play config"));
            return;
        }
        final String address = mAddress;
        background(() -> {
            try {
                SourceResolver.Opened opened = SourceResolver.open(address, TIMEOUT_MS);
                opened.stream.close();
                final String format = SourceResolver.formatOf(address, opened.contentType);
                final long size = Math.max(opened.length, 0);
                post(generation, () -> {
                    mFormat = format;
                    mSize = size;
                    mFilePath = mSaveDir == null ? null
                            : new File(mSaveDir, fileName(mVid, mTrackIndex, format)).getPath();
                    if (mOnPrepared != null) {
                        mOnPrepared.onPrepared(new MediaInfo(mVid, title,
                                Collections.singletonList(new TrackInfo(0, size, format))));
                    }
                });
            } catch (IOException e) {
                post(generation, () -> error(readError(e), e.getMessage()));
            }
        });
    }

    /**
     * The index only changes the saved file's name and path. start() still fetches the one address
     * of the source, unlike the SDK, where selectItem picks which of the reported tracks is
     * downloaded.
     */
    public void selectItem(int index) {
        mTrackIndex = index;
        if (mSaveDir != null && mFormat != null) {
            mFilePath = new File(mSaveDir, fileName(mVid, index, mFormat)).getPath();
        }
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void start() {
        if (mAddress == null || mFilePath == null) {
            return;
        }
        final int generation = ++mGeneration;
        final String address = mAddress;
        final File target = new File(mFilePath);
        final long expected = mSize;
        background(() -> {
            File part = new File(target.getPath() + ".part");
            try {
                SourceResolver.Opened opened = SourceResolver.open(address, TIMEOUT_MS);
                long total = opened.length > 0 ? opened.length : expected;
                File dir = target.getParentFile();
                if (dir != null && !dir.mkdirs() && !dir.isDirectory()) {
                    throw new WriteFailure(new IOException("cannot create " + dir));
                }
                long done = 0;
                int reported = -1;
                try (InputStream in = opened.stream; OutputStream out = openOutput(part)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (generation != mGeneration) {
                            return;
                        }
                        try {
                            out.write(buffer, 0, n);
                        } catch (IOException e) {
                            throw new WriteFailure(e);
                        }
                        done += n;
                        int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                        if (percent != reported) {
                            reported = percent;
                            post(generation, () -> {
                                if (mOnProgress != null) {
                                    mOnProgress.onDownloadingProgress(percent);
                                }
                            });
                        }
                    }
                }
                if (generation != mGeneration) {
                    return;
                }
                if ((target.exists() && !target.delete()) || !part.renameTo(target)) {
                    throw new WriteFailure(new IOException("cannot move download to " + target));
                }
                final int last = reported;
                post(generation, () -> {
                    if (last != 100 && mOnProgress != null) {
                        mOnProgress.onDownloadingProgress(100);
                    }
                    if (mOnCompletion != null) {
                        mOnCompletion.onCompletion();
                    }
                });
            } catch (WriteFailure e) {
                part.delete();
                post(generation, () -> error(ErrorCode.DOWNLOAD_ERROR_WRITE_ERROR, e.getCause().getMessage()));
            } catch (IOException e) {
                part.delete();
                post(generation, () -> error(readError(e), e.getMessage()));
            }
        });
    }

    private static OutputStream openOutput(File file) throws WriteFailure {
        try {
            return new FileOutputStream(file);
        } catch (IOException e) {
            throw new WriteFailure(e);
        }
    }

    private static ErrorCode readError(IOException e) {
        if (e instanceof SourceResolver.HttpStatusException) {
            return ((SourceResolver.HttpStatusException) e).status < 500
                    ? ErrorCode.ERROR_NETWORK_HTTP_4XX : ErrorCode.ERROR_NETWORK_HTTP_5XX;
        }
        return ErrorCode.DOWNLOAD_ERROR_NET_ERROR;
    }

    /** Stops a running download; its partial file is dropped. */
    public void stop() {
        mGeneration++;
    }

    public void release() {
        stop();
        mOnPrepared = null;
        mOnProgress = null;
        mOnCompletion = null;
        mOnError = null;
    }

    private void error(ErrorCode code, String message) {
        if (mOnError != null) {
            mOnError.onError(new ErrorInfo(code, message));
        }
    }

    private void post(final int generation, final Runnable runnable) {
        mMain.post(() -> {
            if (generation == mGeneration) {
                runnable.run();
            }
        });
    }

    private static void background(Runnable runnable) {
        Thread thread = new Thread(runnable, "AliMediaDownloader");
        thread.setDaemon(true);
        thread.start();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPrepared = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        mOnProgress = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnError = listener;
    }

    private static final class WriteFailure extends IOException {
        WriteFailure(IOException cause) {
            super(cause);
        }
    }

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}
