/*
 * Runs one of two static ComputableLiveData methods on the stored target, chosen by an integer
 * fixed at construction.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableLiveDataTask implements Runnable {
    public final int type;
    public final ComputableLiveData target;

    public ComputableLiveDataTask(ComputableLiveData liveData, int i) {
        this.type = i;
        this.target = liveData;
    }

    @Override
    public final void run() {
        // type selects which of the two live data tasks to run
        switch (this.type) {
            case 0:
                ComputableLiveData.a(this.target);
                return;
            // Every type other than 0, negatives included, runs b.
            default:
                ComputableLiveData.b(this.target);
                return;
        }
    }
}
