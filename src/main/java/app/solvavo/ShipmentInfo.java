/*
 * Serializable holder of shipment and location-selection values: warehouse type, web URLs, city
 * and district lists and names, shipment notes, warnings, prohibitions and free-shipment options.
 * The constructor sets wareHouseType to 1, every String field to "" and both lists to new empty
 * ArrayLists. The option, warning, prohibition and optional-text objects start null, the booleans
 * false and selectedCount 0.
 */
package app.solvavo;

import com.belrator.android.network.entity.FreeShipmentOptions;
import com.belrator.android.network.entity.OptionalText;
import com.belrator.android.network.entity.Prohibition;
import com.belrator.android.network.entity.ShipmentWarning;

import java.io.Serializable;
import java.util.ArrayList;

public final class ShipmentInfo implements Serializable {

   /**
    * Java serialization of an instance also writes the list elements and the object fields below,
    * so each non-null one must be serializable or NotSerializableException is thrown.
    */
   public ArrayList cityItems;
   public String solvaVoUrl;
   public String deliveryNote;
   public ArrayList districtItems;
   public String fastDeliveryUrl;
   public String freeShipmentText;
   public boolean freeShipmentEnabled;
   public String title;
   public int wareHouseType;
   public FreeShipmentOptions primaryFreeShipment;
   public FreeShipmentOptions secondaryFreeShipment;
   public Prohibition prohibition;
   public ShipmentWarning primaryShipmentWarning;
   public String prohibitionText;
   public String returnNote;
   public int selectedCount;
   public String neighborhoodName;
   public String shipmentNote;
   public ShipmentWarning secondaryShipmentWarning;
   public String warningText;
   public OptionalText primaryOptionalText;
   public OptionalText secondaryOptionalText;
   public String cityName;
   public boolean hasSelection;
   public String districtName;

   public ShipmentInfo() {
      this.wareHouseType = 1;
      this.title = "";
      this.solvaVoUrl = "";
      this.fastDeliveryUrl = "";
      this.cityItems = new ArrayList();
      this.districtItems = new ArrayList();
      this.neighborhoodName = "";
      this.cityName = "";
      this.districtName = "";
      this.shipmentNote = "";
      this.deliveryNote = "";
      this.returnNote = "";
      this.warningText = "";
      this.prohibitionText = "";
      this.freeShipmentText = "";
   }
}
