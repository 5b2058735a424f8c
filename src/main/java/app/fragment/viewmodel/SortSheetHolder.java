/*
 * Keeps a reference to one ItemSelectBottomSheet.
 */
package app.fragment.viewmodel;

public final class SortSheetHolder {
    public final ItemSelectBottomSheet sheet;

    public SortSheetHolder(ItemSelectBottomSheet sheet) {
        this.sheet = sheet;
    }
}
