/*
 * Wraps an Android Context in a public field behind the ContextProvider marker interface.
 */
package app.context;

import android.content.Context;

import app.context.api.ContextProvider;

public class ContextHolder implements ContextProvider {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
