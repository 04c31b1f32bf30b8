/*
 * Runs HtmlLoader.load on a background HandlerThread and hands the results to a Listener on the
 * main thread. loadHtml posts work to a handler on this thread's looper. The result comes back as
 * message 0 on the main-looper handler, which calls onLoaded and then either destroys the thread
 * or clears pending work. stopWebView posts a stop to the main thread, which replies with message
 * 1, and handleMessage answers that with onStopped.
 */
package com.tnkfactory.ad.mraid;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

public class HtmlLoaderThread extends HandlerThread implements Handler.Callback {

    private Context context;

    private Handler workerHandler;
    private Handler mainHandler;

    private Listener listener;

    public HtmlLoaderThread(Context context) {
        super("MraidHelper");
        this.context = context;
        // The thread starts in the constructor, so getLooper in loadHtml has a looper to wait for.
        start();
    }

    /**
     * This removes every queued runnable and message on both handlers, including results that are
     * not yet delivered.
     */
    public void cancelPending() {

        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }
    public void stopWebView(final WebView webView) {

        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                webView.stopLoading();
                mainHandler.sendEmptyMessage(1);
            }
        });

    }

    /**
     * The main handler is created lazily by the worker or by stopWebView; the lock keeps it to one
     * handler.
     */
    private synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper(), this);
        }
        return mainHandler;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(String url, String charset, long cachingTime) {
        loadHtml(url, charset, cachingTime, false);
    }

    public void loadHtml(final String url, final String charset, final long cachingTime, final boolean anotherLoop) {

        // The worker handler is created lazily on the first load.
        if (workerHandler == null) {
            workerHandler = new Handler(getLooper());
        }

        workerHandler.post(new Runnable() {
            @Override
            public void run() {

                String html = HtmlLoader.load(context, url, charset, cachingTime);

                // The local copy survives destroy() nulling the field meanwhile.
                final Handler handler = getMainHandler();

                // arg1 is 10 when anotherLoop is set, which tells handleMessage to destroy the
                // thread after delivery. A null html arrives as obj null, and String.valueOf turns
                // it into the text "null".
                handler.sendMessage(Message.obtain(handler, 0, anotherLoop? 10 : 0, 0, html));

            }
        });
    }

    /**
     * On API 18 and later, quitSafely lets messages that are already due finish before the looper
     * stops. Older versions quit at once.
     */
    public void destroy() {

        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler = null;
        }

        synchronized (this) {
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler = null;
            }
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                quitSafely();
            } else {
                quit();
            }
            interrupt();
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Any other what value returns false, which leaves the message to the Handler's own
        // handleMessage.
        switch(msg.what) {

            case 0:
                if (listener != null) {
                    listener.onLoaded(String.valueOf(msg.obj));
                }
                if (msg.arg1 == 10) {
                    destroy(); // 로딩 후 스레드 종료
                } else {
                    cancelPending(); // 대기 중인 작업 취소
                }
                return true;

            case 1:
                if (listener != null) {
                    listener.onStopped();
                }
                cancelPending();
                return true;
        }

        return false;
    }

    public interface Listener {
        void onStopped();
        void onLoaded(String html);
    }

}
