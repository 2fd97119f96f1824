package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import com.velvino.core.NdtvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.velvino.core.TestNdtvApplication;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's time-spent clock starts when the process comes to the foreground and is reset when it
 * goes to the background (where the time spent is reported).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
public class TimeSpentObserverTest {

    @Test
    public void foregroundStartsTheClockAndBackgroundResetsIt() {
        NdtvApplication application = (NdtvApplication) RuntimeEnvironment.getApplication();
        TimeSpentObserver observer = new TimeSpentObserver(application);

        observer.onStateChanged(null, Lifecycle.Event.ON_RESUME);
        assertTrue(NdtvApplication.getStartTime(application) > 0);

        observer.onStateChanged(null, Lifecycle.Event.ON_PAUSE);
        assertEquals(0L, NdtvApplication.getStartTime(application));
    }
}
