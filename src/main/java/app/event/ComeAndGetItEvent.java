package app.event;

/** Posted (sticky) when the click-and-collect warehouse is chosen in the warehouse dialog. */
public final class ComeAndGetItEvent {
    public final int warehouseCount;
    public final Object selectedWarehouse;

    public ComeAndGetItEvent(int warehouseCount, Object selectedWarehouse) {
        this.warehouseCount = warehouseCount;
        this.selectedWarehouse = selectedWarehouse;
    }
}
