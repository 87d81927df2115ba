/*
 * Checks that a data-binding layout of the view module inflates through its binding class under
 * Robolectric. It also checks that the cancel text view shows the app's localized cancel string.
 */
package com.solbevio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import com.solbevio.view.databinding.CommonConfirmDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    @Test
    public void dataBindingLayoutInflatesThroughItsBindingClass() {
        Context context = RuntimeEnvironment.getApplication();
        CommonConfirmDialogBinding binding = CommonConfirmDialogBinding.inflate(LayoutInflater.from(context));
        // The mapper chain gave the layout's own binding, whose MTextView read its app:localText.
        assertNotNull(binding.okTv);
        // Comparing with getString ties the shown text to the current resource value rather than
        // to a fixed literal.
        assertEquals(context.getString(R.string.cancel), binding.cancelTv.getText().toString());
    }
}
