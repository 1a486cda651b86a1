/*
 * Inflates the dlg_two_btn layout as a DlgTwoBtn. It checks that each setter reaches the right
 * child TextView: text, text colour and click listener go to the cancel or the sure view.
 */
package com.torsara.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.splits.installer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DlgTwoBtnTest {
    @Test
    public void rowFromLayoutTakesTextsColoursAndClicks() {
        Context context = RuntimeEnvironment.getApplication();
        // With a null parent, inflate returns the layout's root, which must itself be a DlgTwoBtn
        // for the cast.
        DlgTwoBtn row = (DlgTwoBtn) LayoutInflater.from(context).inflate(R.layout.dlg_two_btn, null);
        TextView cancel = row.findViewById(R.id.dlg_two_btn_cancel);
        TextView sure = row.findViewById(R.id.dlg_two_btn_sure);
        // Array slots let the lambdas record clicks, since Java lambdas cannot assign captured
        // locals.
        boolean[] clicked = new boolean[2];

        row.setCancelText("Later");
        row.setSureText("Install");
        row.setCancelColor(Color.GRAY);
        row.setSureColor(Color.RED);
        row.setCancelClick(v -> clicked[0] = true);
        row.setSureClick(v -> clicked[1] = true);
        // Clicking sure first shows that only its listener fires; cancel is clicked afterwards to
        // check its own.
        sure.performClick();

        assertEquals("Later", cancel.getText().toString());
        assertEquals("Install", sure.getText().toString());
        assertEquals(Color.GRAY, cancel.getCurrentTextColor());
        assertEquals(Color.RED, sure.getCurrentTextColor());
        assertTrue(clicked[1]);
        assertFalse(clicked[0]);
        cancel.performClick();
        assertTrue(clicked[0]);
    }
}
