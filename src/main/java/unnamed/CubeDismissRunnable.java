/*
 * Dismisses the cube shown by a CubePlaceHolderFragment, but only if its cube view is visible and
 * the fragment is attached to a BaseActivity. It then counts an interaction, stores the cube as
 * hidden and dismissed in preferences, sends a cube_dismiss analytics event and asks the activity
 * to remove the cube.
 */
package unnamed;

import android.view.View;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.cube.CubePlaceHolderFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;

public final class CubeDismissRunnable implements Runnable {
    public final CubePlaceHolderFragment fragment;

    public CubeDismissRunnable( final CubePlaceHolderFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final CubePlaceHolderFragment fragment = this.fragment;
        // The instanceof check also fails on a null activity; when any condition fails nothing
        // happens.
        if ( CubePlaceHolderFragment.getCubeView( fragment ).getVisibility() == View.VISIBLE && fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity ) {
            ( ( BaseActivity ) fragment.getActivity() ).setInteractionCount();
            PreferencesManager.getInstance( fragment.getActivity() ).setCubeVisibility( false );
            PreferencesManager.getInstance( fragment.getActivity() ).setCubeDismiss( true );
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent( fragment.getActivity() , "cube_dismiss" , "element_title" , "Cube Dismissed" , "" , "" );
            ( ( BaseActivity ) fragment.getActivity() ).removeCube( false );
        }
    }
}
