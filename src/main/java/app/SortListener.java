package app;

/**
 * Told when the user picks another sort order in the sort dialog.
 */
public interface SortListener {
    void onSortChanged();
}
