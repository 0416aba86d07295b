package core.base.ui.contract;

/**
 * Marks a screen as a view of the app's presenters.
 */
public interface BaseView {
}
