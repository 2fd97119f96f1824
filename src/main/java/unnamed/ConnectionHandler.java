/*
 * Receives messages on a Handler and sends each one, by its what code, to a method of a k0
 * connection held through a WeakReference. The message's arg1, arg2, obj and peeked data Bundle
 * supply the arguments. After the connection is collected or clear() is called, messages are
 * dropped. Codes 2 to 5 and 7 refuse a non-null obj that is not a Bundle before calling the
 * connection, and code 1 and unknown codes call nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Handler that translates binder IPCs into method calls on the connection.
 */
public final class ConnectionHandler extends Handler {
    // A weak reference is held to avoid leaking the connection instance.
    private final WeakReference<androidx.mediarouter.media.k0> mConnectionRef;

    public ConnectionHandler(androidx.mediarouter.media.k0 connection) {
        mConnectionRef = new WeakReference<>(connection);
    }

    /**
     * Drops the reference, so later messages are ignored even if the connection object is still
     * alive elsewhere.
     */
    public void clear() {
        mConnectionRef.clear();
    }

    @Override
    public void handleMessage(Message msg) {
        final androidx.mediarouter.media.k0 connection = mConnectionRef.get();
        if (connection != null) {
            final int what = msg.what;
            final int arg1 = msg.arg1;
            final int arg2 = msg.arg2;
            final Object obj = msg.obj;
            // peekData does not create a Bundle when the message has none, so data may be null.
            // Only code 4 reads it, for the "error" string.
            final Bundle data = msg.peekData();
            boolean handled = true;
            switch (what) {
                case 0:
                    connection.k(arg1);
                    break;
                case 1:
                    break;
                case 2:
                    // A null obj passes this check and reaches the connection as a null Bundle;
                    // only a non-Bundle object is refused.
                    if (obj != null && !(obj instanceof Bundle)) {
                        handled = false;
                        break;
                    }
                    handled = connection.l(arg1, arg2, (Bundle) obj);
                    break;
                case 3:
                    if (obj != null && !(obj instanceof Bundle)) {
                        handled = false;
                        break;
                    }
                    handled = connection.g(arg1, (Bundle) obj);
                    break;
                case 4:
                    if (obj != null && !(obj instanceof Bundle)) {
                        handled = false;
                        break;
                    }
                    handled = connection.f(arg1, data != null ? data.getString("error") : null, (Bundle) obj);
                    break;
                case 5:
                    if (obj != null && !(obj instanceof Bundle)) {
                        handled = false;
                        break;
                    }
                    handled = connection.h((Bundle) obj);
                    break;
                case 6:
                    // Unlike the other Bundle cases, a null obj here is logged rather than passed
                    // on, and the result is unhandled either way.
                    if (obj instanceof Bundle) {
                        connection.i(arg1, (Bundle) obj);
                    } else {
                        Log.w("MediaRouteProviderProxy", "No further information on the dynamic group controller");
                    }
                    handled = false;
                    break;
                case 7:
                    if (obj != null && !(obj instanceof Bundle)) {
                        handled = false;
                        break;
                    }
                    handled = connection.j(arg2, (Bundle) obj);
                    break;
                case 8:
                    // Calls h on the connection's field a, passing the connection itself and arg2.
                    connection.a.h(connection, arg2);
                    handled = false;
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                int ignored = androidx.mediarouter.media.p0.b;
            }
        }
    }
}
