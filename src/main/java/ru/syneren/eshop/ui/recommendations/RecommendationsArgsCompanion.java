/*
 * Gives callers the serializer for RecommendationsFragment.Args through serializer().
 */
package ru.syneren.eshop.ui.recommendations;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;

/** Companion of RecommendationsFragment.Args: gives the Args' serializer. */
public final class RecommendationsArgsCompanion {
   public RecommendationsArgsCompanion(DefaultConstructorMarker marker) {
   }

   public final KSerializer<RecommendationsFragment.Args> serializer() {
      // Returns the single RecommendationsArgsSerializer instance on every call.
      return RecommendationsArgsSerializer.INSTANCE;
   }
}
