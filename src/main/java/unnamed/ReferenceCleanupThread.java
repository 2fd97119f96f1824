/*
 * Daemon background thread that waits on a reference queue for cleared ActionReference entries
 * and, for each one, sends the reference's action to the handler in a message with what set to 3.
 * It loops until interrupted; any other exception ends the loop and is posted to the handler
 * wrapped in an ExceptionRunnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import java.lang.ref.ReferenceQueue;

/**
 * Polls the reference queue for collected request targets and hands them to the handler.
 */
public final class ReferenceCleanupThread extends Thread {

    private final Handler handler;
    private final ReferenceQueue<Object> referenceQueue;

    public ReferenceCleanupThread(ReferenceQueue referenceQueue, Handler handler){
        this.referenceQueue = referenceQueue;
        this.handler = handler;
        // Daemon status keeps this endless loop from holding the process open.
        setDaemon(true);
        setName("Picasso-refQueue");
    }

    @Override
    public final void run(){
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        try {
            while (true) {
                // The one-second timeout makes the wait return regularly; a timeout yields null,
                // and the unused pooled message is then recycled instead of sent.
                ActionReference reference = (ActionReference) referenceQueue.remove(1000L);
                Message message = handler.obtainMessage();
                if(reference != null){
                    message.what = 3;
                    message.obj = reference.action;
                    handler.sendMessage(message);
                }else{
                    message.recycle();
                }
            }
        } catch (InterruptedException e) {
            // interrupted: stop polling
        }catch(final Exception e){
            handler.post(new ExceptionRunnable(e, 19));
        }
    }
}
