package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import java.io.Closeable;
import java.util.concurrent.CountDownLatch;

/**
 * A utility that allows work to be executed and then asynchronously {@link
 * PendingIntent.OnFinished#onSendFinished onSendFinished callbacks} to be
 * dispatched.
 *
 * <p>A client should {@link #close} when the {@link PendingIntent} has been
 * sent.
 */
public final class DeferredPendingIntentCallback implements java.io.Closeable
{
    private PendingIntent.OnFinished mCallback;
    private boolean mSuccess;

    /**
     * Released once by close(). dispatchWhenComplete blocks on it, and fields written before
     * close() are visible once await returns.
     */
    private final CountDownLatch mComplete = new CountDownLatch(1);

    /**
     * Attaches a callback that is invoked after this utility has been closed,
     * provided {@link #markSuccess} was called before closing.
     *
     * @param callback The callback to be invoked when the event happens.
     */
    public DeferredPendingIntentCallback(PendingIntent.OnFinished callback)
    {
        mCallback = callback;
        mSuccess = false;
    }

    /**
     * Waits until the utility is closed, then dispatches the result to the
     * attached callback, if any, and detaches it.
     */
    public static void dispatchWhenComplete(
      DeferredPendingIntentCallback self,
      PendingIntent pendingIntent, Intent intent, int resultCode, String resultData,
      Bundle resultExtras)
    {
        boolean interrupted = false;
        try {
            // Keeps waiting through interrupts, then restores the interrupt flag so callers still
            // see it.
            while (true) {
                try {
                    self.mComplete.await();
                    break;
                } catch (InterruptedException ie) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        // The callback is cleared after one dispatch. It is already null when close() ran without
        // markSuccess.
        if (self. mCallback != null)
        {
          self.mCallback.onSendFinished
              ( pendingIntent, intent, resultCode, resultData, resultExtras );
          self.mCallback = null;
        }
    }

    /**
     * Marks the operation as successful.
     *
     * This should be called before the utility is closed if the callback
     * is to be notified.
     */
    public void markSuccess() {
        mSuccess = true;
    }

    /**
     * Creates a result to return to the client.
     *
     * @return A result to return to the client, or null if no callback is
     * attached.
     */
    public PendingIntentFinishListener createResult() {
        // With no callback attached, there is nothing for the client to wait on.
        if (mCallback == null)
        {
            return null;
        }
        return new PendingIntentFinishListener(this);
    }

    /**
     * Closes the utility and releases anyone waiting for completion.
     *
     * No notification occurs if the client did not previously
     * call {@link #markSuccess}.
     */
    @Override
    public void close()
    {
        // Dropping the callback here makes a waiting dispatcher skip notification.
        if (! mSuccess)
        {
            // cancel callbacks
            mCallback = null;
        }

        mComplete.countDown();
    }
}
