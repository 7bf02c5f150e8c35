package com.dorratra.neonlogomaker.colorlib;

/**
 * dialogId lets one listener tell apart several color picker dialogs.
 */
public interface ColorPickerDialogListener {

    /**
     * Called when a color is selected.
     *
     * @param dialogId the id of the dialog
     * @param color    the selected color
     */
    void onColorSelected(int dialogId, int color);

    /**
     * Called when the dialog is dismissed.
     *
     * @param dialogId the id of the dialog
     */
    void onDialogDismissed(int dialogId);
}
