/*
 * Starts Finish under Robolectric with a score of 156 in its Intent and checks that the score view
 * shows it as text.
 */
package com.zg.iqtest;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinishTest {

    @Test
    public void showsTheScoreItWasStartedWith() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Finish.class)
                .putExtra("EXTRA_SESSION_ID", 156);

        // setup() runs create, start and resume, so onCreate has filled the view before get()
        // returns the activity.
        Finish finish = Robolectric.buildActivity(Finish.class, intent).setup().get();

        assertEquals("156", finish.finishPoeni.getText().toString());
    }
}
