/*
 * Runs the Callable on whatever thread calls run, turns any exception into a null result, then
 * posts a ResultPoster with that result to the stored Handler so the callback fires on that
 * handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallTask implements Runnable {
   public final Callable callable;
   public final Handler handler;
   public final SerialWorker.ResultCallback callback;

   public CallTask(SerialWorker worker, Callable callable, Handler handler, SerialWorker.ResultCallback callback) {
      this.callable = callable;
      this.handler = handler;
      this.callback = callback;
   }

   public void run() {
      Object result = null;

      // An exception is dropped here, so the callback cannot tell a failed call from one that
      // returned null.
      try {
         result = this.callable.call();
      } catch (Exception ignored) {
      }

      Runnable poster = new ResultPoster(this, result);
      this.handler.post(poster);
   }
}
