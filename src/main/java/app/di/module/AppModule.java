package app.di.module;

import android.content.Context;

/**
 * the module VideoPlayerApp builds its component with
 */
public class AppModule extends ContextModule {

    public AppModule(Context context) {
        super(context);
    }
}
