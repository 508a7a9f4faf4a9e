/*
 * Serializes RecommendationsFragment.Args as a structure with one required boolean element,
 * isFromShoppingCart. The descriptor is built once in the static initializer and shared. On
 * decoding, each element read is recorded in a bitmask, and the Args serialization constructor
 * rejects input where the element is absent. Encoding hands the field writing to Args.writeSelf.
 */
package ru.syneren.eshop.ui.recommendations;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RecommendationsArgsSerializer implements GeneratedSerializer<RecommendationsFragment.Args> {
   public static final RecommendationsArgsSerializer INSTANCE;
   public static final SerialDescriptor descriptor;

   static {
      RecommendationsArgsSerializer serializer = new RecommendationsArgsSerializer();
      INSTANCE = serializer;
      // The count of 1 must match the one addElement call. The false argument there marks the
      // element as not optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.recommendations.RecommendationsFragment.Args", serializer, 1);
      serialDescriptor.addElement("isFromShoppingCart", false);
      descriptor = serialDescriptor;
   }

   private RecommendationsArgsSerializer() {
   }

   @Override
   public KSerializer<?>[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   @Override
   public RecommendationsFragment.Args deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      // Bit 0 is set once element 0 has been read, and Args checks this bit.
      int seenMask;
      boolean isFromShoppingCart;
      // When the decoder reports sequential mode, the single element is read directly at index 0
      // without asking for indices.
      if (input.decodeSequentially()) {
         seenMask = 1;
         isFromShoppingCart = input.decodeBooleanElement(serialDescriptor, 0);
      } else {
         isFromShoppingCart = false;
         seenMask = 0;
         boolean reading = true;

         while(reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 marks the end of the structure
            if (index != -1) {
               // Only index 0 is known, so any other index, such as 1, throws instead of being
               // skipped.
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               isFromShoppingCart = input.decodeBooleanElement(serialDescriptor, 0);
               // If the element appears twice, the later value wins and the bit simply stays set.
               seenMask |= 1;
            } else {
               reading = false;
            }
         }
      }

      input.endStructure(serialDescriptor);
      // Input with no element leaves seenMask at 0, and this constructor then throws a
      // missing-field exception.
      return new RecommendationsFragment.Args(seenMask, isFromShoppingCart, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer<?>[] typeParametersSerializers() {
      // Args has no type parameters, so the default result is used.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   @Override
   public void serialize(Encoder encoder, RecommendationsFragment.Args value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      // Field writing goes to Args.writeSelf, which always encodes the boolean.
      RecommendationsFragment.Args.writeSelf(value, output, serialDescriptor);
      output.endStructure(serialDescriptor);
   }
}
