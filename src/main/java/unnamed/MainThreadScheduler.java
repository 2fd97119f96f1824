/*
 * Holds one LooperScheduler, created when the class loads, that posts through a Handler bound to
 * the main Looper; the second constructor argument is true.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public abstract class MainThreadScheduler {

    public static final LooperScheduler MAIN_SCHEDULER;

    static  {
        Looper mainLooper = Looper.getMainLooper();
        int ignored = AndroidSchedulers.a;
        MAIN_SCHEDULER = new LooperScheduler(new Handler(mainLooper), true);
    }
}
