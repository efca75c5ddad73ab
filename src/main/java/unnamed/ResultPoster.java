/*
 * Delivers a CallTask's result to that task's callback. CallTask posts it to its Handler, so
 * onResult runs on that handler's thread.
 */
package unnamed;

public class ResultPoster implements Runnable {
   public final Object result;
   public final CallTask owner;

   public ResultPoster(CallTask owner, Object result) {
      this.owner = owner;
      this.result = result;
   }

   public void run() {
      SerialWorker.ResultCallback callback = this.owner.callback;
      Object value = this.result;
      callback.onResult(value);
   }
}
