/*
 * Holds every view of a lock screen with three input areas, each kept in its own container. The
 * PIN area has ten digit buttons, clear, delete and ok controls, and four password ImageViews. The
 * pattern area holds a PatternLockView, and the security-question area has a spinner, an answer
 * field and a save button. The fields are plain references that a subclass constructor supplies.
 * Nothing here chooses which area shows or handles any input.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PasswordLockBinding2 extends ViewDataBinding {
    /**
     * Several fields take longer names than their parameters: clear becomes clearButton, delete
     * becomes deleteButton, icDelete becomes deleteIcon, icOk becomes okIcon and ok becomes
     * okButton.
     */
    public final TextView clearButton;
    public final LinearLayout deleteButton;
    public final ImageView deleteIcon;
    public final ImageView okIcon;
    public final LinearLayout numEight;
    public final LinearLayout numFive;
    public final LinearLayout numFour;
    public final LinearLayout numNine;
    public final LinearLayout numOne;
    public final LinearLayout numSeven;
    public final LinearLayout numSix;
    public final LinearLayout numThree;
    public final LinearLayout numTwo;
    public final LinearLayout numZero;
    public final LinearLayout okButton;
    /**
     * The four password ImageViews are separate from passwordString, which is a TextView.
     */
    public final ImageView password1;
    public final ImageView password2;
    public final ImageView password3;
    public final ImageView password4;
    public final LinearLayout passwordLayout;
    public final TextView passwordString;
    public final LinearLayout patternLayout;
    public final PatternLockView patternLockView;
    public final LinearLayout pinLayout;
    public final Spinner questionSpinner;
    public final TextView saveQuestion;
    public final EditText securityAnswer;
    public final LinearLayout securityQuestionLayout;
    /**
     * Takes the 28 views in alphabetical order of their ids, from clear to securityQuestionLayout.
     * Most of them are LinearLayouts, so a caller that swaps two would still compile and cast
     * without error but would bind the wrong view.
     */
    public PasswordLockBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView clear
        , LinearLayout delete
        , ImageView icDelete
        , ImageView icOk
        , LinearLayout numEight
        , LinearLayout numFive
        , LinearLayout numFour
        , LinearLayout numNine
        , LinearLayout numOne
        , LinearLayout numSeven
        , LinearLayout numSix
        , LinearLayout numThree
        , LinearLayout numTwo
        , LinearLayout numZero
        , LinearLayout ok
        , ImageView password1
        , ImageView password2
        , ImageView password3
        , ImageView password4
        , LinearLayout passwordLayout
        , TextView passwordString
        , LinearLayout patternLayout
        , PatternLockView patternLockView
        , LinearLayout pinLayout
        , Spinner questionSpinner
        , TextView saveQuestion
        , EditText securityAnswer
        , LinearLayout securityQuestionLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clear;
        this.deleteButton = delete;
        this.deleteIcon = icDelete;
        this.okIcon = icOk;
        this.numEight = numEight;
        this.numFive = numFive;
        this.numFour = numFour;
        this.numNine = numNine;
        this.numOne = numOne;
        this.numSeven = numSeven;
        this.numSix = numSix;
        this.numThree = numThree;
        this.numTwo = numTwo;
        this.numZero = numZero;
        this.okButton = ok;
        this.password1 = password1;
        this.password2 = password2;
        this.password3 = password3;
        this.password4 = password4;
        this.passwordLayout = passwordLayout;
        this.passwordString = passwordString;
        this.patternLayout = patternLayout;
        this.patternLockView = patternLockView;
        this.pinLayout = pinLayout;
        this.questionSpinner = questionSpinner;
        this.saveQuestion = saveQuestion;
        this.securityAnswer = securityAnswer;
        this.securityQuestionLayout = securityQuestionLayout;
    }
}
