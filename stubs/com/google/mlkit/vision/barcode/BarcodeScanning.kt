// Stand-in for ML Kit barcode scanning (not served): hands out scanner clients.
package com.google.mlkit.vision.barcode

object BarcodeScanning {
    /** A new client, set for the options' formats. */
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options.formats)
}
