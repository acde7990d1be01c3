/*
 * Checks the FAQ screens for a logged-in customer. Tapping a question row starts the detail screen
 * for that question, whose title and answer load asynchronously. The list's call button starts a
 * dial intent for the support number taken from resources. A second test starts the detail screen
 * with a null id and expects the server's error in a dialog while the title stays empty.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FaqTest extends AppTestBase {

    @Test
    public void aQuestionOpensItsAnswerAndTheCallButtonDialsSupport() {
        logIn();
        FAQActivity faq = start(FAQActivity.class);
        RecyclerView list = faq.findViewById(R.id.faqRecyclerView);
        // Rows are laid out only after the list loads, so the holder is polled for before its text
        // is read.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Ürünümü nasıl eklerim?", textOf(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.faqTitleTextView)));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        FAQDetailActivity detail = start(FAQDetailActivity.class, nextStarted(FAQDetailActivity.class));
        waitUntil(() -> "Ürünümü nasıl eklerim?".equals(textOf(detail.findViewById(R.id.tvFaqDetailTitle))));
        assertTrue(textOf(detail.findViewById(R.id.tvFaqDetail)).contains("ürün ekle seçeneğine dokunun"));

        faq.findViewById(R.id.makeCallButton).performClick();
        // The array lets the polling lambda keep the intent it took. getNextStartedActivity
        // removes each intent it returns, so calling it again would not give back the same one.
        Intent[] dial = new Intent[1];
        waitUntil(() -> (dial[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:" + faq.getString(R.string.faq_number), dial[0].getDataString());
    }

    @Test
    public void aQuestionWithoutIdGetsTheServersMessage() {
        logIn();
        // The cast makes putExtra store an explicit null string under the key rather than resolve
        // to another overload.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FAQDetailActivity.class).putExtra("Id", (String) null);
        FAQDetailActivity detail = start(FAQDetailActivity.class, intent);
        waitUntil(() -> String.valueOf(latestDialogText()).contains("Soru bulunamadı."));
        assertEquals("", textOf(detail.findViewById(R.id.tvFaqDetailTitle)));
    }

    /**
     * Takes Object so it accepts whatever findViewById returns, whatever its declared type.
     */
    private static String textOf(Object view) {
        return ((TextView) view).getText().toString();
    }
}
