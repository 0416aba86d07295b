/*
 * Builds the concrete lock-screen binding. The id table gives each of the 28 views a slot from 1
 * to 28, and the library fills a 29-slot array with the root at slot 0. The private constructor
 * then picks slots out of order to match the alphabetical parameters of PasswordLockBinding2. The
 * root LinearLayout is kept here, the binding is registered on it, and a rebind is requested,
 * which only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;

import hdvideo.player.videoplayer.R;

public class PasswordLockFragmentBinding extends PasswordLockBinding2 {

    /**
     * Slot numbers run 1 to 28 in table order, not parameter order. The id pattern_lock_view in
     * slot 24 feeds the patternLockView field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordLayout, 1);
        sViewsWithIds.put(R.id.passwordString, 2);
        sViewsWithIds.put(R.id.pinLayout, 3);
        sViewsWithIds.put(R.id.password1, 4);
        sViewsWithIds.put(R.id.password2, 5);
        sViewsWithIds.put(R.id.password3, 6);
        sViewsWithIds.put(R.id.password4, 7);
        sViewsWithIds.put(R.id.numOne, 8);
        sViewsWithIds.put(R.id.numTwo, 9);
        sViewsWithIds.put(R.id.numThree, 10);
        sViewsWithIds.put(R.id.numFour, 11);
        sViewsWithIds.put(R.id.numFive, 12);
        sViewsWithIds.put(R.id.numSix, 13);
        sViewsWithIds.put(R.id.numSeven, 14);
        sViewsWithIds.put(R.id.numEight, 15);
        sViewsWithIds.put(R.id.numNine, 16);
        sViewsWithIds.put(R.id.clear, 17);
        sViewsWithIds.put(R.id.numZero, 18);
        sViewsWithIds.put(R.id.ok, 19);
        sViewsWithIds.put(R.id.icOk, 20);
        sViewsWithIds.put(R.id.delete, 21);
        sViewsWithIds.put(R.id.icDelete, 22);
        sViewsWithIds.put(R.id.patternLayout, 23);
        sViewsWithIds.put(R.id.pattern_lock_view, 24);
        sViewsWithIds.put(R.id.securityQuestionLayout, 25);
        sViewsWithIds.put(R.id.questionSpinner, 26);
        sViewsWithIds.put(R.id.securityAnswer, 27);
        sViewsWithIds.put(R.id.saveQuestion, 28);
    }
    public final LinearLayout rootLayout;

    public PasswordLockFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 29 is the 28 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sViewsWithIds));
    }

    // indexes into bindings follow sViewsWithIds
    private PasswordLockFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base's alphabetical order, while the slots follow the table. So
        // clear comes from slot 17, delete from 21, numOne from 8 and numZero from 18. Mixing up
        // two LinearLayout slots would cast cleanly but bind the wrong button.
        super(bindingComponent, root, 0
                , (TextView) bindings[17]
                , (LinearLayout) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[20]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[23]
                , (PatternLockView) bindings[24]
                , (LinearLayout) bindings[3]
                , (Spinner) bindings[26]
                , (TextView) bindings[28]
                , (EditText) bindings[27]
                , (LinearLayout) bindings[25]
                );
        // The root at slot 0 is a LinearLayout and is kept in this class. Its tag is cleared
        // before the binding registers itself on the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so it never
     * sees a half-made update.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Holds all bits set until invalidateAll runs in the constructor and narrows it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
