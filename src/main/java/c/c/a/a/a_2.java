package c.c.a.a;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Code the shrinker outlined from several callers.
 */
public class a_2 {

    public static <T> Observable<T> a(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static StringBuilder a(String s) {
        return new StringBuilder().append(s);
    }

    public static String a(String a, String b) {
        return a + b;
    }
}
