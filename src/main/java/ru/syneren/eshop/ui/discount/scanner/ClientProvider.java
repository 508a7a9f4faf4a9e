/*
 * Provides an ML Kit barcode scanner as a no-argument Kotlin function. Each call to invoke on the
 * shared INSTANCE asks BarcodeScanning.getClient for a client whose options allow only the format
 * flag 32.
 */
package ru.syneren.eshop.ui.discount.scanner;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClientProvider extends Lambda<BarcodeScanner> implements Function0<BarcodeScanner> {
   public static final ClientProvider INSTANCE = new ClientProvider();

   ClientProvider() {
      // Arity 0 matches Function0.
      super(0);
   }

   @Override
   public final BarcodeScanner invoke() {
      BarcodeScanner client = BarcodeScanning.getClient((new BarcodeScannerOptions.Builder()).setBarcodeFormats(32).build());
      Intrinsics.checkNotNullExpressionValue(client, "getClient(\n            B…       .build()\n        )");
      return client;
   }
}
