/*
 * Holds frame-timing values and, when built with a Context, vsync sampling. With vsync, the
 * constructor derives a frame period from the display refresh rate and takes a shared helper that,
 * on its own handler thread, counts samplers started and stopped by messages 1 and 2 and records
 * the latest vsync time while any are active. The check in a(long, long) compares how far two
 * times have moved from the baselines in i and j.
 */
package com.google.android.a.l;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import android.view.WindowManager;

@TargetApi(16)
public final class e {

    long e_3;
    long f;
    long g;
    boolean h;
    long i;
    long j;
    long k;

    // CHOREOGRAPHER主要用来调度绘制
    static final class a
            implements Handler.Callback, Choreographer.FrameCallback {

        // 使用的是单例模式
        private static final a INSTANCE = new a();

        public static a a() {
            return INSTANCE;
        }

        /**
         * Last vsync time given to doFrame, or 0 once the last sampler stops; volatile so a write
         * on the handler thread is visible to other threads.
         */
        public volatile long a;

        private int samplerCount;
        private Choreographer choreographer;

        private final HandlerThread handlerThread;
        final Handler b;

        private a() {
            handlerThread = new HandlerThread("ChoreographerOwner:Handler");
            handlerThread.start();
            b = new Handler(handlerThread.getLooper(), this);
            // Message 0 makes Choreographer.getInstance() run on the handler thread, so frame
            // callbacks arrive there, and being queued first it is handled before any start or
            // stop message.
            b.sendEmptyMessage(0);
        }

        @Override
        public void doFrame(long vsyncTimeNs) {
            a = vsyncTimeNs;
            // The 500 ms delay refreshes the stored time about twice a second rather than every
            // frame.
            choreographer.postFrameCallbackDelayed(this, 500L);
        }

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1: // start sampling
                    // samplerCount counts active samplers. All messages run on one thread, so no
                    // lock is needed. The callback is posted only for the first start and removed
                    // only after the last stop.
                    samplerCount++;
                    if (samplerCount == 1) {
                        choreographer.postFrameCallback(this);
                    }
                    return true;
                case 2: // stop sampling
                    samplerCount--;
                    if (samplerCount == 0) {
                        choreographer.removeFrameCallback(this);
                        a = 0;
                    }
                    return true;
                case 0: // obtain the Choreographer on the handler thread
                    choreographer = Choreographer.getInstance();
                    return true;
                default:
                    return false;
            }
        }

    }

    public e() {
        this(-1, false);
    }

    public e(Context context) {
        // 获取屏幕刷新率
        this(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getRefreshRate(),
                true);
    }

    private e(double defaultDisplayRefreshRate, boolean useVsync) {
        this.b = useVsync;
        if (useVsync) {
            // 用来和Choreographer交互的同步对象
            a_4 = a.a();
            // At 60 Hz, 1_000_000_000 / 60.0 truncates to 16666666, and d = 16666666 * 80 / 100 =
            // 13333332.
            c = (long) (1_000_000_000 / defaultDisplayRefreshRate);
            d = (c * 80) / 100;
        } else {
            a_4 = null;
            // The no-argument constructor passes -1 as the rate, which this branch ignores.
            c = -1;
            d = -1;
        }
    }

    // 使用 v-sync同步
    final boolean b;
    // v-sync负责同步Choreographer的对象
    final a a_4;
    final long c;
    // v-sync允许偏移量
    final long d;


    /**
     * Example: j = 1000, presentationTimeUs = 5000, i = 0, framePresentationTimeNs = 30,000,000
     * give sampleDelta 4000 and timeDiff 29,996,000, over 20,000,000, so true.
     */
    final boolean a(long presentationTimeUs, long framePresentationTimeNs) {

        long sampleDelta = presentationTimeUs - j;
        long timeDiff = framePresentationTimeNs - i - sampleDelta;
        return Math.abs(timeDiff) > 20000000L;
    }

}
