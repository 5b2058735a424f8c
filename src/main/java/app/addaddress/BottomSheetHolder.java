/*
 * Holds one AddressSheetFragment reference in a final field.
 */
package app.addaddress;

public final class BottomSheetHolder {
    public final AddressSheetFragment sheet;

    public BottomSheetHolder(AddressSheetFragment sheet) {
        super();
        this.sheet = sheet;
    }
}
