/*
 * Runs queued commands against the native API on one background thread, taking them from four
 * priority queues. Until the native side reports ready, only urgent commands run and readiness is
 * polled with growing delays, giving up after four failed checks; once ready, all queues are
 * drained in priority order every 500 ms. stopThread clears the timer and the shared readiness and
 * retry state, so restart and start5 begin with fresh counters. Producers call submit from any
 * thread, and the timer thread consumes.
 */
package transfer;

import android.content.Context;

import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.api.FSNative;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class CmdService {
    public static CmdService instance = new CmdService();
    /**
     * Null means no loop is running; isRunning and start5 test this field.
     */
    public TransferTimer timer;
    /**
     * LinkedBlockingQueue allows offer and poll from different threads at once, so producers and
     * the timer thread can share these queues.
     */
    public Queue<Command> urgentQueue = new LinkedBlockingQueue();  // 急件队列
    public Queue<Command> highQueue = new LinkedBlockingQueue();    // 高队列
    public Queue<Command> normalQueue = new LinkedBlockingQueue();  // 普通队列
    public Queue<Command> lowQueue = new LinkedBlockingQueue();     // 低队列
    public FSNative nativeApi = FSNative.getInstance();

    /**
     * Number of readiness checks made since the last stopThread; it also scales the wait between
     * checks.
     */
    public int retryCount = 0;
    public boolean nativeReady = false;

    public static CmdService getInstance() {
        return instance;
    }

    public boolean isRunning() {
        return timer != null;
    }

    public void reset() {
        stopThread();
    }

    public class TransferTimer extends Thread {
        public volatile boolean stopRequested = false;

        @Override
        public void run() {
            super.run();

            while (!this.stopRequested) {
                try {
                    if (CmdService.this.nativeReady) {
                        // Drains every queue in priority order before sleeping, so a command
                        // submitted during the drain runs in the same pass.
                        for (Command cmd = CmdService.this.pollNextCommand(); cmd != null; cmd = CmdService.this.pollNextCommand()) {
                            FSLogcat.f(TransferImpl.TAG, "TransferTimer process cmd" + cmd);
                            cmd.execute(CmdService.this.nativeApi);
                        }

                        Thread.sleep(500L);
                    } else {
                        // gives up once the native side stayed unready for more than three checks
                        if (CmdService.this.retryCount > 3) {
                            // Only the timer that is still current stops the service; an older
                            // thread replaced through restart just exits, leaving the newer timer
                            // and the counters alone.
                            if (CmdService.this.timer == this) {
                                CmdService.this.stopThread();
                            }
                            break;
                        }

                        // While not ready only the urgent queue is drained, which is where
                        // InitializeCmd goes with priority 1; commands of priorities 2 to 4 stay
                        // queued.
                        for (Command cmd = CmdService.this.getQueue(1); cmd != null; cmd = CmdService.this.getQueue(1)) {
                            FSLogcat.d(TransferImpl.TAG, "TransferTimer process cmd" + cmd);
                            cmd.execute(CmdService.this.nativeApi);
                        }

                        try {
                            FSLogcat.d(TransferImpl.TAG, "read isNativeLoadTaskReady");
                            // The count rises on every check, successful or throwing, so a check
                            // that keeps throwing still reaches the give-up limit.
                            CmdService.this.retryCount++;
                            // A zero from b() sets the flag, and the next pass takes the ready
                            // branch.
                            if (FSNative.getInstance().b() == 0) {
                                CmdService.this.nativeReady = true;
                            }

                            FSLogcat.d(TransferImpl.TAG, "read isNativeLoadTaskReady result = " + CmdService.this.nativeReady);
                        } catch (FSNative.NativeException e) {
                            e.printStackTrace();
                        }

                        if (!CmdService.this.nativeReady) {
                            // The wait grows with each check: 500, 1000, 1500 and 2000 ms after
                            // checks one to four, about 5 s in all; on the fifth pass retryCount
                            // is 4, above 3, and the loop ends.
                            Thread.sleep(CmdService.this.retryCount * 500L);
                        } else {
                            Transfer.getInstance().onStop();
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including an interrupted sleep, is logged and the loop goes
                    // on unless a stop was requested; commands left after a throwing one run on a
                    // later pass.
                    FSLogcat.d("CmdService", "TransferTimer.run", e);
                }
            }

        }

        public void requestStop() {
            this.stopRequested = true;
        }

        public boolean isStopRequested() {
            return this.stopRequested;
        }
    }

    /**
     * Strict priority: a queue is read only when every higher queue is empty, so a steady flow of
     * urgent commands holds back the rest.
     */
    public final Command pollNextCommand() {
        Command cmd = this.urgentQueue.poll();
        if (cmd == null) {
            cmd = this.highQueue.poll();
        }

        if (cmd == null) {
            cmd = this.normalQueue.poll();
        }

        if (cmd == null) {
            cmd = this.lowQueue.poll();
        }

        return cmd;
    }

    /**
     * Priority values other than 1 to 4 match no case and return null.
     */
    public final Command getQueue(int priority) {
        Command cmd = null;
        switch (priority) {
            case 1:
                cmd = this.urgentQueue.poll();
                break;
            case 2:
                cmd = this.highQueue.poll();
                break;
            case 3:
                cmd = this.normalQueue.poll();
                break;
            case 4:
                cmd = this.lowQueue.poll();
        }

        return cmd;
    }

    /**
     * A command whose priority is outside 1 to 4 matches no case and is not queued anywhere.
     */
    public final void enqueue(Command c) {
        int level = c.getPriority();
        switch (level) {
            case 1:
                this.urgentQueue.offer(c);
                break;
            case 2:
                this.highQueue.offer(c);
                break;
            case 3:
                this.normalQueue.offer(c);
                break;
            case 4:
                this.lowQueue.offer(c);
        }

    }

    public void restart() {
        this.reset();
        // reset has already detached the old timer, so that thread exits on its next check while
        // this one starts with zeroed counters.
        this.timer = new TransferTimer();
        this.timer.start();
    }

    public void start5(Context ctx) {
        // Starts a new thread only when none is current or the current one was asked to stop, so
        // repeated calls do not start extra loops.
        if (this.timer == null || this.timer.isStopRequested()) {
            this.timer = new TransferTimer();
            this.timer.start();
        }

    }

    public void stopThread() {
        if (this.timer != null) {
            // The flag is volatile, so the running thread sees the stop request on its next check.
            this.timer.requestStop();
            // Clearing the field makes isRunning false right away, even though the old thread may
            // still be finishing a command or a sleep.
            this.timer = null;
        }

        // Reset here so the next timer starts with fresh readiness checks.
        this.retryCount = 0;
        this.nativeReady = false;
    }

    public void submit(Command c) {
        this.enqueue(c);
    }
}
