/*
 * Tests suggested-event rules. A JSON rules text is loaded into a rule list, texts are collected
 * from a small layout, and those texts are matched against a rule's keywords. The rule load is
 * also run on the background executor and must set a done flag. The second test relies on settings
 * registered in p.settings and on the executor from k_2.j() taking up earlier tasks before the
 * marker task.
 */
package com.facebook.appevents.b0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.f.k_2;

import com.facebook.appevents.a0;
import com.facebook.internal.o;
import com.facebook.internal.p;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuggestedEventRulesTest {
    /**
     * Only Purchase is a usable rule: Odd maps to a number rather than an object, and None has an
     * empty keyword text. Purchase's keyword text is expected to split on commas into buy and pay.
     */
    private static final String RULES = "{\"Purchase\":{\"k\":\"buy,pay\",\"v\":\"\"},\"Odd\":1,\"None\":{\"k\":\"\"}}";

    @Test
    public void rulesAreParsedAndMatchViewTexts() {
        // Both events are seeded before the load, so the assertions below show which of them the
        // load treats as already having a rule.
        a0.d.put("Purchase", "");
        a0.d.put("AddToCart", "");
        c_2.f(RULES);
        List<c_2> rules = c_2.d();
        assertEquals(1, rules.size());
        assertEquals("Purchase", rules.get(0).c());
        assertEquals(Arrays.asList("buy", "pay"), rules.get(0).b());
        // Only the event without a rule is passed on as a new suggestion.
        assertTrue(a0.c.contains("AddToCart"));
        assertFalse(a0.c.contains("Purchase"));

        Context context = RuntimeEnvironment.getApplication();
        LinearLayout row = new LinearLayout(context);
        TextView label = new TextView(context);
        label.setText("Buy Now");
        EditText field = new EditText(context);
        field.setText("typed secret");
        field.setHint("Card");
        field.setTag("PayField");
        field.setId(android.R.id.button1);
        row.addView(label);
        row.addView(field);

        // The collected texts are expected lower-cased and taken only from the label. The
        // EditText's typed text is not collected.
        List<String> texts = b_2.b(row);
        assertEquals(Arrays.asList("buy now"), texts);
        // "buy now" is expected to match the keyword list containing "buy", and not to match a
        // list holding only "sell".
        assertTrue(b_2.c(texts, rules.get(0).b()));
        assertFalse(b_2.c(texts, Arrays.asList("sell")));
        // For the field, its hint, its tag and its id's resource entry name are expected back
        // lower-cased, in that order.
        assertEquals(Arrays.asList("card", "payfield", "button1"), b_2.a(field));

        // Text that is not JSON leaves the list empty rather than keeping the earlier rule.
        c_2.f("not json");
        assertTrue(c_2.d().isEmpty());
    }

    @Test
    public void ruleLoadRunsOnExecutorAndMarksDone() throws Exception {
        o settings = new o();
        settings.j = RULES;
        // The rules text is placed in the settings entry under the key that k_2.c() returns, and
        // the load's result below comes from it.
        p.settings.put(k_2.c(), settings);
        // Emptying the rule list first means the size of 1 below comes from this load.
        c_2.d.clear();
        // Resetting the flag to FALSE first means a true value afterwards comes from this load.
        a.a_4 = Boolean.FALSE;
        a.a();
        awaitExecutor();
        assertTrue(a.a_4);
        assertEquals(1, c_2.d().size());

        // Limited ad tracking: the load does not run.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "limit_ad_tracking", 1);
        // The flag is reset again, and with the secure setting at 1 it is expected to stay false.
        a.a_4 = Boolean.FALSE;
        a.a();
        awaitExecutor();
        assertFalse(a.a_4);
    }

    /**
     * Queues a latch countdown behind whatever is already on the executor and waits up to five
     * seconds. This proves earlier work was taken up only if the executor runs tasks in order.
     */
    private static void awaitExecutor() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        k_2.j().execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
