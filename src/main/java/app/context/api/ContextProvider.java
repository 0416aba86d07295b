/*
 * Declares a marker interface with no methods, implemented by ContextHolder.
 */
package app.context.api;

public interface ContextProvider {
}
