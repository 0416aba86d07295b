/*
 * Moves one video into a hidden vault after the user creates or enters a four-digit PIN.
 * First-time setup takes the PIN twice through the OK button, then a security question and answer,
 * and saves the PIN hash before hiding the video. An existing PIN is checked against the stored
 * hash on every digit and unlocks as soon as they match. Hiding renames the file through
 * FormatUtils, records the video in the hidden list, removes it from the history and
 * continue-watching lists, and posts events so other screens refresh.
 */
package hdvideo.player.videoplayer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;

import app.prefs.ThemeUtils;

import org.parceler.Parcels;

import app.EventBus;
import app.event.FolderEvent;
import app.event.HistoryClearedEvent;
import app.event.VideoRemovedEvent;

import app.prefs.FormatUtils;
import app.prefs.VideoPrefs;
import app.ui.binding.PasswordLockBinding2;

import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.mvp.model.Video;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class SecureVaultActivity extends AppCompatActivity implements com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer {

  private static final String EXTRA_VIDEO = "extra_video";
  private static final String VIDEO_POSITION = "video_position";
  public PasswordLockBinding2 binding;
  /**
   * Track which of the four indicator dots are filled: onDigitPressed fills the first unset one,
   * and onBackspace and clearPin unset them.
   */
  public boolean firstDotFilled, secondDotFilled, thirdDotFilled, fourthDotFilled;
  /**
   * pin holds the raw digits typed so far, and confirmPin holds a hex hash, either the stored one
   * or the first entry during setup.
   */
  public String pin = "", confirmPin = "", securityAnswer = "";
  public int securityQuestionIndex = 0;
  public boolean isSettingPin = false;
  public Video video;
  /**
   * List position that is passed on in VideoRemovedEvent so the caller can drop that row.
   */
  public int videoPosition;
  public boolean isDarkTheme;
  public VideoPrefs prefs;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isDarkTheme = ThemeUtils.getThemeKey(SecureVaultActivity.this).equals("dark_theme");

    binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_vault);

    prefs = VideoPrefs.getInstance(this);

    // Reads the video and position written by createIntent; a missing position defaults to 0.
    if (getIntent() != null) {
      video =
          (Video) Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_VIDEO));
      videoPosition = getIntent().getIntExtra(VIDEO_POSITION, 0);
    }

    setupViews();
  }

  @Override public int getActivityTheme() {
    return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false) ? R.style.AppThemeDark
        : R.style.AppThemeLight;
  }

  /**
   * Wraps the video with Parceler so onCreate can unwrap it under the same key.
   */
  public static Intent createIntent(Context context, Video video, int position) {
    Intent intent = new Intent(context, SecureVaultActivity.class);
    intent.putExtra(EXTRA_VIDEO, Parcels.wrap(video));
    intent.putExtra(VIDEO_POSITION, position);
    return intent;
  }

  /**
   * Tints the OK and delete icons for the theme, wires the keypad and question spinner, and then
   * sets the prompt for entering an existing PIN or setting a new one.
   */
  public void setupViews() {

    if (isDarkTheme) {
      binding.okIcon.setColorFilter(
          ContextCompat.getColor(SecureVaultActivity.this, R.color.white));
      binding.deleteIcon.setColorFilter(
          ContextCompat.getColor(SecureVaultActivity.this, R.color.white));
    } else {
      binding.okIcon.setColorFilter(
          ContextCompat.getColor(SecureVaultActivity.this, R.color.black));
      binding.deleteIcon.setColorFilter(
          ContextCompat.getColor(SecureVaultActivity.this, R.color.black));
    }

    getResources().getStringArray(R.array.security_question);

    setupKeypad();

    ArrayAdapter<String> securityQuestionAdapter =
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
            getResources().getStringArray(R.array.security_question));
    securityQuestionAdapter.setDropDownViewResource(
        android.R.layout.simple_spinner_dropdown_item);

    binding.questionSpinner.setAdapter(securityQuestionAdapter);
    binding.questionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position,
          long id) {
        securityQuestionIndex = position;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // Saving requires a non-empty answer. It stores the question index and answer, then the
    // confirmed PIN hash with type 1, and hides the video.
    binding.saveQuestion.setOnClickListener(v -> {
      securityAnswer = binding.securityAnswer.getText().toString();

      if (TextUtils.isEmpty(securityAnswer)) {
        Toast.makeText(SecureVaultActivity.this, getString(R.string.enter_answer), Toast.LENGTH_SHORT)
            .show();
      } else {
        hideKeyboard();
        prefs.setSecurityQuestion(securityQuestionIndex);
        prefs.setSecurityAnswer(securityAnswer);
        prefs.setProtection(confirmPin, 1);
        finishUnlock();
      }
    });

    // When a PIN is stored, confirmPin starts as its hash so each digit can be checked against it;
    // OK is hidden because a match unlocks automatically.
    confirmPin = "";
    isSettingPin = false;
    if (prefs.isProtected()) {
      confirmPin = prefs.getProtectedHash();
      binding.okButton.setVisibility(View.GONE);
      binding.deleteButton.setVisibility(View.VISIBLE);
      binding.passwordString.setText(R.string.enter_password);
    } else {
      binding.okButton.setVisibility(View.VISIBLE);
      binding.deleteButton.setVisibility(View.GONE);
      binding.passwordString.setText(R.string.set_your_password);
    }
    binding.securityQuestionLayout.setVisibility(View.GONE);

    binding.patternLockView.clearPattern();

    // The stored type chooses between the pattern layout for 0 and the PIN pad for any other
    // value.
    showPasswordPrompt(prefs.getProtectedType());
    clearPin();
  }

  /**
   * Shows the password area and either the pattern view for type 0 or the PIN pad; for the pad it
   * repeats the protected or unprotected choice of button and prompt.
   */
  public void showPasswordPrompt(int type) {
    binding.passwordLayout.setVisibility(View.VISIBLE);
    if (type == 0) {
      binding.passwordString.setText(R.string.enter_password);
      binding.patternLayout.setVisibility(View.VISIBLE);
      binding.pinLayout.setVisibility(View.GONE);
    } else {
      if (!prefs.isProtected()) {
        binding.okButton.setVisibility(View.VISIBLE);
        binding.deleteButton.setVisibility(View.GONE);
        binding.passwordString.setText(R.string.set_your_password);
      } else {
        binding.okButton.setVisibility(View.GONE);
        binding.deleteButton.setVisibility(View.VISIBLE);
        binding.passwordString.setText(R.string.enter_password);
      }
      binding.pinLayout.setVisibility(View.VISIBLE);
      binding.patternLayout.setVisibility(View.GONE);
    }
  }

  public void setupKeypad() {

    binding.numOne.setOnClickListener(v -> onDigitPressed(1));
    binding.numTwo.setOnClickListener(v -> onDigitPressed(2));
    binding.numThree.setOnClickListener(v -> onDigitPressed(3));
    binding.numFour.setOnClickListener(v -> onDigitPressed(4));
    binding.numFive.setOnClickListener(v -> onDigitPressed(5));
    binding.numSix.setOnClickListener(v -> onDigitPressed(6));
    binding.numSeven.setOnClickListener(v -> onDigitPressed(7));
    binding.numEight.setOnClickListener(v -> onDigitPressed(8));
    binding.numNine.setOnClickListener(v -> onDigitPressed(9));
    binding.numZero.setOnClickListener(v -> onDigitPressed(0));

    binding.clearButton.setOnClickListener(v -> clearPin());
    binding.deleteButton.setOnClickListener(v -> onBackspace());

    binding.okButton.setOnClickListener(v -> {

      String hashedPin = hashPin();

      // Handles three cases: an empty entry shows a toast, a missing first entry stores this hash
      // and asks for confirmation, and otherwise the hash must equal the first entry. Example:
      // 1234, OK, then 1234, OK moves on to the security question, while 1235 the second time
      // shows the wrong PIN message.
      if (pin.isEmpty()) {
        Toast.makeText(SecureVaultActivity.this, getString(R.string.enter_pin), Toast.LENGTH_SHORT)
            .show();
      } else if (confirmPin.isEmpty()) {
        confirmPin = hashedPin;
        clearPin();
        binding.passwordString.setText(R.string.confirm_your_password);
      } else {
        if (confirmPin.equals(hashedPin)) {

          if (isSettingPin) {
            prefs.setProtection(confirmPin, 1);
            finishUnlock();
            isSettingPin = false;
          } else {
            binding.passwordLayout.setVisibility(View.GONE);
            binding.securityQuestionLayout.setVisibility(View.VISIBLE);
          }
        } else {
          clearPin();
          Toast.makeText(SecureVaultActivity.this, getString(R.string.wrong_pin),
              Toast.LENGTH_SHORT).show();
          // With no stored hash this was a failed setup confirmation, so setup starts again from
          // the first entry.
          if (prefs.getProtectedHash().isEmpty()) {
            confirmPin = "";
            binding.passwordString.setText(R.string.set_your_password);
          }
        }
      }
    });
  }

  /**
   * Appends the digit only while fewer than four are typed, so a fifth press is dropped. Unless
   * setting up, each press hashes the current digits and compares them with the stored hash: a
   * match hides the video at once, and four digits with no match show the wrong PIN message and
   * clear the entry. Before a PIN exists, isProtected is false, so neither branch runs and the OK
   * button drives setup.
   */
  public void onDigitPressed(int digit) {
    if (pin.length() != 4) pin += digit;

    if (!firstDotFilled) {
      firstDotFilled = true;
      binding.password1.setImageResource(R.drawable.ic_circle_filled);
    } else if (!secondDotFilled) {
      secondDotFilled = true;
      binding.password2.setImageResource(R.drawable.ic_circle_filled);
    } else if (!thirdDotFilled) {
      thirdDotFilled = true;
      binding.password3.setImageResource(R.drawable.ic_circle_filled);
    } else if (!fourthDotFilled) {
      fourthDotFilled = true;
      binding.password4.setImageResource(R.drawable.ic_circle_filled);
    }

    if (!isSettingPin) {
      if (!confirmPin.isEmpty() && confirmPin.equals(hashPin()) && prefs.isProtected()) {
        binding.passwordLayout.setVisibility(View.GONE);
        moveVideoIntoVault();
      } else if (pin.length() == 4 && prefs.isProtected()) {
        binding.passwordString.setText(getString(R.string.wrong_pin));
        clearPin();
      }
    }
  }

  /**
   * Drops the last digit and unfills the dot for that position. Example: pin 123 becomes 12 and
   * the third dot is cleared; with one digit clearPin resets everything, and an empty pin stays
   * unchanged.
   */
  public void onBackspace() {
    String newPin = "";
    if (pin.length() != 0) newPin = pin.substring(0, pin.length() - 1);

    if (pin.length() == 1) {
      clearPin();
    } else if (pin.length() == 2) {
      secondDotFilled = false;
      binding.password2.setImageResource(R.drawable.ic_corner_circle_white_24dp);
    } else if (pin.length() == 3) {
      thirdDotFilled = false;
      binding.password3.setImageResource(R.drawable.ic_corner_circle_white_24dp);
    } else if (pin.length() == 4) {
      fourthDotFilled = false;
      binding.password4.setImageResource(R.drawable.ic_corner_circle_white_24dp);
    }
    pin = newPin;
  }

  /**
   * Hides the file at its current path first and then derives the new path from that same original
   * path, so this order must stay. The updated video is saved to the hidden list before it is
   * removed from history and continue-watching by id.
   */
  public void moveVideoIntoVault() {

    FormatUtils.hideVideo(SecureVaultActivity.this, video.getFullPath());
    video.setFullPath(FormatUtils.getHiddenPath(SecureVaultActivity.this, video.getFullPath()));

    prefs.addHiddenVideo(video);

    removeVideoById(video.getId());

    // Carries the list position so the caller can drop that row, then closes the vault screen.
    EventBus.getInstance().bus.subject.onNext(new VideoRemovedEvent(videoPosition));
    finish();
  }

  /**
   * Iterator.remove deletes every entry with a matching id, duplicates included, without a
   * concurrent modification error. Each list is saved back before the refresh events are posted.
   */
  public void removeVideoById(long videoId) {
    List<Video> historyVideo = new ArrayList<>();
    historyVideo = prefs.getHistoryVideos();
    for (Iterator<Video> iterator = historyVideo.iterator(); iterator.hasNext(); ) {
      Video storedVideo = iterator.next();
      if (storedVideo.getId() == videoId) {
        // Remove the current element from the iterator and the list.
        iterator.remove();
      }
    }

    prefs.saveHistoryVideos(historyVideo);


    List<Video> continueWatchVideo = new ArrayList<>();
    continueWatchVideo = prefs.getContinueWatchingVideos();
    for (Iterator<Video> iterator = continueWatchVideo.iterator(); iterator.hasNext(); ) {
      Video storedVideo = iterator.next();
      if (storedVideo.getId() == videoId) {
        // Remove the current element from the iterator and the list.
        iterator.remove();
      }
    }

    prefs.saveContinueWatchingVideos(continueWatchVideo);

    EventBus.getInstance().bus.subject.onNext(new FolderEvent());
    EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
  }

  /**
   * Hides both the question and password layouts before moving the video; called after the
   * security answer is saved.
   */
  public void finishUnlock() {
    binding.securityQuestionLayout.setVisibility(View.GONE);
    binding.passwordLayout.setVisibility(View.GONE);
    moveVideoIntoVault();
  }

  /**
   * Resets the digits, all four dot images and their flags together, so onDigitPressed starts
   * filling again from the first dot.
   */
  public void clearPin() {
    pin = "";
    binding.password1.setImageResource(R.drawable.ic_corner_circle_white_24dp);
    binding.password2.setImageResource(R.drawable.ic_corner_circle_white_24dp);
    binding.password3.setImageResource(R.drawable.ic_corner_circle_white_24dp);
    binding.password4.setImageResource(R.drawable.ic_corner_circle_white_24dp);

    firstDotFilled = secondDotFilled = thirdDotFilled = fourthDotFilled = false;
  }

  /**
   * Hashes the UTF-8 bytes of pin with SHA-1 and formats the 20-byte digest as zero-padded
   * lowercase hex. Twenty bytes give the format %040x, so a successful result always has 40
   * characters. Returns an empty string if the algorithm or encoding is unavailable.
   */
  public String hashPin() {
    try {
      MessageDigest digest;

      digest = MessageDigest.getInstance("SHA-1");
      digest.update(pin.getBytes("UTF-8"));

      byte messageDigest[] = digest.digest();

      // Signum 1 keeps the value positive, so a digest whose first bit is set is not formatted as
      // a negative number.
      BigInteger bigInt = new BigInteger(1, messageDigest);
      String pinHash = String.format(Locale.getDefault(), "%0" + (messageDigest.length * 2) + "x", bigInt)
          .toLowerCase();

      return pinHash;
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    return "";
  }

  /**
   * Uses the root view's window token to close the keyboard that the answer field opened.
   */
  public void hideKeyboard() {
    InputMethodManager inputManager =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    IBinder binder = binding.getRoot().getWindowToken();
    inputManager.hideSoftInputFromWindow(binder, 0);
  }
}
