/*
 * Abstract data-binding class holding final references to the views of one layout. These are a
 * list with its empty label, a row of four dot images over a digit keypad, a pattern lock view,
 * security question setup and recovery forms, and a progress bar. It holds no logic;
 * PasswordLockBindingImpl finds the views by id and passes them in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PasswordLockBinding extends ViewDataBinding {
	/**
	 * A TextView, unlike the other keypad entries, which are LinearLayouts.
	 */
	public final TextView       clearButton;
	public final LinearLayout   deleteButton;
	public final RelativeLayout videoLayout;
	public final TextView       emptyView;
	public final TextView       forgotPasswordButton;
	/**
	 * recoveryAnswerInput and recoveryLayout receive the forgotPasswordAnswer and
	 * forgotPasswordLayout arguments, which are named after the layout ids.
	 */
	public final EditText       recoveryAnswerInput;
	public final LinearLayout   recoveryLayout;
	public final TextView       forgotPasswordQuestion;
	public final ImageView      deleteIcon;
	public final ImageView      okIcon;
	public final TextView       nextButton;
	public final LinearLayout   numEightLayout;
	public final LinearLayout   numFiveLayout;
	public final LinearLayout   numFourLayout;
	public final LinearLayout   numNineLayout;
	public final LinearLayout   numOneLayout;
	public final LinearLayout   numSevenLayout;
	public final LinearLayout   numSixLayout;
	public final LinearLayout   numThreeLayout;
	public final LinearLayout   numTwoLayout;
	public final LinearLayout   numZeroLayout;
	/**
	 * Receives the okButton argument; okIcon is a separate image view.
	 */
	public final LinearLayout   confirmButton;
	/**
	 * pinDot1 to pinDot4 are the only indicator images, one per position
	 */
	public final ImageView      pinDot1;
	public final ImageView      pinDot2;
	public final ImageView      pinDot3;
	public final ImageView      pinDot4;
	public final LinearLayout   passwordLayout;
	public final TextView       titleText;
	public final LinearLayout   patternLayout;
	public final PatternLockView patternLockView;
	/**
	 * Receives pinLayout; passwordLayout and patternLayout are separate containers.
	 */
	public final LinearLayout   pinPadLayout;
	public final ProgressBar    progressBar;
	public final Spinner        questionSpinner;
	public final TextView       saveQuestionButton;
	public final EditText       securityAnswer;
	public final LinearLayout   securityQuestionLayout;
	/**
	 * Receives videoList, the last constructor argument, while videoLayout receives
	 * directoriesHolder.
	 */
	public final RecyclerView   videoRecyclerView;

	/**
	 * Several parameter names differ from their fields, so each argument's position, not its name,
	 * decides which field it fills. PasswordLockBindingImpl passes its casts in exactly this
	 * order.
	 */
	public PasswordLockBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clearButton, LinearLayout deleteButton, RelativeLayout directoriesHolder, TextView emptyTextLabel, TextView forgotPasswordButton, EditText forgotPasswordAnswer, LinearLayout forgotPasswordLayout, TextView forgotPasswordQuestion, ImageView deleteIcon, ImageView okIcon, TextView nextButton, LinearLayout numEightLayout, LinearLayout numFiveLayout, LinearLayout numFourLayout, LinearLayout numNineLayout, LinearLayout numOneLayout, LinearLayout numSevenLayout, LinearLayout numSixLayout, LinearLayout numThreeLayout, LinearLayout numTwoLayout, LinearLayout numZeroLayout, LinearLayout okButton, ImageView password1Image, ImageView password2Image, ImageView password3Image, ImageView password4Image, LinearLayout passwordLayout, TextView passwordText, LinearLayout patternLayout, PatternLockView patternLockView, LinearLayout pinLayout, ProgressBar progressBar, Spinner questionSpinner, TextView saveQuestionButton, EditText securityAnswer, LinearLayout securityQuestionLayout, RecyclerView videoList) {
		// The subclass passes 0 as _localFieldCount, so no observable fields are tracked.
		super(_bindingComponent, _root, _localFieldCount);
		// Each field is assigned as given with no null check, so a null argument leaves its field
		// null.
		this.clearButton = clearButton;
		this.deleteButton = deleteButton;
		this.videoLayout = directoriesHolder;
		this.emptyView = emptyTextLabel;
		this.forgotPasswordButton = forgotPasswordButton;
		this.recoveryAnswerInput = forgotPasswordAnswer;
		this.recoveryLayout = forgotPasswordLayout;
		this.forgotPasswordQuestion = forgotPasswordQuestion;
		this.deleteIcon = deleteIcon;
		this.okIcon = okIcon;

		// Keypad layouts arrive in alphabetical order of digit name, eight first and zero last,
		// matching the parameter list.
		this.nextButton = nextButton;
		this.numEightLayout = numEightLayout;
		this.numFiveLayout = numFiveLayout;
		this.numFourLayout = numFourLayout;
		this.numNineLayout = numNineLayout;
		this.numOneLayout = numOneLayout;
		this.numSevenLayout = numSevenLayout;
		this.numSixLayout = numSixLayout;
		this.numThreeLayout = numThreeLayout;
		this.numTwoLayout = numTwoLayout;
		this.numZeroLayout = numZeroLayout;
		this.confirmButton = okButton;
		this.pinDot1 = password1Image;
		this.pinDot2 = password2Image;
		this.pinDot3 = password3Image;
		this.pinDot4 = password4Image;
		this.passwordLayout = passwordLayout;
		this.titleText = passwordText;
		this.patternLayout = patternLayout;
		this.patternLockView = patternLockView;
		this.pinPadLayout = pinLayout;
		this.progressBar = progressBar;
		this.questionSpinner = questionSpinner;
		this.saveQuestionButton = saveQuestionButton;
		this.securityAnswer = securityAnswer;
		this.securityQuestionLayout = securityQuestionLayout;
		this.videoRecyclerView = videoList;
	}
}
