/*
 * Checks the profile tab of MainActivity. For a logged-in customer, the tab shows the name,
 * surname, e-mail and product list, and each of its entries opens its screen. For a guest, tapping
 * the tab asks them to log in and no name is shown. One product is saved through the API client
 * before MainActivity starts, so the product list already holds it when the tab loads.
 */
package com.samsung.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.ui.activity.AddProductActivity;
import com.samsung.ui.activity.FAQActivity;
import com.samsung.ui.activity.FavoriteActivity;
import com.samsung.ui.activity.HistoryActivity;
import com.samsung.ui.activity.MainActivity;
import com.samsung.ui.activity.SettingsActivity;
import com.samsung.utility.SessionManager;

import org.junit.Test;

import java.util.HashMap;

public class ProfileFragmentTest extends AppTestBase {

    @Test
    public void profileTabShowsTheCustomerAndProductsAndOpensItsEntries() throws Exception {
        logIn();
        HashMap<String, Object> product = new HashMap<>();
        product.put("DeviceCategoryId", "9d0c0000-0000-4000-8000-000000000002");
        product.put("SerialNumber", "TV-PROFILE-1");
        // The product is saved with the customer's bearer token; a true body means the save
        // succeeded, so the list will hold it.
        assertTrue(ApiService.apiInterface.saveProduct("bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token(), product).execute().body());

        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.action_profile).performClick();
        // The profile data arrives after the tab is shown, so the test waits for the first name
        // before reading the other fields.
        waitUntil(() -> "Ayşe".equals(textOf(main.findViewById(R.id.tvName))));
        assertEquals("Yılmaz", textOf(main.findViewById(R.id.tvSurname)));
        assertEquals("ayse.yilmaz@example.com", textOf(main.findViewById(R.id.tvEmail)));
        RecyclerView products = main.findViewById(R.id.productRecyclerView);
        // The test waits both for two items and for the holder at position 1 to be bound; row 1 is
        // the saved product, shown by its category name.
        waitUntil(() -> products.getAdapter().getItemCount() == 2 && products.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Televizyon", textOf(products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.productTextView)));

        // Row 0 is the entry that opens AddProductActivity.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        nextStarted(AddProductActivity.class);
        main.findViewById(R.id.settingsIcon).performClick();
        nextStarted(SettingsActivity.class);
        main.findViewById(R.id.favorite_btn).performClick();
        nextStarted(FavoriteActivity.class);
        main.findViewById(R.id.history_btn).performClick();
        nextStarted(HistoryActivity.class);
        main.findViewById(R.id.helpButton).performClick();
        nextStarted(FAQActivity.class);
        main.findViewById(R.id.logOutButton).performClick();
        // String.valueOf turns a missing dialog text into "null" rather than throwing, so the wait
        // can poll before any dialog exists.
        waitUntil(() -> String.valueOf(latestDialogText()).contains(main.getString(R.string.logout_message)));
    }

    @Test
    public void aGuestTappingTheProfileTabIsAskedToLogIn() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.action_profile).performClick();
        waitUntil(() -> String.valueOf(latestDialogText()).contains(main.getString(R.string.need_to_be_a_member)));
        // A guest sees no name; textOf also gives "" when the view is absent.
        assertEquals("", textOf(main.findViewById(R.id.tvName)));
    }

    /**
     * Takes Object so a findViewById result can be passed without a cast; a null view gives "".
     */
    private static String textOf(Object view) {
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
