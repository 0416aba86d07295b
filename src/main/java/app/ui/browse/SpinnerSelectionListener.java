/*
 * Copies the spinner position the user picks into SecretVideoFragment.questionIndex. When the
 * selection disappears, nothing is reset, so the last index stays.
 */
package app.ui.browse;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        public final SecretVideoFragment fragment;

        public SpinnerSelectionListener(SecretVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemSelected(AdapterView<?> pParent, View pView, int pIndex, long pId) {
            // pIndex is zero-based, in the adapter's item order.
            fragment.questionIndex = pIndex;
        }

        @Override
        public void onNothingSelected(AdapterView<?> pParent) {
        }
    }
