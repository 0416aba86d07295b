/*
 * Carries the Context from which DaggerAppComponent.Builder.build takes the application context.
 */
package app.di.module;

import android.content.Context;

public class ContextModule {

    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
