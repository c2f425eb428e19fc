/*
 * Checks SearchHistoryDB's counting and ranking on a database in the Robolectric application: each
 * term is hit its given number of times, and getHits must return the five highest counts in
 * descending order.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;

import com.brilaro.supadupa.entity.SearchHistoryInfo;
import com.brilaro.supadupa.model.search.SearchHistoryDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDBTest {
    @Test
    public void topTermsAreTheFiveMostSearched() {
        SearchHistoryDB db = new SearchHistoryDB(RuntimeEnvironment.getApplication());
        // Of seven terms the two least searched, one and two, drop out; a text sort would put 10
        // after 6, so the expected order checks that counts compare as numbers.
        String[] terms = {"ten", "one", "two", "three", "four", "five", "six"};
        int[] searches = {10, 1, 2, 3, 4, 5, 6};
        for (int i = 0; i < terms.length; i++) {
            for (int n = 0; n < searches[i]; n++) {
                db.hit(terms[i]);
            }
        }
        // One row per term, counted; the counts order numerically (10 before 6), highest first.
        assertEquals(Arrays.asList(new SearchHistoryInfo("ten", 10), new SearchHistoryInfo("six", 6),
                new SearchHistoryInfo("five", 5), new SearchHistoryInfo("four", 4),
                new SearchHistoryInfo("three", 3)), db.getHits());
    }
}
