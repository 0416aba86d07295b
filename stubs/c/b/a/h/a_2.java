// Stand-in for PatternLockView's listener (c.b.a.h.a as the app calls it); PatternLockView reports to it.
package c.b.a.h;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface a_2 {
    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
