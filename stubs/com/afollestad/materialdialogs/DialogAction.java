// Stands in for material-dialogs' DialogAction (0.9.6.0 needs the old support library): the button that was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
