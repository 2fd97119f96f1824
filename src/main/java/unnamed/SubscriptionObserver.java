/*
 * Observes changes and routes each value into a DataRepository according to mode. Modes 0 and 1
 * repost a ContentResource through two different repository holders. Mode 2 logs the subscription
 * count and reposts the list. Any other mode passes the list to the repository's network update
 * and logs each SKU.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.velvino.core.subscription.data.ContentResource;
import com.velvino.core.subscription.data.DataRepository;
import com.velvino.core.subscription.data.SubscriptionStatus;

import java.util.List;

public final class SubscriptionObserver implements Observer {
    /**
     * Fixed at construction and chosen by the second constructor argument; any value other than 0,
     * 1 or 2 takes the default branch.
     */
    public final int mode;
    public final DataRepository repository;

    public SubscriptionObserver(DataRepository dataRepository, int i) {
        this.mode = i;
        this.repository = dataRepository;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i;
        int i2 = this.mode;
        DataRepository dataRepository = this.repository;
        switch (i2) {
            case 0:
                DataRepository.a(dataRepository).postValue((ContentResource) obj);
                return;
            case 1:
                DataRepository.b(dataRepository).postValue((ContentResource) obj);
                return;
            case 2:
                List list = (List) obj;
                StringBuilder sb = new StringBuilder("Subscriptions updated: ");
                // A null list is logged as a count of 0 and is still posted as null.
                if (list == null) {
                    i = 0;
                } else {
                    i = list.size();
                }
                sb.append(i);
                Log.e("Repository", sb.toString());
                DataRepository.c(dataRepository).postValue(list);
                return;
            default:
                // This branch needs a non-null list whose items are SubscriptionStatus; null makes
                // the loop throw, and any other item type fails the cast.
                dataRepository.updateSubscriptionsFromNetwork((List) obj);
                for (Object item : (List) obj) {
                    Log.e("DataRepository", "SubscriptionStatus " + ((SubscriptionStatus) item).sku);
                }
                return;
        }
    }
}
