/*
 * Gives the Robolectric tests a freshly launched MainActivity and helpers that act as a user
 * would: opening drawer entries, pressing toolbar items, clicking views, choosing spinner entries,
 * and reading list rows and texts. Each action runs the main looper afterwards, so posted work
 * such as fragment transactions finishes before the test asserts. Views are looked up inside the
 * fragment now in the fragment container, so after navigation the helpers see the new screen.
 */
package io.belnolio.fiftheditiontreasuregenerator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import io.belnolio.fiftheditiontreasuregenerator.activity.MainActivity;
import io.belnolio.fiftheditiontreasuregenerator.billing.IabHelper;
import io.belnolio.fiftheditiontreasuregenerator.logic.PremiumManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts MainActivity as the launcher does and drives it through its drawer, views and menu
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Replaced for every test by launch(), and by relaunches in subclasses.
     */
    protected MainActivity activity;

    @Before
    public void launch() {
        // Singletons outlive a test in Robolectric's class loader
        PremiumManager.getInstance().setPremium(false);
        // Clears any owned purchase a previous test set, so each test starts unpaid.
        IabHelper.setOwnedPurchaseForTest(null);
        // setup() takes the activity through create, start, resume and visible, as a launch by the
        // launcher would.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        // Runs the tasks now due on the main looper; tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Lets the billing stand-in's delayed answers arrive
    protected static void waitForBilling() {
        // Moves the looper clock on by one second, running the tasks posted with delays up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected void navigate(int itemId) {
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        // Fires the item as a tap would, which reaches the drawer's selection handling.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    protected Fragment screen() {
        // The fragment now in the container, which is the screen being shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        // The cast is unchecked, so a wrong type fails only where the caller uses the result; a
        // screen without a view throws NullPointerException.
        return (T) screen().getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected void select(int spinnerId, String entry) {
        Spinner spinner = view(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Entries are matched on toString in exact case.
            if (spinner.getItemAtPosition(i).toString().equals(entry)) {
                spinner.setSelection(i);
                return;
            }
        }
        // Fails the test when the entry is absent rather than leaving the selection unchanged.
        throw new AssertionError("No " + entry + " in the spinner");
    }

    protected void menu(int itemId) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Fires a toolbar menu item the way navigate() fires a drawer item.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    // Lays the window out at phone size, where the list must get room, then measures the list tall to read all its rows
    protected RecyclerView list(int id) {
        View window = activity.getWindow().getDecorView();
        // Lays the whole window out at 1080 by 1920 pixels, so the assertion below checks that the
        // list gets room on a phone screen.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        RecyclerView list = view(id);
        assertTrue("The list has no height on a phone's screen", list.getHeight() > 0);
        // A 20000-pixel tall list lets the RecyclerView bind a holder for every row, so
        // findViewHolderForAdapterPosition can reach any of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    // The text of a list row, as its view holder shows it
    @SuppressWarnings("unchecked")
    protected static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder made outside the RecyclerView, with the view type of that position, so
        // reading a row does not depend on what is on screen and header rows get their own layout.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder((ViewGroup) list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        StringBuilder text = new StringBuilder();
        // Joins the quantity, name and value texts that exist and are not empty with single
        // spaces; a row whose only filled text is its name yields just the name.
        for (int id : new int[]{R.id.quantity, R.id.name, R.id.itemValue}) {
            TextView part = holder.itemView.findViewById(id);
            if (part != null && part.getText().length() > 0) {
                text.append(text.length() > 0 ? " " : "").append(part.getText());
            }
        }
        return text.toString();
    }

    protected String title() {
        // The action bar title, which the tests compare with string resources.
        return activity.getSupportActionBar().getTitle().toString();
    }
}
