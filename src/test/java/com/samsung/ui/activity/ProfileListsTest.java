/*
 * Tests the history and notifications lists for a customer. The history test first saves a product
 * through the app's API client with the session's bearer token, giving the history screen one
 * entry. Without a saved product, the empty layout replaces the list. Notifications come from the
 * backend for a logged-in customer. Without a session the server refuses, and the screen keeps its
 * empty layout, shows the reason in a dialog and closes its loading dialog.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.ui.dialog.FixedLoadingDialog;
import com.samsung.utility.SessionManager;

import org.junit.Test;

import java.util.HashMap;

public class ProfileListsTest extends AppTestBase {

    @Test
    public void historyListsTheCustomersEntries() throws Exception {
        logIn();
        HashMap<String, Object> product = new HashMap<>();
        product.put("DeviceCategoryId", "9d0c0000-0000-4000-8000-000000000002");
        product.put("SerialNumber", "TV-HISTORY-1");
        // The token comes from the session that logIn created and is sent with a bearer prefix.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        // execute runs the call synchronously, and the assertion needs its boolean body to be
        // true.
        assertTrue(ApiService.apiInterface.saveProduct(authorization, product).execute().body());

        HistoryActivity history = start(HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.historyRecyclerView);
        View row = firstRow(list);
        // The entry text names the saved product's serial number.
        assertEquals("Televizyon ürününüzü eklediniz (TV-HISTORY-1).", textOf(row, R.id.historyStoreTextView));
        assertEquals(View.VISIBLE, history.findViewById(R.id.historyRecyclerLinearLayout).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.noHistoryLayout).getVisibility());

        // The entry has no image: a recycled row that showed one is bound to it and shows none.
        ImageView image = row.findViewById(R.id.historyImageView);
        // A drawable is set by hand and position 0 is then rebound into the same holder, as
        // recycling would do. The bind must clear the image because the entry has none.
        image.setImageResource(R.drawable.ic_result_ok);
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        assertNull(image.getDrawable());
    }

    @Test
    public void noHistoryShowsTheEmptyState() {
        logIn();
        HistoryActivity history = start(HistoryActivity.class);
        waitUntil(() -> history.findViewById(R.id.noHistoryLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.historyRecyclerLinearLayout).getVisibility());
    }

    @Test
    public void notificationsListTheCustomersMessages() {
        logIn();
        NotificationsActivity notifications = start(NotificationsActivity.class);
        View row = firstRow(notifications.findViewById(R.id.notificationsRecyclerView));
        assertEquals("Yeni kampanya", textOf(row, R.id.notificationTitleTextView));
        assertEquals("Kahvede %20 indirim sizi bekliyor.", textOf(row, R.id.notificationDescriptionTextView));
        // The date is shown as day.month.year hour:minute.
        assertEquals("12.05.2018 14:30", textOf(row, R.id.notificationDateAndCategoryTextView));
        assertEquals(View.GONE, notifications.findViewById(R.id.notificationsLayoutIsEmpty).getVisibility());
    }

    @Test
    public void refusedNotificationsKeepTheEmptyStateAndSayWhy() {
        // No customer session: the server refuses the list.
        NotificationsActivity notifications = start(NotificationsActivity.class);
        waitUntil(() -> String.valueOf(latestDialogText()).contains("Bu işlem için giriş yapmanız gerekiyor."));
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.notificationsLayoutIsEmpty).getVisibility());
        // The loading dialog flag must be false, which shows the failed call closed it.
        assertFalse(FixedLoadingDialog.isFixedLoadingDialogShowing);
    }

    private static View firstRow(RecyclerView list) {
        // Rows appear after the asynchronous load, so position 0 is polled for.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
