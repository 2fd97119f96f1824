/*
 * Callback contract for connectivity updates: subclasses must handle onConnectivityChange and
 * onRefresh, while onAttach and onDetach default to doing nothing.
 */
package unnamed;

import io.grpc.ConnectivityStateInfo;
import io.grpc.internal.o0;

public abstract class ConnectivityListener {
    public void onAttach(o0 transport) {
    }

    public abstract void onConnectivityChange(ConnectivityStateInfo connectivityStateInfo);

    public void onDetach(o0 transport) {
    }

    public abstract void onRefresh(o0 transport);
}
