/*
 * Gson-mapped entity, built on BaseEntity, that holds the list read from the JSON "data" key as
 * CommentSummaryData items.
 */
package com.belrator.android.model.commententity;

import com.google.gson.annotations.SerializedName;
import com.belrator.android.network.entity.BaseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSummaryEntity extends BaseEntity {
   @SerializedName("data")
   private List<CommentSummaryData> data;

   public OptionSummaryEntity(List<CommentSummaryData> data) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");

      this.data = data;
   }

   /**
    * Null is rejected with an exception, so callers using this setter or the constructor always
    * store a list reference.
    */
   public final void setData(List<CommentSummaryData> data) {
      Intrinsics.checkNotNullParameter(data, "<set-?>");
      this.data = data;
   }

   public final List<CommentSummaryData> getData() {
      return this.data;
   }
}
