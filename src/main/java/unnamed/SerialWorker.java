/*
 * post starts the HandlerThread and its Handler under lock if none exists, cancels any pending
 * quit, and queues message 1 carrying the runnable. After each runnable, runThenScheduleQuit
 * queues message 0 delayMillis later. quitIfIdle then stops the thread only if no run message is
 * waiting, and the next post starts a new one. execute sends the result back to the caller's
 * thread, while callWithTimeout blocks the caller until the task finishes or time runs out.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs tasks on a lazily started background thread that quits itself after
 * staying idle for the configured delay.
 */
public class SerialWorker {
   public final String threadName;
   public final int threadPriority;
   public final int delayMillis;
   public final Object lock = new Object();
   public HandlerThread thread;
   public int refCount;
   public Handler handler;
   /**
    * what 0 triggers the idle check and what 1 runs the Runnable in obj. Any other code is
    * consumed and ignored.
    */
   public Handler.Callback messageCallback = new Handler.Callback() {
      public boolean handleMessage(Message message) {
         switch(message.what) {
         case 0:
            SerialWorker.this.quitIfIdle();
            return true;
         case 1:
            SerialWorker.this.runThenScheduleQuit((Runnable)message.obj);
            return true;
         default:
            return true;
         }
      }
   };

   public SerialWorker(String threadName, int threadPriority, int delayMillis) {
      this.threadName = threadName;
      this.threadPriority = threadPriority;
      this.delayMillis = delayMillis;
      this.refCount = 0;
   }

   public <T> void execute(Callable<T> callable, ResultCallback<T> callback) {
      // A no-argument Handler binds to the calling thread's Looper, so execute must be called from
      // a thread that has one, such as the main thread.
      Handler replyHandler = new Handler();
      this.post(new CallTask(this, callable, replyHandler, callback));
   }

   public final void post(Runnable runnable) {
      Object monitor = this.lock;
      synchronized(monitor) {
         if(this.thread == null) {
            this.thread = new HandlerThread(this.threadName, this.threadPriority);
            this.thread.start();
            this.handler = new Handler(this.thread.getLooper(), this.messageCallback);
            ++this.refCount;
         }

         // Removing the queued quit message keeps the thread alive while work is pending.
         // runThenScheduleQuit schedules the quit again after the runnable finishes.
         this.handler.removeMessages(0);
         Handler target = this.handler;
         Message message = target.obtainMessage(1, runnable);
         target.sendMessage(message);
      }
   }

   // Runs the callable on the worker thread and waits up to timeoutMillis for its result.
   public <T> T callWithTimeout(final Callable<T> callable, int timeoutMillis) throws InterruptedException {
      final ReentrantLock resultLock = new ReentrantLock();
      final Condition finished = resultLock.newCondition();
      final AtomicReference result = new AtomicReference();
      final AtomicBoolean running = new AtomicBoolean(true);
      this.post(new Runnable() {
         public void run() {
            try {
               result.set(callable.call());
            } catch (Exception ignored) {
            }

            // running is cleared and the signal sent under the same lock the caller holds while
            // checking running. This prevents a signal from being lost between the caller's check
            // and its wait.
            resultLock.lock();

            try {
               running.set(false);
               finished.signal();
            } finally {
               resultLock.unlock();
            }
         }
      });
      resultLock.lock();

      try {
         // The task may already have finished before the caller took the lock, and then there is
         // nothing to wait for.
         if(!running.get()) {
            return (T) result.get();
         }

         // For example, a timeout of 500 ms becomes 500,000,000 ns. awaitNanos returns what is
         // left, and the loop waits again after an early wakeup.
         long remainingNanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);

         do {
            try {
               remainingNanos = finished.awaitNanos(remainingNanos);
            } catch (InterruptedException ignored) {
            }

            if(!running.get()) {
               // The result is null if the callable threw, because that exception was dropped on
               // the worker.
               return (T) result.get();
            }
         } while(remainingNanos > 0L);

         // On timeout the task keeps running on the worker, and its result is never read.
         throw new InterruptedException("timeout");
      } finally {
         resultLock.unlock();
      }
   }

   public void runThenScheduleQuit(Runnable runnable) {
      runnable.run();
      Object monitor = this.lock;
      synchronized(monitor) {
         // Each finished runnable resets the idle timer, so the quit fires delayMillis after the
         // last completed task.
         this.handler.removeMessages(0);
         Handler target = this.handler;
         Message message = target.obtainMessage(0);
         int delay = this.delayMillis;
         target.sendMessageDelayed(message, delay);
      }
   }

   public void quitIfIdle() {
      Object monitor = this.lock;
      synchronized(monitor) {
         // This check runs under the same lock as post, so no run message can be queued between it
         // and the quit.
         boolean hasPending = this.handler.hasMessages(1);
         if(!hasPending) {
            this.thread.quit();
            this.thread = null;
            this.handler = null;
         }
      }
   }

   public interface ResultCallback<T> {

      void onResult(T result);
   }
}
