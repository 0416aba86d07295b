/*
 * Shows a list of hidden videos only after a PIN or pattern screen, and runs first-time PIN setup,
 * confirmation, a security question and recovery from one data-bound layout by switching the
 * visibility of its sub-layouts. Lifecycle order matters: onCreate loads VideoPrefs and the
 * adapter, onCreateView inflates the binding, onViewCreated reads the theme, and onActivityCreated
 * wires every listener and picks the starting screen from the stored protection state. The click
 * handlers, addDigit and setViewState all share pin (raw digits), firstPin (a SHA-1 hex string)
 * and changingPin. Unlocking refills the videos list from prefs.getHiddenVideos() and hands it to
 * the adapter, which the search box then filters.
 */
package app.ui.browse;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.afollestad.appthemeengine.ATE;
import app.prefs.ThemeUtils;

import app.ui.adapter.VideoListAdapter;
import app.ui.binding.PasswordLockBinding;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.mvp.model.Video;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SecretVideoFragment extends Fragment implements SearchView.OnQueryTextListener, SecretVideoView {

    /**
     * Raw digits typed so far; addDigit stops appending at four characters, and every comparison
     * hashes this with hashPin first.
     */
    public String pin = "";
    /**
     * SHA-1 hex of the reference PIN: the stored hash while protection is on, otherwise the first
     * of the two setup entries; when empty, the next confirm press starts a new two-step entry.
     */
    public String firstPin = "";
    /**
     * Holds the setup answer when saving the question and the typed recovery answer when checking
     * it.
     */
    public String answer = "";
    /**
     * Saved by the save-question button as the chosen question; it starts at 0, the first entry of
     * securityQuestions.
     */
    public int questionIndex = 0;

    public PasswordLockBinding binding;
    /**
     * One flag per PIN dot, set in order by addDigit and cleared by the delete button or
     * resetPinState, so the first unset flag marks the next dot to fill.
     */
    public boolean firstDigitSet = false;
    public boolean secondDigitSet = false;
    public boolean thirdDigitSet = false;
    public boolean fourthDigitSet = false;
    public VideoPrefs prefs;
    /**
     * Set by the forgot-password button; while true, addDigit skips its unlock check and a
     * matching confirm saves the new PIN at once instead of moving on to the security question.
     */
    public boolean changingPin = false;
    public VideoListAdapter videoAdapter;
    /**
     * Same list instance for every reload: it is cleared and refilled rather than replaced.
     */
    public List<Video> videos;
    public String[] securityQuestions;
    /**
     * Set in onViewCreated, which runs before onActivityCreated reads it to tint the icons.
     */
    public boolean darkTheme;

    /**
     * Uses the binding root's window token, so it only works after onCreateView has created the
     * binding.
     */
    public void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (darkTheme) {
            binding.okIcon.setColorFilter(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.white));
            binding.deleteIcon.setColorFilter(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.white));
        } else {
            binding.okIcon.setColorFilter(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.black));
            binding.deleteIcon.setColorFilter(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.black));
        }
        binding.videoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.videoRecyclerView.setNestedScrollingEnabled(false);
        binding.videoRecyclerView.setAdapter(videoAdapter);
        // Gives the adapter a back-reference to this fragment through the SecretVideoView type.
        videoAdapter.secretVideoView = this;
        securityQuestions = getResources().getStringArray(hdvideo.player.videoplayer.R.array.security_question);

        binding.patternLockView.setOnTouchListener(new TouchBlocker(this));
        binding.patternLockView.setCorrectStateColor(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.colorPrimary));
        binding.patternLockView.setNormalStateColor(ContextCompat.getColor(getContext(), hdvideo.player.videoplayer.R.color.md_blue_grey_600));
        binding.patternLockView.addPatternLockListener(new FragmentCallback(this));

        binding.numOneLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(1));
        binding.numTwoLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(2));
        binding.numThreeLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(3));
        binding.numFourLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(4));
        binding.numFiveLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(5));
        binding.numSixLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(6));
        binding.numSevenLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(7));
        binding.numEightLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(8));
        binding.numNineLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(9));
        binding.numZeroLayout.setOnClickListener(v -> SecretVideoFragment.this.addDigit(0));

        binding.clearButton.setOnClickListener(v -> {
            SecretVideoFragment.this.resetPinState();
        });

        binding.deleteButton.setOnClickListener(v -> {
            // Drops the last digit and clears only the matching dot; for example "123" becomes
            // "12" with thirdDigitSet false, so addDigit refills dot 3 next, while a one-digit pin
            // goes through resetPinState and an empty pin stays empty.
            String newPin = pin.length() == 0 ? "" : pin.substring(0, pin.length() - 1);
            if (pin.length() == 1) {
                resetPinState();
            } else {
                if (pin.length() == 2) {
                    secondDigitSet = false;
                    binding.pinDot2.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_corner_circle_white_24dp);
                } else if (pin.length() == 3) {
                    thirdDigitSet = false;
                    binding.pinDot3.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_corner_circle_white_24dp);
                } else if (pin.length() == 4) {
                    fourthDigitSet = false;
                    binding.pinDot4.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_corner_circle_white_24dp);
                }
            }
            this.pin = newPin;
        });

        binding.confirmButton.setOnClickListener(v -> {
            // Hashing happens before the empty check, but an empty pin returns below before the
            // hash is used.
            String firstHashedPin = hashPin();

            if (pin.isEmpty()) {
                Toast.makeText(getContext(), getString(hdvideo.player.videoplayer.R.string.enter_pin),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // First of two entries: keep the hash, clear the dots and ask for the same PIN again.
            if (firstPin.isEmpty()) {
                firstPin = firstHashedPin;
                resetPinState();
                binding.titleText.setText(hdvideo.player.videoplayer.R.string.confirm_your_password);
            } else {

                if (firstPin.equals(firstHashedPin)) {

                    // During recovery a matching pair is saved directly and the list shown,
                    // skipping the security question.
                    if (changingPin) {
                        prefs.setProtection(firstPin, 1);
                        showVideoList();
                        changingPin = false;
                        return;
                    }

                    // In first-time setup the PIN is not saved yet; prefs.setProtection runs only
                    // from the save-question button.
                    binding.passwordLayout.setVisibility(View.GONE);
                    binding.securityQuestionLayout.setVisibility(View.VISIBLE);

                } else {
                    resetPinState();
                    Toast.makeText(getContext(), getString(hdvideo.player.videoplayer.R.string.wrong_pin),
                            Toast.LENGTH_SHORT).show();
                    // With a stored hash, firstPin is kept so the next entry is compared with it
                    // again; without one, setup restarts from the first entry.
                    if (!prefs.getProtectedHash().isEmpty()) {
                        return;
                    }
                    firstPin = "";
                    binding.titleText.setText(hdvideo.player.videoplayer.R.string.set_your_password);
                }
            }
        });

        ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, getResources()
                .getStringArray(hdvideo.player.videoplayer.R.array.security_question));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.questionSpinner.setAdapter(adapter);
        binding.questionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

        // Needs a non-empty answer; it stores the spinner index, the answer and the confirmed
        // hash, then opens the list.
        binding.saveQuestionButton.setOnClickListener(v -> {
            answer = binding.securityAnswer.getText().toString();
            if (TextUtils.isEmpty(answer)) {
                Toast.makeText(getContext(), getString(hdvideo.player.videoplayer.R.string.enter_answer),
                        Toast.LENGTH_SHORT).show();
            } else {
                hideKeyboard();
                prefs.setSecurityQuestion(questionIndex);
                prefs.setSecurityAnswer(answer);
                // firstPin here is the hash confirmed in the confirm handler's two-entry flow.
                prefs.setProtection(firstPin, 1);
                showVideoList();
            }
        });

        // prefs.getSecurityQuestion() must be a valid index into securityQuestions, or this line
        // throws.
        binding.forgotPasswordQuestion.setText(securityQuestions[prefs.getSecurityQuestion()]);
        binding.recoveryAnswerInput.setText("");

        binding.nextButton.setOnClickListener(v -> {
            answer = binding.recoveryAnswerInput.getText().toString();
            // Plain String.equals, so the recovery answer must match exactly, including case and
            // spaces.
            if (prefs.getSecurityAnswer().equals(answer)) {
                hideKeyboard();

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                String title = getString(hdvideo.player.videoplayer.R.string.action_sort_by);
                builder.setTitle(title);
                // Preselects the stored protection type; SortClickListener hands the chosen index
                // to setViewState and closes the dialog.
                builder.setSingleChoiceItems(getResources().getStringArray(hdvideo.player.videoplayer.R.array.protect_array), prefs.getProtectedType(),
                        new SortClickListener(this));
                builder.create().show();
                // Clearing firstPin makes the next confirm press the first of two entries for a
                // new PIN.
                firstPin = "";
            } else {
                Toast.makeText(getContext(), getString(hdvideo.player.videoplayer.R.string.answer_is_worng),
                        Toast.LENGTH_SHORT).show();
            }
        });

        binding.forgotPasswordButton.setOnClickListener(v -> {
            // Setting this before setViewState runs later makes that method show the set-password
            // screens.
            changingPin = true;
            resetPinState();
            binding.passwordLayout.setVisibility(View.INVISIBLE);
            binding.recoveryLayout.setVisibility(View.VISIBLE);
            setHasOptionsMenu(false);
        });

        // Start state is rebuilt every time the activity is created, discarding any half-finished
        // setup or recovery.
        firstPin = "";
        changingPin = false;
        binding.recoveryLayout.setVisibility(View.GONE);
        if (prefs.isProtected()) {
            // Keeping the stored hash in firstPin lets addDigit compare after every digit without
            // a confirm press.
            firstPin = prefs.getProtectedHash();
            binding.confirmButton.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.titleText.setText(hdvideo.player.videoplayer.R.string.enter_password);
        } else {
            binding.confirmButton.setVisibility(View.VISIBLE);
            binding.deleteButton.setVisibility(View.GONE);
            binding.titleText.setText(hdvideo.player.videoplayer.R.string.set_your_password);
        }

        binding.videoLayout.setVisibility(View.INVISIBLE);
        binding.securityQuestionLayout.setVisibility(View.GONE);

        binding.patternLockView.clearPattern();

        // Runs after the visibility set above and may override it, for example adding the
        // forgot-password button for a protected PIN.
        setViewState(prefs.getProtectedType());
        resetPinState();
        // The options menu is enabled here; the forgot-password button turns it off again.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding made here is what onActivityCreated and every helper below read.
        binding = (PasswordLockBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                hdvideo.player.videoplayer.R.layout.fragment_secret_video, container, false);
        return binding.getRoot();
    }

    // SHA-1 hex digest of the entered PIN, or an empty string if hashing fails.
    public String hashPin() {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(pin.getBytes("UTF-8"));
            byte[] bytes = messageDigest.digest();
            BigInteger bi = new BigInteger(1, bytes);
            // Width is twice the digest length, 40 hex digits for SHA-1's 20 bytes, and zero
            // padding keeps leading zero bytes; BigInteger with signum 1 reads the bytes as
            // unsigned, so the output never has a minus sign.
            return String.format(Locale.getDefault(), "%0"
                    + (bytes.length << 1) + "x", bi).toLowerCase();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Also empties the recovery answer field, since the forgot-password button calls this when
     * opening recovery.
     */
    public void resetPinState() {
        pin = "";
        binding.pinDot1.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_corner_circle_white_24dp);
        binding.pinDot2.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_corner_circle_white_24dp);
        binding.pinDot3.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_corner_circle_white_24dp);
        binding.pinDot4.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_corner_circle_white_24dp);
        firstDigitSet = false;
        secondDigitSet = false;
        thirdDigitSet = false;
        fourthDigitSet = false;
        binding.recoveryAnswerInput.setText("");
    }

    /**
     * Shows the video layout with its progress bar first, then reloads hidden videos and lets
     * updateVideoList hide the bar.
     */
    public void showVideoList() {
        binding.securityQuestionLayout.setVisibility(View.GONE);
        binding.passwordLayout.setVisibility(View.GONE);
        binding.videoLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        videos.clear();
        videos.addAll(prefs.getHiddenVideos());
        updateVideoList();
    }

    public void updateVideoList() {
        // On an empty list only the empty view is shown and setVideos is not called.
        if (videos.size() != 0) {
            videoAdapter.setVideos(videos);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((SearchView) menu.findItem(hdvideo.player.videoplayer.R.id.action_search).getActionView()).setOnQueryTextListener(this);
        menu.findItem(hdvideo.player.videoplayer.R.id.action_sort_by).setVisible(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ATE.apply(this, ThemeUtils.getThemeKey(getActivity()));
        // Compares the ATE key with the literal "dark_theme"; any other key counts as light.
        darkTheme = ThemeUtils.getThemeKey(getContext()).equals("dark_theme");
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Both query callbacks filter the adapter and return true to mark the query as handled.
        videoAdapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, so all of these exist when onActivityCreated wires the
        // views.
        prefs = VideoPrefs.getInstance(getContext());
        videoAdapter = new VideoListAdapter(getContext(), true);
        videos = new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public boolean onQueryTextChange(String query) {
        videoAdapter.getFilter().filter(query);
        return true;
    }

    // Protection type 0 shows the pattern layout, any other type the PIN pad.
    public void setViewState(int type) {
        // Four outcomes: type 0 while changing shows the pattern to set; a non-zero type while
        // changing or unprotected shows the PIN pad to set with confirm; a non-zero type while
        // protected shows the PIN pad to enter with delete and forgot-password; type 0 otherwise
        // shows the pattern to enter.
        binding.passwordLayout.setVisibility(View.VISIBLE);
        if (type == 0 && changingPin) {
            binding.recoveryLayout.setVisibility(View.GONE);
            binding.forgotPasswordButton.setVisibility(View.GONE);
            binding.titleText.setText(hdvideo.player.videoplayer.R.string.set_your_password);
            binding.patternLayout.setVisibility(View.VISIBLE);
            binding.pinPadLayout.setVisibility(View.GONE);
            return;
        }
        // After the branch above, reaching here with changingPin true implies a non-zero type, so
        // this tests for the PIN pad.
        if (type != 0 || changingPin) {
            if (changingPin || !prefs.isProtected()) {
                binding.recoveryLayout.setVisibility(View.GONE);
                binding.confirmButton.setVisibility(View.VISIBLE);
                binding.deleteButton.setVisibility(View.GONE);
                binding.forgotPasswordButton.setVisibility(View.GONE);
                binding.titleText.setText(hdvideo.player.videoplayer.R.string.set_your_password);
                binding.pinPadLayout.setVisibility(View.VISIBLE);
                binding.patternLayout.setVisibility(View.GONE);
                return;
            }
            binding.confirmButton.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.forgotPasswordButton.setVisibility(View.VISIBLE);
            binding.recoveryLayout.setVisibility(View.GONE);
            binding.titleText.setText(hdvideo.player.videoplayer.R.string.enter_password);
            binding.pinPadLayout.setVisibility(View.VISIBLE);
            binding.patternLayout.setVisibility(View.GONE);
            return;
        }
        binding.recoveryLayout.setVisibility(View.GONE);
        binding.forgotPasswordButton.setVisibility(View.VISIBLE);
        binding.titleText.setText(hdvideo.player.videoplayer.R.string.enter_password);
        binding.patternLayout.setVisibility(View.VISIBLE);
        binding.pinPadLayout.setVisibility(View.GONE);
    }

    public void addDigit(int digit) {
        // Digits past the fourth are ignored, and since all four flags are already set, no dot
        // changes either.
        if (pin.length() != 4) {
            pin += digit;
        }
        // Fills the first empty dot; the flags track the dots, and the delete button keeps them in
        // step with pin's length.
        if (!firstDigitSet) {
            firstDigitSet = true;
            binding.pinDot1.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_circle_filled);
        } else if (!secondDigitSet) {
            secondDigitSet = true;
            binding.pinDot2.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_circle_filled);
        } else if (!thirdDigitSet) {
            thirdDigitSet = true;
            binding.pinDot3.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_circle_filled);
        } else if (!fourthDigitSet) {
            fourthDigitSet = true;
            binding.pinDot4.setImageResource(hdvideo.player.videoplayer.R.drawable.ic_circle_filled);
        }

        if (!changingPin) {
            // Checked after every digit, so a stored PIN unlocks as soon as its own length is
            // reached; a stored two-digit PIN opens after the second digit. In unprotected setup
            // neither branch runs.
            if (!firstPin.isEmpty() && firstPin.equals(hashPin()) && prefs.isProtected()) {
                binding.passwordLayout.setVisibility(View.GONE);
                binding.videoLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);

                // The reload runs 50 ms later on a Handler tied to this thread's looper; until
                // then the progress bar shown just above stays visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videos.clear();
                        videos.addAll(prefs.getHiddenVideos());
                        updateVideoList();
                    }
                }, 50);

            } else if (pin.length() == 4 && prefs.isProtected()) {
                binding.titleText.setText(getString(hdvideo.player.videoplayer.R.string.wrong_pin));
                resetPinState();
            }
        }
    }

}
