/*
 * Gives every fragment that extends it a DrawerController bound to its host activity, which
 * implements Listener. Screens use the controller to switch the action bar between the drawer
 * indicator and the back arrow.
 */
package io.belnolio.fiftheditiontreasuregenerator.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    protected DrawerController drawerController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created anew on each attach. A host that does not implement Listener makes this cast
        // throw.
        drawerController = new DrawerController((Listener) context);
    }

    public interface Listener {
        void onBackNavigationChanged(boolean isDetails);
    }

    // Shows the drawer indicator on top-level screens and the back arrow on the others
    public static class DrawerController {
        private final Listener listener;

        DrawerController(Listener listener) {
            this.listener = listener;
        }

        public void setDrawerIndicatorEnabled(boolean enabled) {
            listener.onBackNavigationChanged(enabled);
        }
    }
}
