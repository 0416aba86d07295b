/*
 * Concrete binding for the lock layout. The constructor maps the inflated tree into a 38-slot
 * array using viewIds and casts each slot into the base-class constructor. It then tags the root
 * with this binding and marks it dirty. The dirty flag only records whether a rebind pass is
 * pending: executeBindings clears it and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class PasswordLockBindingImpl extends PasswordLockBinding {

	/**
	 * slots 1 to 37 in layout order, slot 0 being the root; some ids differ from field names, e.g.
	 * R.id.clear fills clearButton and R.id.passwordString fills titleText
	 */
	public static final SparseIntArray viewIds  = new SparseIntArray();

	static {
		// Slot numbers must agree with the casts in the constructor, so changing one entry means
		// changing the matching bindings index there too.
		viewIds.put(hdvideo.player.videoplayer.R.id.directories_holder, 1);
		viewIds.put(hdvideo.player.videoplayer.R.id.videoList, 2);
		viewIds.put(hdvideo.player.videoplayer.R.id.empty_text_label, 3);
		viewIds.put(hdvideo.player.videoplayer.R.id.passwordLayout, 4);
		viewIds.put(hdvideo.player.videoplayer.R.id.passwordString, 5);
		viewIds.put(hdvideo.player.videoplayer.R.id.pinLayout, 6);
		// Slots 7 to 10 become pinDot1 to pinDot4, in that order.
		viewIds.put(hdvideo.player.videoplayer.R.id.password1, 7);
		viewIds.put(hdvideo.player.videoplayer.R.id.password2, 8);
		viewIds.put(hdvideo.player.videoplayer.R.id.password3, 9);
		viewIds.put(hdvideo.player.videoplayer.R.id.password4, 10);
		// Digits one to nine take slots 11 to 19, clear takes 20 and zero takes 21, so zero is not
		// slot 10.
		viewIds.put(hdvideo.player.videoplayer.R.id.numOne, 11);
		viewIds.put(hdvideo.player.videoplayer.R.id.numTwo, 12);
		viewIds.put(hdvideo.player.videoplayer.R.id.numThree, 13);
		viewIds.put(hdvideo.player.videoplayer.R.id.numFour, 14);
		viewIds.put(hdvideo.player.videoplayer.R.id.numFive, 15);
		viewIds.put(hdvideo.player.videoplayer.R.id.numSix, 16);
		viewIds.put(hdvideo.player.videoplayer.R.id.numSeven, 17);
		viewIds.put(hdvideo.player.videoplayer.R.id.numEight, 18);
		viewIds.put(hdvideo.player.videoplayer.R.id.numNine, 19);
		viewIds.put(hdvideo.player.videoplayer.R.id.clear, 20);
		viewIds.put(hdvideo.player.videoplayer.R.id.numZero, 21);
		viewIds.put(hdvideo.player.videoplayer.R.id.ok, 22);
		viewIds.put(hdvideo.player.videoplayer.R.id.icOk, 23);
		viewIds.put(hdvideo.player.videoplayer.R.id.delete, 24);
		viewIds.put(hdvideo.player.videoplayer.R.id.icDelete, 25);
		viewIds.put(hdvideo.player.videoplayer.R.id.patternLayout, 26);
		viewIds.put(hdvideo.player.videoplayer.R.id.pattern_lock_view, 27);
		viewIds.put(hdvideo.player.videoplayer.R.id.forgotPassword, 28);
		viewIds.put(hdvideo.player.videoplayer.R.id.securityQuestionLayout, 29);
		viewIds.put(hdvideo.player.videoplayer.R.id.questionSpinner, 30);
		viewIds.put(hdvideo.player.videoplayer.R.id.securityAnswer, 31);
		viewIds.put(hdvideo.player.videoplayer.R.id.saveQuestion, 32);
		viewIds.put(hdvideo.player.videoplayer.R.id.forgotPasswordLayout, 33);
		viewIds.put(hdvideo.player.videoplayer.R.id.forgotPasswordQuestion, 34);
		viewIds.put(hdvideo.player.videoplayer.R.id.forgotPasswordAnswer, 35);
		viewIds.put(hdvideo.player.videoplayer.R.id.next, 36);
		viewIds.put(hdvideo.player.videoplayer.R.id.progressBar, 37);
	}

	/**
	 * The root sits at slot 0 and must be a FrameLayout, or the cast throws.
	 */
	public final FrameLayout rootLayout;

	/**
	 * -1 sets every flag until the constructor's invalidateAll narrows it to 0x1
	 */
	public long       dirtyFlags = -1L;

	/**
	 * Public entry point. mapBindings walks the root view and returns 38 slots: one for the root
	 * plus one per viewIds entry.
	 */
	public PasswordLockBindingImpl(
			androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 38,
				viewIds));
	}

	private PasswordLockBindingImpl(
			androidx.databinding.DataBindingComponent _bindingComponent, View _root,
			Object[] bindings) {
		// Arguments follow PasswordLockBinding's parameter order, not slot order. The first is
		// slot 20 for R.id.clear, then slot 24 for delete and slot 1 for directories_holder. A
		// view whose type differs from its cast throws ClassCastException here.
		super(_bindingComponent, _root, 0,
				(android.widget.TextView) bindings[20],
				(android.widget.LinearLayout) bindings[24],
				(android.widget.RelativeLayout) bindings[1],
				(android.widget.TextView) bindings[3],
				(android.widget.TextView) bindings[28],
				(android.widget.EditText) bindings[35],
				(android.widget.LinearLayout) bindings[33],
				(android.widget.TextView) bindings[34],
				(android.widget.ImageView) bindings[25],
				(android.widget.ImageView) bindings[23],
				(android.widget.TextView) bindings[36],
				(android.widget.LinearLayout) bindings[18],
				(android.widget.LinearLayout) bindings[15],
				(android.widget.LinearLayout) bindings[14],
				(android.widget.LinearLayout) bindings[19],
				(android.widget.LinearLayout) bindings[11],
				(android.widget.LinearLayout) bindings[17],
				(android.widget.LinearLayout) bindings[16],
				(android.widget.LinearLayout) bindings[13],
				(android.widget.LinearLayout) bindings[12],
				(android.widget.LinearLayout) bindings[21],
				(android.widget.LinearLayout) bindings[22],
				(android.widget.ImageView) bindings[7],
				(android.widget.ImageView) bindings[8],
				(android.widget.ImageView) bindings[9],
				(android.widget.ImageView) bindings[10],
				(android.widget.LinearLayout) bindings[4],
				(android.widget.TextView) bindings[5],
				(android.widget.LinearLayout) bindings[26],
				(com.andrognito.patternlockview.PatternLockView) bindings[27],
				(android.widget.LinearLayout) bindings[6],
				(android.widget.ProgressBar) bindings[37],
				(android.widget.Spinner) bindings[30],
				(android.widget.TextView) bindings[32],
				(android.widget.EditText) bindings[31],
				(android.widget.LinearLayout) bindings[29],
				(androidx.recyclerview.widget.RecyclerView) bindings[2]);
		// initialize components
		this.rootLayout = (FrameLayout) bindings[0];
		// Drops the root's plain view tag; the keyed tag set below is stored separately and is not
		// affected.
		this.rootLayout.setTag(null);
		// lets the binding be found from its root view
		_root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Runs last, once every view reference is in place, and requests the first rebind pass.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		// Running bindings only resets the flags, after which hasPendingBindings reports false.
		synchronized (this) {
			// clears every flag under the same lock used by invalidateAll
			dirtyFlags = 0 ;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction or any invalidateAll until executeBindings runs; the lock
			// keeps this read consistent with those writes.
			return dirtyFlags != 0;
		}
	}

	// flags all bindings as dirty
	public void invalidateAll() {
		synchronized (this) {
			// Only one bit is ever set here, and executeBindings clears all bits at once.
			dirtyFlags = 0x1 ;
		}
		// Called after the lock is released.
		requestRebind();
	}

}
